package app.auth.session

import app.data.local.UploadResult
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.network.PasswordReset
import com.zenrilin.tmf.smart_academy.di.network.forgot_password.ForgotChangePasswordRequest
import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPCreateRequest
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPVerifyRequest
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * WorkSessionManager passes its ApiRepository in as this repository.
 */
interface AcademyRepository {

    // --- Leads ---
    fun uploadLead(lead: LeadEntity): Flowable<NetworkWrapper<Any>>
    fun fetchLeads(): Flowable<NetworkWrapper<List<LeadEntity>>>
    /**
     * Completable methods emit no value, only completion or an error.
     */
    fun clearLeads(): Completable

    // --- Academies ---
    fun fetchAcademies(): Flowable<NetworkWrapper<List<AcademyEntity>>>


    /**
     * This returns an Observable, not a Flowable, so it has no backpressure.
     */
    fun observeSyncStatus(): Observable<Boolean>
    // --- Academy Types ---
    fun fetchAcademyTypes(): Flowable<NetworkWrapper<List<AcademyType>>>

    // --- Consultants ---
    fun fetchConsultants(): Flowable<NetworkWrapper<List<Consultant>>>

    // --- Auth ---
    fun login(username: String, password: String): Flowable<UploadResult>
    fun fetchUser(userId: String, token: String, deviceId: Int): Flowable<UserResponse>
    fun isLoggedIn(): Boolean

    // --- User Profile ---
    fun fetchUserProfile(): Flowable<NetworkWrapper<UserProfileSaved>>
    fun saveUserProfile(profile: UserProfileSaved): Flowable<NetworkWrapper<Any>>

    fun syncPendingData(): Flowable<NetworkWrapper<Any>>

    fun fetchCourses(): Flowable<NetworkWrapper<List<Course>>>
    /**
     * Notifications reach the callback, not the stream. The Completable only signals completion or
     * error.
     */
    fun forEachNotification(callback: (InAppNotificationTable) -> Unit): Completable

    /**
     * Unlike most methods here, OTP calls return a Boolean paired with a String instead of a
     * NetworkWrapper.
     */
    fun requestOtp(request: OTPCreateRequest): Flowable<Pair<Boolean, String>>
    fun verifyOtp(request: OTPVerifyRequest): Flowable<Pair<Boolean, String>>
    fun createUser(
        user: UserCreate,
        profile: UserProfileCreate
    ): Flowable<NetworkWrapper<Any>>

    fun updateUser(
        user: UserCreate,
        profile: UserProfileCreate
    ): Flowable<NetworkWrapper<Any>>

    fun resetPassword(reset: PasswordReset): Flowable<NetworkWrapper<Any>>
    /**
     * The forgot-password steps pair the Boolean with the whole OTPResponse.
     */
    fun verifyForgotOtp(request: OTPVerifyRequest): Flowable<Pair<Boolean, OTPResponse>>
    fun changePassword(request: ForgotChangePasswordRequest): Flowable<Pair<Boolean, OTPResponse>>

    fun fetchCourseEligibility(): Flowable<NetworkWrapper<List<CourseEligibility>>>

    fun deleteNotifications(): Completable

    /**
     * This runs separately from logout, which clears the tables through the database directly.
     */
    fun deleteAllData(): Completable

    fun markNotificationsRead(dataList: List<NotificationReadStatusUpdateFormat>): Completable

    fun fetchCourseMappings(): Flowable<NetworkWrapper<List<CourseAcademyMapper>>>
    fun fetchEducationQualifications(): Flowable<NetworkWrapper<List<EducationQualification>>>
    fun fetchConsultantTypes() : Flowable<NetworkWrapper<List<ConsultantType>>>
    /**
     * isLoggedIn and getDeviceId return directly and are not reactive.
     */
    fun getDeviceId(): String
}
