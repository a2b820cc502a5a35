/*
 * Declares abstract reads and writes for courses, course eligibility rows and course-academy
 * links, with two overloads each of getCourseById and getCourseList. The three open list methods
 * share one pattern: the list becomes a Flowable via fromIterable, is subscribed on the
 * SchedulerProvider.io() scheduler, and flatMapSingle wraps each item in a Single that runs the
 * matching upsert callable built with this DAO and that item. Each stream ends in its own nested
 * FlowableSubscriber, so the list methods return nothing and failures surface only through those
 * subscribers.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep

import app.course.dao.CourseAcademyMapperUpsert
import app.course.dao.CourseEligibilityUpsert
import app.course.dao.CourseUpsert
import app.utils.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.Single

import org.reactivestreams.Subscription

import timber.log.Timber

/**
 *   Course room database data access objects
 *
 * **/
@Keep
abstract class CourseDao {

    abstract fun insertCourse(course: Course)


    abstract fun updateCourse(course: Course)


    abstract fun deleteCourse(course: Course)


    abstract fun getAllCourses(): List<Course>


    abstract fun getCourseEligibilityById(id: Int): CourseEligibility


    abstract fun getCourseAcademyMapperById(id: Int): CourseAcademyMapper





    abstract fun insertCourseEligibility(data: CourseEligibility)

    abstract fun updateCourseEligibility(data: CourseEligibility)

    abstract fun deleteCourseEligibility(data: CourseEligibility)



    abstract fun insertCourseAcademyMapper(data: CourseAcademyMapper)

    abstract fun updateCourseAcademyMapper(data: CourseAcademyMapper)

    abstract fun deleteCourseAcademyMapper(data: CourseAcademyMapper)



    /**
     * Nullable result, unlike getCourseEligibilityById and getCourseAcademyMapperById, which
     * declare non-null returns.
     */
    abstract fun getCourseById(id:Int): Course?


    /**
     * Return All the courses based on  [academyId]
     * **/
    abstract fun  getCourseList(academyId:String) : List<Course>?


    /**
     * Return the course for  [courseId]
     * **/
    abstract fun  getCourseById(courseId:String) : Course?

    /**
     * Return All the courses based on [academyId], [age] and [educationalQualificationIdList]
     * **/
    abstract fun  getCourseList(academyId:String,age: String ,educationalQualificationIdList:List<String>) : List<Course>?


    open fun insertCourseList(courseList: List<Course>){
        // An empty list builds no stream, so nothing is subscribed and no upsert runs.
        if(courseList.isNotEmpty()){
            val observable = Flowable.fromIterable(courseList)
            // For a list of three courses, three CourseUpsert callables are built, each given this
            // DAO and one course, and each Boolean result is handed to a new CourseInsertObserver.
            observable.subscribeOn(SchedulerProvider.io()).flatMapSingle { course: Course -> Single.fromCallable(CourseUpsert(this,course)) }.subscribe(CourseInsertObserver());
        }
    }

    open fun insertCourseEligibilityList(eligibilityList: List<CourseEligibility>){
        if(eligibilityList.isNotEmpty()){
            val observable = Flowable.fromIterable(eligibilityList)
            // Same pattern as insertCourseList, using CourseEligibilityUpsert and
            // CourseEligibilityInsertObserver.
            observable.subscribeOn(SchedulerProvider.io()).flatMapSingle { eligibility -> Single.fromCallable(CourseEligibilityUpsert(this,eligibility)) }.subscribe(CourseEligibilityInsertObserver())
        }
    }


    open fun insertCourseAcademyMapperList(data: List<CourseAcademyMapper>){
        if(data.isNotEmpty()){
            val observable = Flowable.fromIterable(data)
            // Same pattern again, using CourseAcademyMapperUpsert and
            // CourseAcademyMapperInsertObserver.
            observable.subscribeOn(SchedulerProvider.io()).flatMapSingle { mapper ->
                Single.fromCallable(CourseAcademyMapperUpsert(this,mapper))
            }.subscribe(CourseAcademyMapperInsertObserver())
        }
    }


    /**
     * Only errors are acted on. onError passes the Throwable to Timber.e, and success values reaching onNext are
     * ignored, so a failed upsert is reported only there.
     */
    class CourseInsertObserver : FlowableSubscriber<Boolean> {

        override fun onComplete() {
        }

        override fun onSubscribe(s: Subscription) {

        }

        override fun onNext(t: Boolean) {

        }

        override fun onError(e: Throwable) {
            Timber.e(e);
        }
    }

    /**
     * Counterpart of CourseInsertObserver for eligibility upserts: only onError acts, logging
     * through Timber.
     */
    class CourseEligibilityInsertObserver : FlowableSubscriber<Boolean> {

        override fun onComplete() {
        }

        override fun onSubscribe(s: Subscription) {

        }

        override fun onNext(t: Boolean) {

        }

        override fun onError(e: Throwable) {
            Timber.e(e);
        }
    }


    /**
     * Counterpart of CourseInsertObserver for course-academy link upserts, likewise logging only
     * errors.
     */
    class CourseAcademyMapperInsertObserver : FlowableSubscriber<Boolean> {

        override fun onComplete() {
        }

        override fun onSubscribe(s: Subscription) {

        }

        override fun onNext(t: Boolean) {

        }

        override fun onError(e: Throwable) {
            Timber.e(e);
        }
    }

}
