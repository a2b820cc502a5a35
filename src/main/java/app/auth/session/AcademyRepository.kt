/*
 * Declares the data operations the session layer calls, grouped by area: leads, academies,
 * consultants, incentives, auth, profile, courses, OTP and notifications. Most fetches return a
 * Maybe of NetworkWrapper, whose lists may be null and may hold null entries. Clearing, deletion
 * and read-marking return Completable, which carries only completion or failure. checkOnline is a
 * Single, fetchPaymentHistory is the only Flowable, and isLoggedIn and getUserId answer
 * synchronously. WorkSessionManager assigns its ApiRepository to a field of this type, so
 * ApiRepository is an AcademyRepository.
 */
package app.auth.session

import app.data.local.UserCheckStatus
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
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface AcademyRepository {

    // --- Leads ---
    fun uploadLead(lead: LeadEntity): Maybe<NetworkWrapper<Any>>
    /**
     * Both the list and each element are nullable, so callers must handle a null list and null
     * rows separately.
     */
    fun fetchLeads(): Maybe<NetworkWrapper<List<LeadEntity?>?>>
    /**
     * No value is emitted; callers learn only whether the clear finished or failed.
     */
    fun clearLeads(): Completable

    // --- Academies ---
    fun fetchAcademies(): Maybe<NetworkWrapper<List<AcademyEntity?>?>>


    /**
     * This returns a Single: one answer, true when the network is reachable.
     */
    fun checkOnline(): Single<Boolean>
    // --- Academy Types ---
    fun fetchAcademyTypes(): Maybe<NetworkWrapper<List<AcademyType?>?>>

    // --- Consultants ---
    fun fetchConsultants(): Maybe<NetworkWrapper<List<Consultant?>?>>

    // --- Incentives ---
    fun fetchIncentives(): Maybe<NetworkWrapper<List<IncentiveEntity?>?>>
    /**
     * As a Flowable this can emit many items; the element type is Any?, so callers must cast and
     * null-check each one.
     */
    fun fetchPaymentHistory(): Flowable<Any?>

    // --- Auth ---
    fun checkDuplicateLead(userName: String?, phone: String?): Maybe<UserCheckStatus>
    /**
     * Both credentials may be null; unlike the other auth calls, the result is a bare UserResponse
     * rather than a NetworkWrapper.
     */
    fun login(userName: String?, password: String?, dbVersion: Int): Maybe<UserResponse>
    fun logout(): Maybe<NetworkWrapper<Any>>
    fun isLoggedIn(): Boolean

    // --- User Profile ---
    fun fetchUserProfile(): Maybe<NetworkWrapper<UserProfileSaved>>
    fun saveUserProfile(profile: UserProfileSaved): Maybe<NetworkWrapper<Any>>

    fun syncPendingData(): Maybe<NetworkWrapper<Any>>

    fun fetchCourses(): Maybe<NetworkWrapper<List<Course?>?>>
    /**
     * The callback is handed each InAppNotificationTable, and the Completable carries no data, so
     * anything the caller needs must be collected inside the callback.
     */
    fun forEachNotification(callback: (InAppNotificationTable) -> Unit): Completable

    /**
     * Returns a Boolean and String pair rather than a NetworkWrapper; verifyOtp uses the same
     * shape.
     */
    fun requestOtp(request: OTPCreateRequest): Maybe<Pair<Boolean, String>>
    fun verifyOtp(request: OTPVerifyRequest): Maybe<Pair<Boolean, String>>
    /**
     * Same parameters and result type as addConsultant; either argument may be null.
     */
    fun createUser(
        user: UserCreate?,
        profile: UserProfileCreate?
    ): Maybe<NetworkWrapper<Any>>

    fun addConsultant(
        user: UserCreate?,
        profile: UserProfileCreate?
    ): Maybe<NetworkWrapper<Any>>

    fun resetPassword(reset: PasswordReset): Maybe<NetworkWrapper<Any>>
    /**
     * Unlike verifyOtp, the second half of the pair here is an OTPResponse, not a String.
     */
    fun verifyForgotOtp(request: OTPVerifyRequest): Maybe<Pair<Boolean, OTPResponse>>
    fun changePassword(request: ForgotChangePasswordRequest): Maybe<Pair<Boolean, OTPResponse>>

    /**
     * Elements here are non-null, unlike the nullable-element lists of the other fetches.
     */
    fun fetchCourseEligibility(): Maybe<NetworkWrapper<List<CourseEligibility>>>

    fun fetchNotifications(): Maybe<NetworkWrapper<List<InAppNotificationTable>>>

    fun deleteNotifications(): Completable

    fun deleteAllData(): Completable

    /**
     * Takes a whole batch of read-status updates in one call and reports only completion or
     * failure.
     */
    fun markNotificationsRead(dataList: List<NotificationReadStatusUpdateFormat>): Completable

    fun fetchCourseMappings(): Maybe<NetworkWrapper<List<CourseAcademyMapper>>>
    fun fetchEducationQualifications(): Maybe<NetworkWrapper<List<EducationQualification?>?>>
    /**
     * Both the list and its entries are nullable, matching fetchEducationQualifications.
     */
    fun fetchConsultantTypes() : Maybe<NetworkWrapper<List<ConsultantType?>?>>
    /**
     * isLoggedIn and getUserId return directly and are not reactive.
     */
    fun getUserId(): String
}
