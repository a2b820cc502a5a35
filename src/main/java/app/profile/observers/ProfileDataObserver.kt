/*
 * Fills the profile screen from a pair of saved profile and role id each time the observed value
 * changes. It sets the role label, loads the photo with Glide, shows bank details only for role
 * "6", and fills the name, gender, contact and age fields. Academy names come last: each academy
 * id goes through AcademyLookupMapper on the io scheduler, AcademyNamesJoiner joins the results,
 * and AcademyNamesConsumer writes them on the ui scheduler. The subscription is kept in the
 * activity's disposables.
 */
package app.profile.observers

import android.view.View
import androidx.lifecycle.Observer
import app.utils.SchedulerProvider as RxScheduler
import app.util.DateParser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import java.io.File

class ProfileDataObserver(private val activity:ProfileActivity):Observer<Pair<UserProfileSaved?, String?>> {
    override fun onChanged(t: Pair<UserProfileSaved?, String?>?) {
        if (t!= null) {

            val userProfileSaved: UserProfileSaved? = t.first
            val role_id = t.second

            // Any role other than "5", null included, gets the consultant label, the same as "6".
            activity.userTypeView.value?.setText(when(role_id){
                "6"-> R.string.consultant_text
                "5"-> R.string.mobilizer_text
                else->R.string.consultant_text
            })

            activity.userImage?.let {
                // With no photo, no Glide request is made and the image view is left as it is.
                if (userProfileSaved?.user?.photo != null) {
                    // A value starting with "https" is loaded as a URL, and anything else is
                    // treated as a local file path.
                    if(userProfileSaved?.user?.photo?.startsWith("https")==true){
                        Glide.with(it)
                            .load(userProfileSaved?.user?.photo)
                            .apply(
                                RequestOptions().dontAnimate().placeholder(
                                    R.drawable
                                        .ic_user
                                )
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                            )
                            .into(it)
                    }else{
                        // A local file keeps its path, so a time-based signature forces a reload
                        Glide.with(it)
                            .load(File(userProfileSaved?.user?.photo?:""))
                            .apply(
                                RequestOptions().dontAnimate().placeholder(
                                    R.drawable
                                        .ic_user
                                ).signature(ObjectKey(System.currentTimeMillis().toString())) .diskCacheStrategy(
                                    DiskCacheStrategy.DATA)
                            )
                            .into(it)
                    }
                }

            }

            // Bank fields are shown and filled only for role "6", and every other role, null
            // included, hides the whole block.
            if(role_id == "6" ){
                activity.bankRecordsLayout.value?.visibility = View.VISIBLE
                activity.bankNameView.value?.text = userProfileSaved?.userProfile?.bankName
                activity.accountView.value?.text = activity.resources.getString(R.string.acc_no_text,userProfileSaved?.userProfile?.accountNumber)
            }else{
                activity.bankRecordsLayout.value?.visibility = View.GONE
            }

            activity.nameView.value?.text = userProfileSaved?.userProfile?.name
            // Unknown or missing gender codes show the prefer-not-to-say text, the same as code
            // "4".
            activity.genderView.value?.setText(when(userProfileSaved?.userProfile?.gender){
                "1"-> R.string.gender_male
                "2"-> R.string.gender_female
                "3"-> R.string.gender_other
                "4"-> R.string.gender_prefer_not_to_say
                else->R.string.gender_prefer_not_to_say
            })

            activity.mobileView.value?.text = userProfileSaved?.user?.mobile
            activity.emailView.value?.text = userProfileSaved?.user?.email

            activity.ageView.value?.let {
                val dob = DateParser.parseDate(userProfileSaved?.userProfile?.dob)
                // A birth date in the past gives the age in whole years, so someone born ten years
                // and two months ago shows 10.
                val period = if(dob != null && dob.millis < System.currentTimeMillis()){
                    Period(dob, DateTime(), PeriodType.standard())
                } else {
                    // A missing date gives a period from now to now, which shows 0, and a future
                    // date counts the years up to it.
                    Period(DateTime(), dob ?: DateTime(), PeriodType.standard())
                }
                it.text = period.getYears().toString()
            }
            // With delayErrors false, one failed lookup ends the whole chain, so the logger runs
            // and the names view is not updated. An empty id list joins to an empty string.
            activity.disposables.add(
                Observable.fromIterable(userProfileSaved?.user?.academyId?:ArrayList<String>())
                    .flatMapSingle(AcademyLookupMapper(activity),false)
                    .subscribeOn(RxScheduler.io())
                    .toList()
                    .map(AcademyNamesJoiner)
                    .observeOn(RxScheduler.ui())
                    .subscribe(AcademyNamesConsumer(activity), AcademyErrorLogger)
            )
        }
    }
}
