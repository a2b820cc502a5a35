/*
 * Wraps the app's REST service and its local database behind AcademyRepository, returning RxJava
 * streams. Most fetch methods follow the same path: read the last sync time for a tag on the io
 * scheduler, send it to the server (0 when none is stored), unwrap the first Response into a
 * NetworkWrapper, then store the rows and the server's new timestamp when success is true. Two
 * private unwrapResponse extensions handle every wrapped reply. They turn a missing host into an
 * offline wrapper with success false and status 500, and they parse error bodies with the shared
 * Gson. The mutable authToken, loggedIn and sessionUserId fields hold the session. authToken is
 * read each time a request is built, so it must be set before token-bearing calls are made.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.network.PasswordReset
import com.zenrilin.tmf.smart_academy.di.network.forgot_password.ForgotChangePasswordRequest
import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPCreateRequest
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPVerifyRequest
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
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
import app.sync.pending.model.CreateConsultantRequest
import app.auth.session.AcademyRepository
import app.data.academy.TimeStamp
import app.di.network.ApiService
import app.util.Optional
import app.utils.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Response
import timber.log.Timber
import unnamed.SaveNetworkResultAction
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URLConnection
import java.net.UnknownHostException

/**
 * The save steps for lists, profiles and consultants are handed this repository through small
 * holder classes so they can reach its db and fields.
 */
class ApiRepository(
    val networkInterface: ApiService,
    val gson: Gson,
    val db: AppDb
) : AcademyRepository {

    /**
     * Passed as the token argument to most calls. In the timestamp-driven fetchers it is read only
     * when the stored timestamp has been loaded, not when the method is called.
     */
    var authToken = ""
    /**
     * isLoggedIn returns this value, and no method of this class changes it.
     */
    var loggedIn = false
    /**
     * getUserId returns this value.
     */
    var sessionUserId = ""
    /**
     * The user's language, set from the pref USER_LANGUAGE by WorkSessionManager.startSync.
     */
    var language = ""

    override fun syncPendingData(): Maybe<NetworkWrapper<Any>> {
        // Each pending lead is uploaded in turn, and uploadLead marks the ones the server took.
        // No single reply stands for them all, so the Maybe completes empty.
        val scope = LeadsScope(this)
        // flatMapCompletable subscribes to the upload of every lead without waiting for the
        // previous one, and the first upload that fails ends the whole stream with that error.
        return Maybe.fromCallable(LeadsLoadCallable(scope)).subscribeOn(SchedulerProvider.io())
            .filter(NonEmptyPredicate)
            .flattenAsFlowable(ListIdentityMapper)
            .flatMapCompletable(LeadUploadMapper(scope))
            .toMaybe()
    }

    override fun fetchEducationQualifications(): Maybe<NetworkWrapper<List<EducationQualification?>?>> {
        // Optional wraps the stored time because a Single cannot emit null. With nothing stored,
        // value is null and 0 is sent, so the server is asked for the full list.
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("EducationQualifications")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getEducationQualifications(
                    appVersion = "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse().flatMap { Maybe.just(it) }
            }.doOnSuccess {
                if (it.success == true) {
                    // filterNotNull drops null entries, and a null data list stores nothing. Only
                    // the rows are written here; no TimeStamp row is inserted for this tag.
                    it.data?.filterNotNull()?.let { list -> db.getAcademyDao().saveEducationQualifications(list) }
                }
            }
    }

    override fun fetchCourseEligibility(): Maybe<NetworkWrapper<List<CourseEligibility>>> {
        // The network call needs no subscribeOn of its own because flatMapMaybe subscribes to it
        // on the io thread where the stored timestamp was read.
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("CourseEligList")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getCourseEligibilities(
                    "1.5.4",
                    token = authToken, timestamp = it.value ?: 0L
                ).unwrapResponse().flatMap(SuccessFilter<NetworkWrapper<List<CourseEligibility>>, Maybe<NetworkWrapper<List<CourseEligibility>>>>(CourseEligibilitySync(this)))
            }.doOnSuccess {
                if (it.success == true) {
                    // The new sync time is written only after the save step has emitted the
                    // wrapper. If that step fails, the old time stays and the next call asks for
                    // the same rows again.
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "CourseEligList",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchAcademyTypes(): Maybe<NetworkWrapper<List<AcademyType?>?>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("ACADEMY_TYPE")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getAcademyTypes(
                    appVersion = "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse().flatMap { Maybe.just(it) }
            }.doOnSuccess {
                if (it.success == true) {
                    // Rows are saved before the time. If the save throws, no new time is stored
                    // and the next call repeats the fetch from the older point instead of skipping
                    // the lost rows.
                    it.data?.filterNotNull()?.let { types -> db.getAcademyDao().saveAcademyTypes(types) }
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "ACADEMY_TYPE",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchConsultantTypes(): Maybe<NetworkWrapper<List<ConsultantType?>?>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("CONSULTANT_TYPE")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                // Unlike the other list fetchers, this call sends no auth token, only the version
                // and the timestamp.
                networkInterface.getConsultantTypes(
                    appVersion = "1.5.4", timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse().flatMap { Maybe.just(it) }
            }.doOnSuccess {
                if (it.success == true) {
                    it.data?.filterNotNull()?.let { types -> db.getAcademyDao().saveConsultantTypes(types) }
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "CONSULTANT_TYPE",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchConsultants(): Maybe<NetworkWrapper<List<Consultant?>?>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("CONSULTANT_LIST")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getConsultants(
                    appVersion = "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse().flatMap(WrapperSuccessMapper<NetworkWrapper<List<Consultant?>?>, Maybe<NetworkWrapper<List<Consultant?>?>>>(ConsultantListSync(this)))
            }.doOnSuccess {
                if (it.success == true) {
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "CONSULTANT_LIST",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchCourses(): Maybe<NetworkWrapper<List<Course?>?>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("CourseList")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getCourses(
                    appVersion = "1.5.4",
                    token = authToken,
                    timestamp = it.value ?: 0L
                ).unwrapResponse().flatMap(CourseWrapMapper(CoursesScope(this)))
            }.doOnSuccess {
                if (it.success == true) {
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "CourseList",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchCourseMappings(): Maybe<NetworkWrapper<List<CourseAcademyMapper>>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("CourseAcademyMapper")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getCourseAcademyMappers(
                    "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).unwrapResponse().flatMap(NetworkWrapperMapper(CourseMappingsScope(this)))
            }.doOnSuccess {
                if (it.success == true) {
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "CourseAcademyMapper",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchAcademies(): Maybe<NetworkWrapper<List<AcademyEntity?>?>> {
        // There is no timestamp here, so every call fetches the full list.
        return networkInterface.getAcademies("1.5.4")
            .subscribeOn(SchedulerProvider.io())
            .unwrapResponse().flatMap {
                // The save step runs only for a successful reply with data. Anything else is
                // passed on unchanged, such as the offline wrapper with success false and status
                // 500.
                if (it.success == true && it.data != null) {
                    Maybe.just(it).flatMap(NetworkSuccessMapper<NetworkWrapper<List<AcademyEntity?>?>, Maybe<NetworkWrapper<List<AcademyEntity?>?>>>(AcademyListSync(this)))
                } else {
                    Maybe.just(it)
                }
            }
    }

    override fun fetchLeads(): Maybe<NetworkWrapper<List<LeadEntity?>?>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("LEAD_LIST")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getLeads(
                    appVersion = "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse().flatMap { Maybe.just(it) }
            }.doOnSuccess {
                if (it.success == true) {
                    it.data?.filterNotNull()?.let { leads -> db.getLeadDao().saveLeads(leads) }
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "LEAD_LIST",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun fetchIncentives(): Maybe<NetworkWrapper<List<IncentiveEntity?>?>> {
        // SaveNetworkResultAction stores the incentives (kind 0), then their sync time (kind 1).
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("INCENTIVE_COURSE")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe { networkInterface.getIncentives("1.5.4", authToken, it.value ?: 0L).firstElement() }
            .flatMap {
                // andThen starts the second action only after the first completes. If either one
                // throws, no value is emitted and the Maybe fails.
                Completable.fromAction(SaveNetworkResultAction(0, this, it))
                    .andThen(Completable.fromAction(SaveNetworkResultAction(1, this, it))).andThen(Maybe.just(it))
            }
    }

    override fun fetchPaymentHistory(): Flowable<Any?> {
        // TimestampMapper sends the INCENTIVE_PAYMENT_HISTORY time; its SyncWrapperMapper stores the rows and the new time.
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("INCENTIVE_PAYMENT_HISTORY")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapPublisher(TimestampMapper<Optional<Long>, Flowable<Any?>>(PaymentHistorySync(this)))
    }

    override fun fetchUserProfile(): Maybe<NetworkWrapper<UserProfileSaved>> {
        // A received profile is stored, unless the stored one still waits for its upload.
        return networkInterface.getUserDetails(
            "1.5.4", authToken
        ).subscribeOn(SchedulerProvider.io())
            .unwrapResponse().flatMap {
                if (it.success == true && it.data != null) {
                    // ProfileUploadMapper with ProfileUpload decides whether the received profile
                    // replaces the stored one. A failed or empty reply skips it.
                    Maybe.just(it).flatMap(ProfileUploadMapper<NetworkWrapper<UserProfileSaved>, Maybe<NetworkWrapper<UserProfileSaved>>>(ProfileUpload(this)))
                } else {
                    Maybe.just(it)
                }
            }
    }

    override fun checkDuplicateLead(userName: String?, phone: String?): Maybe<UserCheckStatus> {
        return networkInterface.checkDuplicateLead(
            appVersion = "1.5.4", token = authToken, lead = LeadDuplicateChecker(
                userName, phone
            )
        ).subscribeOn(SchedulerProvider.io()).firstElement()
            .map {
                // Example: HTTP 200 with body success true gives SUCCESS. HTTP 200 with success
                // false and status 409 gives DENIED, and so does HTTP 409 with no parsed body. Any
                // other reply, including a 200 with no body, gives FAILURE. Network errors are not
                // caught and arrive as errors.
                when {
                    it.isSuccessful && it.body() != null -> when {
                        it.body()?.success == true -> UserCheckStatus.SUCCESS
                        it.body()?.success == false && it.body()?.status == 409 -> UserCheckStatus.DENIED
                        else -> UserCheckStatus.FAILURE
                    }
                    !it.isSuccessful && it.code() == 409 -> UserCheckStatus.DENIED
                    else -> UserCheckStatus.FAILURE
                }
            }
    }

    override fun forEachNotification(callback: (InAppNotificationTable) -> Unit): Completable {
        // The notification table is read again on each subscription. The callback then runs on the io
        // thread once for each row, in the order the DAO returns them.
        return Completable.defer {
            Single.fromCallable { db.getNotificationDao().getAll() }
                .subscribeOn(SchedulerProvider.io())
                .flatMapCompletable { notifications ->
                    Completable.fromAction { notifications.forEach(callback) }
                }
        }
    }

    override fun login(
        userName: String?,
        password: String?,
        dbVersion: Int
    ): Maybe<UserResponse> {
        // The version string is sent both as the call argument and inside the LoginRequest, and
        // the db version goes as text.
        return networkInterface.login(
            "1.5.4",
            LoginRequest(
                userName,
                password,
                dbVersion.toString(),
                "1.5.4"
            )
        ).firstElement().filter {
            // A reply with neither a body nor an error body is dropped, so the Maybe completes
            // empty.
            it.body() != null || it.errorBody() != null
        }.map {
            val body = it.body()
            if (body == null) {
                // A failed login's error body is parsed into UserResponse with the same shape as a
                // success. string() reads and closes the body, so it can be read only once.
                gson.fromJson<UserResponse>(it.errorBody()?.string(), object : TypeToken<UserResponse>() {}.type)
            } else {
                body
            }
        }
    }

    /**
     * Fetches the notifications sent since the last sync and stores the ones not stored yet.
     */
    override fun fetchNotifications(): Maybe<NetworkWrapper<List<InAppNotificationTable>>> {
        return Single.fromCallable { Optional(db.getTimeStampDao().getLastTimeStamp("NOTIFICATION_LIST")) }
            .subscribeOn(SchedulerProvider.io())
            .flatMapMaybe {
                networkInterface.getNotifications(
                    appVersion = "1.5.4", token = authToken, timestamp = it.value ?: 0L
                ).subscribeOn(SchedulerProvider.io())
                    .unwrapResponse()
            }.doOnSuccess {
                if (it.success == true) {
                    // Each notification is looked up by id first. A row already stored is kept as
                    // it is rather than replaced, so a second delivery of the same id adds
                    // nothing.
                    it.data?.forEach { notification ->
                        if (db.getNotificationDao().findById(notification.id) == null) {
                            db.getNotificationDao().insert(notification)
                        }
                    }
                    // The new time is stored whenever success is true, even if data was null and
                    // no rows were written.
                    db.getTimeStampDao().insertTimeStamp(
                        TimeStamp(
                            tag = "NOTIFICATION_LIST",
                            lastTimeStamp = it.timestamp ?: 0L
                        )
                    )
                }
            }
    }

    override fun deleteNotifications(): Completable {
        // defer builds a new chain on each subscription, so every subscriber triggers its own
        // deletion. The value deleteAll returns is discarded.
        return Completable.defer {
            Single.fromCallable { db.getNotificationDao().deleteAll() }
                .subscribeOn(SchedulerProvider.io())
                .flatMapCompletable { Completable.complete() }
        }
    }

    override fun deleteAllData(): Completable {
        return Completable.defer {
            // Clears every table of the database on the io thread, which also removes the stored
            // sync times. The next fetches therefore send 0 and receive full lists.
            Single.fromCallable { db.clearAllTables() }
                .subscribeOn(SchedulerProvider.io())
                .flatMapCompletable { Completable.complete() }
        }
    }

    override fun clearLeads(): Completable {
        return Completable.defer {
            // An empty lead table is filtered out, so the Completable completes at once. Otherwise
            // each lead is deleted by its own action.
            Maybe.fromCallable { db.getLeadDao().getAll() }
                .subscribeOn(SchedulerProvider.io())
                .filter { it.isNotEmpty() }
                .toObservable()
                .flatMapIterable { it }
                .flatMapCompletable { lead ->
                    Completable.fromAction { db.getLeadDao().delete(lead) }
                }
        }
    }

    /**
     * Logs the session out on the server. A success or a 401 in the reply means it is over.
     */
    override fun logout(): Maybe<NetworkWrapper<Any>> {
        // Through unwrapResponse, a 401 error body is parsed into a wrapper like any other reply,
        // and a missing host yields success false with status 500.
        return networkInterface.logout("1.5.4", authToken)
            .subscribeOn(SchedulerProvider.io())
            .unwrapResponse()
    }

    override fun isLoggedIn(): Boolean {
        return loggedIn
    }

    override fun checkOnline(): Single<Boolean> {
        // The host comes from the system property app.online.host, or google.com if unset. Only a
        // name lookup is made and no connection is opened. Any exception leaves the result false.
        return Single.fromCallable {
            var reachable = false
            try {
                val address = InetAddress.getByName(System.getProperty("app.online.host", "google.com"))
                reachable = !address.equals("")
            } catch (e: Exception) {
            }
            reachable
        }.subscribeOn(SchedulerProvider.io())
    }

    override fun getUserId(): String {
        return sessionUserId
    }

    override fun uploadLead(lead: LeadEntity): Maybe<NetworkWrapper<Any>> {
        // No subscribeOn is set, so the request runs on whatever thread subscribes.
        // LeadUploadCallable receives both the lead and the unwrapped wrapper.
        return networkInterface.createLead("1.5.4", authToken, lead).unwrapResponse()
            .flatMap { netWrapper -> Maybe.fromCallable(LeadUploadCallable(LeadUploadScope(this, lead), netWrapper)) }
    }

    override fun resetPassword(reset: PasswordReset): Maybe<NetworkWrapper<Any>> {
        // The reply type is nullable at every level; a reply is read like any other here.
        @Suppress("UNCHECKED_CAST")
        return (networkInterface.changePassword("1.5.4", authToken, reset) as Flowable<Response<NetworkWrapper<Any>>>)
            .subscribeOn(SchedulerProvider.io())
            .unwrapResponse()
    }

    override fun saveUserProfile(profile: UserProfileSaved): Maybe<NetworkWrapper<Any>> {
        return Maybe.fromCallable { profile }.flatMap {
            // A local photo path has to be uploaded before the profile is sent.
            if (!it.user?.photo.isNullOrBlank() && it.user?.photo?.startsWith(
                    "https", ignoreCase = true
                ) != true
            ) {
                // The callback writes the first uploaded URL back into the same user object.
                // Because that object belongs to the profile passed in, the record sent and the
                // one saved below carry the remote URL.
                val photoUpload = uploadFiles(
                    { uploadedUrls -> it.user?.photo = uploadedUrls.firstOrNull() },
                    arrayOf(
                        it.user?.photo ?: ""
                    )
                )
                photoUpload.andThen(Maybe.just(it))
            } else {
                Maybe.just(it)
            }
        }
            .subscribeOn(SchedulerProvider.io())
            .flatMap {
                networkInterface.updateProfile("1.5.4", authToken, it).firstElement()
            }
            .subscribeOn(SchedulerProvider.io())
            .unwrapResponse()
            .flatMap { netWrapper ->
                // An uploaded profile is the stored one from now on (status 2).
                Maybe.fromCallable { if (netWrapper.success == true) db.getUserProfileDao().saveUserProfile(profile.apply { uploadStatus = 2 }); netWrapper }
            }.doOnError { Timber.d(it) }.onErrorComplete()
    }

    private fun uploadFiles(
        callback: (List<String>) -> Unit,
        localFileUrlArray: Array<String>
    ): Completable {
        // Each file gets an upload URL from upload-image/s3-upload and is PUT there; the callback
        // receives the uploaded files' URLs, once per subscription.
        val text = MediaType.parse("text/plain")
        // concatMapSingle uploads one file at a time and keeps input order, so the n-th URL in the
        // list belongs to the n-th path.
        return Flowable.fromArray(*localFileUrlArray).concatMapSingle { path ->
            val file = File(path)
            // Example: photo.png gives image/png. An extension the JDK does not know falls back to
            // image/jpeg.
            val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "image/jpeg"
            networkInterface.uploadImage("1.5.4", authToken, RequestBody.create(text, mimeType), RequestBody.create(text, file.name))
                .flatMap { response ->
                    val upload = response.body()?.data ?: throw IOException(response.body()?.message ?: response.message())
                    // The file itself goes to the returned upload URL with its guessed type, and
                    // the result is replaced by the fileUrl the first reply named.
                    networkInterface.uploadFile(upload.uploadUrl, RequestBody.create(MediaType.parse(mimeType), file)).map { upload.fileUrl }
                }
        }.toList().doOnSuccess { callback(it) }.ignoreElement()
    }

    override fun addConsultant(
        user: UserCreate?,
        profile: UserProfileCreate?
    ): Maybe<NetworkWrapper<Any>> {
        // The current authToken is sent with the request, and the wrapper is emitted unchanged
        // whether or not success is true.
        // An added consultant is also stored locally.
        val creation = ConsultantCreation(this, user, profile)
        return networkInterface.addConsultant(
            "1.5.4",
            authToken,
            CreateConsultantRequest(
                userCreate = user,
                userProfileCreate = profile
            )
        )
            .unwrapResponse().flatMap { netWrapper ->
                if (netWrapper.success == true) {
                    // The local consultant is built only when the server accepted the request.
                    // ConsultantMapper receives the same wrapper so it can emit it after storing.
                    Maybe.fromCallable(ConsultantBuilder(creation)).flatMap(ConsultantMapper<Consultant, Maybe<NetworkWrapper<Any>>>(creation, netWrapper))
                } else {
                    Maybe.just(netWrapper)
                }
            }
    }

    override fun createUser(
        user: UserCreate?,
        profile: UserProfileCreate?
    ): Maybe<NetworkWrapper<Any>> {
        // Registration sends no auth token, unlike addConsultant.
        return networkInterface.signUp(
            "1.5.4", CreateConsultantRequest(
                userCreate = user,
                userProfileCreate = profile
            )
        ).unwrapResponse()
    }

    /**
     * The repository a save step works through, one holder per kind of list.
     */
    class AcademyListSync(val owner: ApiRepository)
    class ConsultantListSync(val owner: ApiRepository)
    class CourseEligibilitySync(val owner: ApiRepository)
    class ProfileUpload(val owner: ApiRepository)
    class PaymentHistorySync(val owner: ApiRepository)
    /**
     * Holds the request objects alongside the repository so the local record can be built from
     * what was sent.
     */
    class ConsultantCreation(val owner: ApiRepository, val userCreate: UserCreate?, val userProfileCreate: UserProfileCreate?)

    /**
     * SerializedName sets the JSON keys to name and phone_number, whatever the Kotlin property
     * names are.
     */
    data class LeadDuplicateChecker(
        @SerializedName("name") val userName: String?,
        @SerializedName("phone_number") val phone: String?
    )

    override fun requestOtp(request: OTPCreateRequest): Maybe<Pair<Boolean, String>> {
        return networkInterface.sendOtp("1.5.4", request)
            .subscribeOn(SchedulerProvider.io()).firstElement()
            .map {
                // Example: a reply with success true gives (true, ""). A reply with success false
                // and message "Invalid number" gives (false, "Invalid number"). Any error becomes
                // (false, its localized message), so this Maybe does not fail.
                if (it.success == true) {
                    Pair(true, "")
                } else {
                    Pair(false, it.message ?: "")
                }
            }.onErrorReturn {
                Pair(false, it.localizedMessage ?: "")
            }
    }

    override fun verifyOtp(request: OTPVerifyRequest): Maybe<Pair<Boolean, String>> {
        return networkInterface.verifyOtp("1.5.4", request).subscribeOn(SchedulerProvider.io()).firstElement()
            .map {
                if (it.success == true) {
                    Pair(true, "")
                } else {
                    Pair(false, it.message ?: "")
                }
            }.onErrorReturn {
                // A missing host gives the same fixed text as the offline wrapper. Other errors
                // pass on their localized message, or an empty string if there is none.
                if (it is UnknownHostException) {
                    Pair(false, "Check Internet and try again")
                } else {
                    Pair(false, it.localizedMessage ?: "")
                }
            }
    }

    override fun verifyForgotOtp(request: OTPVerifyRequest): Maybe<Pair<Boolean, OTPResponse>> {
        return networkInterface.verifyOtpRetry("1.5.4", request).subscribeOn(SchedulerProvider.io()).firstElement()
            .map {
                // The whole response is returned as the second value, so the caller can read its
                // message and data as well as the flag.
                Pair(it.success == true, it)
            }.doOnError { OTPResponse() }
    }

    override fun changePassword(request: ForgotChangePasswordRequest): Maybe<Pair<Boolean, OTPResponse>> {
        return networkInterface.forgotPassword("1.5.4", request)
            .subscribeOn(SchedulerProvider.io()).firstElement()
            .map {
                Pair(it.success == true, it)
            }.onErrorReturn {
                // Any error becomes false with a newly constructed OTPResponse, so this Maybe does
                // not fail.
                Pair(false, OTPResponse())
            }
    }

    override fun markNotificationsRead(dataList: List<NotificationReadStatusUpdateFormat>): Completable {
        // One request carries the whole list. The items are then handled one by one, and an empty
        // list completes without touching the database. An error other than a missing host fails
        // the Completable before any row is marked.
        return networkInterface.updateNotificationStatus("1.5.4", authToken, dataList).subscribeOn(SchedulerProvider.io())
            .unwrapResponse().flatMapCompletable { response ->
                return@flatMapCompletable Maybe.just(dataList).toObservable().flatMapIterable { it }.flatMapCompletable {
                    // Only a read status the server took is marked uploaded (offline gives success false).
                    Completable.fromAction { if (response.success == true) db.getNotificationDao().markUploaded(it.notificationsId) }
                }
            }
    }

    // Stand-in raw response used to carry the offline error body.
    private fun offlineResponse(): okhttp3.Response {
        // Response.success needs a raw response whose code is in the 2xx range, so a 200 is built.
        // The URL is never contacted.
        return okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).message("OK").code(200).build()
    }

    // The first reply of a call, unwrapped as below.
    private fun <T> Flowable<Response<NetworkWrapper<T>>>.unwrapResponse(): Maybe<NetworkWrapper<T>> {
        // Only the first emission is used and later ones are ignored. A Flowable that completes
        // without emitting gives an empty Maybe.
        return this.firstElement().unwrapResponse()
    }

    // Turns a missing host into an offline wrapper and parses error bodies into NetworkWrapper.
    private fun <T> Maybe<Response<NetworkWrapper<T>>>.unwrapResponse(): Maybe<NetworkWrapper<T>> {
        // Only UnknownHostException is replaced. Every other error is rethrown and reaches the
        // caller unchanged.
        return this.onErrorReturn {
            Timber.d(it)
            if (it is UnknownHostException) {
                Response.success(
                    NetworkWrapper<T>(
                        success = false,
                        status = 500,
                        message = "Check Internet and try again"
                    ),
                    offlineResponse()
                )
            } else {
                throw it
            }
        }.filter {
            // A reply with neither a body nor an error body yields an empty Maybe rather than an
            // error.
            it.body() != null || it.errorBody() != null
        }.map {
            val body = it.body()
            if (body != null) {
                body
            } else {
                val errorBody = it.errorBody()
                if (errorBody != null) {
                    // Example: an HTTP 401 whose body is a JSON wrapper has a null body(), so the
                    // error body is parsed into a NetworkWrapper. Because T is a type variable
                    // here, Gson reads the data field with its default types. string() consumes
                    // the body, so it is read only once.
                    gson.fromJson<NetworkWrapper<T>>(
                        errorBody.string(),
                        object :
                            TypeToken<NetworkWrapper<T>>() {}.type
                    )
                } else {
                    body as NetworkWrapper<T>
                }
            }
        }
    }
}
