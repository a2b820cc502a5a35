/*
 * Describes the backend HTTP API as a Retrofit interface, and Retrofit builds the working client
 * from it, so each method only states a path, a verb, headers and a body type. Every call returns
 * an RxJava Flowable or Single, and the request is made only when that stream is subscribed.
 * Callers supply the app_version header on every endpoint except uploadFile, and the session token
 * on the endpoints that declare it. List endpoints also take a timestamp header. Most results are
 * wrapped in retrofit2.Response, so a failing HTTP status reaches the subscriber as a value to
 * inspect rather than as a stream error.
 */
package app.di.network

import app.data.local.LoginRequest
import app.model.upload.UploadImageResponse
import app.sync.pending.model.CreateConsultantRequest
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
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse

import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit definitions of the backend endpoints.
 */
interface ApiService {

    /**
     * The result is the bare OTPResponse body, so with Retrofit's RxJava adapter a non-2xx status
     * ends the stream with an HttpException instead of emitting an item.
     */
    @POST("user/forgot-password")
    fun forgotPassword(
        @Header("app_version") appVersion: String,
        @Body changePasswordRequest: ForgotChangePasswordRequest
    ): Flowable<OTPResponse>

    /**
     * Login sends no token header, and the full Response is returned so the caller can check the
     * status code before using the UserResponse body.
     */
    @POST("user/login")
    fun login(
        @Header("app_version") appVersion: String,
        @Body loginBody: LoginRequest
    ): Flowable<retrofit2.Response<UserResponse>>

    /**
     * Only headers are sent, with no body; the token header names the session being ended.
     */
    @POST("user/logout")
    fun logout(
        @Header("app_version") appVersion: String,
        @Header("token") token: String
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    /**
     * Sign-up sends no token, unlike addConsultant below, which posts the same request type
     * together with a session token.
     */
    @POST("user/sign-up")
    fun signUp(
        @Header("app_version") appVersion: String,
        @Body consultant: CreateConsultantRequest
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    @POST("user/add-consultant")
    fun addConsultant(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Body consultant: CreateConsultantRequest
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    /**
     * The Long timestamp is sent as header text, and both the list and each element are declared
     * nullable, so callers must null-check both levels.
     */
    @GET("academy-type/list")
    fun getAcademyTypes(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<AcademyType?>?>>>

    /**
     * Unlike most list calls, this one takes no session token from the caller, only app_version
     * and timestamp.
     */
    @GET("consultant-type/list")
    fun getConsultantTypes(
        @Header("app_version") appVersion: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<ConsultantType?>?>>>

    @GET("consultant-payment-history/list")
    fun getConsultantPaymentHistory(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<ConsultantPaymentHistory?>?>>>

    @GET("educational-qualification/list")
    fun getEducationQualifications(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<EducationQualification?>?>>>

    @GET("course/list")
    fun getCourses(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<Course?>?>>>

    @GET("lead/list")
    fun getLeads(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<LeadEntity?>?>>>

    @POST("lead/create")
    fun createLead(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Body lead: LeadEntity
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    /**
     * The body type is a class nested in ApiRepository, and any payload beyond the HTTP status
     * arrives untyped as NetworkWrapper<Any>.
     */
    @POST("lead/check-duplicate-lead")
    fun checkDuplicateLead(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Body lead: app.data.local.ApiRepository.LeadDuplicateChecker
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    /**
     * Only the app_version header is sent, with neither token nor timestamp.
     */
    @GET("academy/list")
    fun getAcademies(
        @Header("app_version") appVersion: String
    ): Flowable<retrofit2.Response<NetworkWrapper<List<AcademyEntity?>?>>>

    @GET("user/consultant-list")
    fun getConsultants(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<Consultant?>?>>>

    /**
     * Unlike the other list calls, the wrapper is not inside retrofit2.Response, so an error
     * status becomes an HttpException on the stream rather than an emitted value.
     */
    @GET("incentive/list")
    fun getIncentives(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<NetworkWrapper<List<IncentiveEntity?>?>>

    @GET("user/get-details")
    fun getUserDetails(
        @Header("app_version") appVersion: String,
        @Header("token") token: String
    ): Flowable<retrofit2.Response<NetworkWrapper<UserProfileSaved>>>

    /**
     * Posts the same UserProfileSaved type that getUserDetails returns.
     */
    @POST("user/update-profile")
    fun updateProfile(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Body profile: UserProfileSaved
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    /**
     * Here and in the two mapper lists below, the list and its elements are declared non-null,
     * unlike the other list endpoints.
     */
    @GET("notifications/list")
    fun getNotifications(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<InAppNotificationTable>>>>

    /**
     * All read statuses of a batch go in one request body as a list of id and read-time entries.
     */
    @POST("notifications/status-update")
    fun updateNotificationStatus(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Body notifications: List<NotificationReadStatusUpdateFormat>
    ): Flowable<retrofit2.Response<NetworkWrapper<Any>>>

    @GET("course-academy-mapper/list")
    fun getCourseAcademyMappers(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<CourseAcademyMapper>>>>

    @GET("course-eligibility-mapper/list")
    fun getCourseEligibilities(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Header("timestamp") timestamp: Long
    ): Flowable<retrofit2.Response<NetworkWrapper<List<CourseEligibility>>>>

    /**
     * Multipart request whose parameter mimeType is sent as the "mimeType" part and name as "imageName";
     * it is a Single, not a Flowable.
     */
    @Multipart
    @POST("upload-image/s3-upload")
    fun uploadImage(
        @Header("app_version") appVersion: String,
        @Header("token") token: String,
        @Part("mimeType") mimeType: RequestBody,
        @Part("imageName") name: RequestBody
    ): Single<retrofit2.Response<NetworkWrapper<UploadImageResponse>>>

    @PUT
    fun uploadFile(
        @Url url: String,
        @Body body: RequestBody
    ): Single<ResponseBody>

    /**
     * As with the other OTP calls, the bare OTPResponse is emitted only on success, and an error
     * status surfaces as an error on the stream.
     */
    @POST("sms/send-otp") fun sendOtp(
        @Header("app_version") appVersion: String,
        @Body otpPojo: OTPCreateRequest
    ): Flowable<OTPResponse>

    @POST("sms/verify-otp") fun verifyOtp(
        @Header("app_version") appVersion: String,
        @Body otpPojo: OTPVerifyRequest
    ): Flowable<OTPResponse>

    /**
     * The request is identical to verifyOtp: same path, same headers and same body type.
     */
    @POST("sms/verify-otp") fun verifyOtpRetry(
        @Header("app_version") appVersion: String,
        @Body otpPojo: OTPVerifyRequest
    ): Flowable<OTPResponse>

    /**
     * The token goes under the same "token" header as elsewhere, and both the Response and its
     * wrapper are declared nullable, so callers null-check each level.
     */
    @POST("user/change-password")
    fun changePassword(
        @Header("app_version") appVersion: String,
        @Header("token") accessToken: String,
        @Body passwordRequest: PasswordReset
    ): Flowable<retrofit2.Response<NetworkWrapper<Any?>?>?>
}
