/*
 * Shows the signed-in user's profile and lets them replace the profile photo. On creation it loads
 * the profile through the view model, attaches indexed click listeners to the action views and
 * subscribes observers to the view model's live data. The photo flow runs through onActivityResult
 * in three steps: the picker returns a URI, a fixed-ratio crop screen is launched, and the crop
 * result is copied to a single file that is then uploaded with the profile and shown in the avatar
 * view.
 */
package com.zenrilin.tmf.smart_academy.presentation.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.base.BaseActivity
import app.locale.UserPreferences
import app.profile.observers.ProfileDataObserver
import app.profile.observers.ProfileLoadingStateObserver
import app.profile.observers.ProfileResultObserver
import app.profile.observers.ProfileToastObserver
import app.profile.observers.ProfileViewModel
import app.profile.observers.UploadStartConsumer
import app.profile.observers.SaveErrorLogger
import app.profile.observers.UploadEndBiConsumer
import app.profile.observers.UploadProfileMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageView
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import unnamed.ProfileClickListener
import unnamed.ProfileObserver
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The empty override means settings requests have no effect on this screen.
 */
class ProfileActivity : BaseActivity<ProfileViewModel>(ProfileViewModel::class.java) {
    override fun onSettingsRequested(visible: Boolean) {
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Gives static access to the private, lazily found referral code view.
         */
        @JvmStatic
        fun getReferralCodeView(instance: ProfileActivity): TextView? {
            return instance.referralCodeView
        }
    }

    lateinit var appDb: AppDb

    /**
     * Properties declared with "= lazy" are exposed as Lazy objects, so callers read them through
     * .value. Those declared "by lazy" resolve on first access. Both defer findViewById until the
     * layout has been set.
     */
    val userTypeView = lazy { findViewById<TextView>(R.id.tvUserType) }
    val nameView = lazy { findViewById<TextView>(R.id.tvName) }
    val genderView = lazy { findViewById<TextView>(R.id.tvGender) }
    val mobileView = lazy { findViewById<TextView>(R.id.tvMobile) }
    val emailView = lazy { findViewById<TextView>(R.id.tvEmail) }
    val ageView = lazy { findViewById<TextView>(R.id.tvAge) }
    val academyView = lazy { findViewById<TextView>(R.id.tvAcademy) }
    val bankNameView = lazy { findViewById<TextView>(R.id.tvBankName) }
    val accountView = lazy { findViewById<TextView>(R.id.tvAccount) }
    val bankRecordsLayout = lazy { findViewById<RelativeLayout>(R.id.rrBankRecords) }
    private val helpLayout by lazy { findViewById<LinearLayout>(R.id.layout_help) }
    private val editAccountDetailsImage by lazy { findViewById<ImageView>(R.id.ivEditAccountDetails) }
    private val editProfileImage by lazy { findViewById<ImageView>(R.id.ivEditProfile) }
    private val editImageButton by lazy { findViewById<FloatingActionButton>(R.id.ivEditImage) }
    val userImage by lazy { findViewById<CircleImageView>(R.id.circleUserImage) }
    /**
     * The as? casts give null when the found view has another type, and the ?. calls below then
     * skip wiring it.
     */
    private val changePasswordLayout by lazy { findViewById<View>(R.id.llChangePassword) as? LinearLayout }
    private val changeLanguageLayout by lazy { findViewById<View>(R.id.llChangeLanguage) as? LinearLayout }
    val codeView = lazy { findViewById<View>(R.id.textCode) as? TextView }

    private val referralCodeView by lazy {
        findViewById<View>(R.id.tvReferralCode) as? TextView
    }

    /**
     * Cleared in onDestroy. The photo upload below is added to the view model's own container
     * instead, so it is not cleared here.
     */
    var disposables=CompositeDisposable()

    val userPreferences = lazy { UserPreferences(context) }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup goes through initActivity with the profile layout. The lint suppression covers the
        // lack of a direct super.onCreate call in this method.
        initActivity(savedInstanceState, R.layout.activity_profile)
        viewModel?.loadProfile()
        // Each listener gets a distinct index plus this activity. Index 5 is shared, so the
        // edit-image button and the avatar trigger the same action.
        changePasswordLayout?.setOnClickListener(ProfileClickListener(0, this))
        helpLayout?.setOnClickListener(ProfileClickListener(1, this))
        editAccountDetailsImage?.setOnClickListener(ProfileClickListener(2, this))
        editProfileImage?.setOnClickListener(ProfileClickListener(3, this))
        changeLanguageLayout?.setOnClickListener(ProfileClickListener(4, this))
        val listener = ProfileClickListener(5, this)
        editImageButton?.setOnClickListener(listener)
        userImage?.setOnClickListener(listener)

        viewModel?.profileLiveData?.let { it.observe(this, ProfileDataObserver(this)) }
        viewModel?.successMessage?.let { it.observe(this, ProfileToastObserver(this)) }
        // The same observer class is reused with index 0 for messages and index 1 for the
        // reference code.
        viewModel?.message?.let { it.observe(this, ProfileObserver<String>(0, this)) }
        viewModel?.loadingState?.observe(this, ProfileLoadingStateObserver(this))
        viewModel?.referenceCodeLiveData?.observe(this, ProfileObserver<String>(1, this))
    }

    override fun onRequestResult(array: IntArray) {
        // Whether to continue is decided by checking the three permissions again rather than by
        // reading the passed array. The image picker opens only when all of them are granted.
        if (permissionHelper.hasPermissions(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            CropImage.startPickImageActivity(this)
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the activity started with request code 1287 returns OK, the profile is fetched
        // again.
        if (requestCode == 1287 && resultCode == RESULT_OK) {
            viewModel?.loadProfile()
        }else if(requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK){
            val imageUri = CropImage.getPickImageResultUri(context, data)
            // Open the crop screen for the picked image
            val options = CropImageOptions()
            // A 200:280 ratio reduces to 5:7, so a crop 500 pixels wide is fixed at 700 pixels
            // tall.
            options.aspectRatioX = 200
            options.aspectRatioY = 280
            options.fixAspectRatio = true
            options.validate()
            options.validate()
            // The crop screen reads its source URI and options from a bundle nested under
            // CROP_IMAGE_EXTRA_BUNDLE, so both go inside that bundle.
            val intent = Intent()
            intent.setClass(this,CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)

            // The crop result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE, handled below.
            startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The crop library returns its result under the CROP_IMAGE_EXTRA_RESULT extra.
                val result: CropImageView.CropResult? = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                val sourceUri = result!!.uri
                // When the resolver has no cursor for the URI, its path is used directly.
                // Otherwise the file path comes from the MediaStore DATA column of the first row.
                val cursor = context.contentResolver.query(sourceUri, null, null, null, null)
                var path: String?
                if (cursor == null)
                    path = sourceUri.path
                else {
                    cursor.moveToFirst()
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    cursor.close()

                }

                /**
                 * Copying The File from internal to external.
                 */

                val destin = File(context.obbDir,"profile.jpg")
                // The copy runs in 4096-byte chunks. A 10,000-byte file is read as 4096, 4096 and
                // 1808 bytes, and then read returns -1. The destination profile.jpg is overwritten
                // on every crop.
                val source = FileInputStream(path)
                val destination = FileOutputStream(destin)
                val buffer = ByteArray(4096)
                var read = source.read(buffer)
                while (-1 != read) {
                    destination.write(buffer, 0, read)
                    read = source.read(buffer)
                }
                source.close()
                destination.close()

                viewModel?.also { profileViewModel ->
                    val path = destin.absolutePath
                    // The photo path is set in place on the profile object already held by the
                    // live data. If no profile has loaded yet, nothing is uploaded, but the image
                    // is still shown below.
                    val profile = profileViewModel.profileLiveData.value?.first?.apply {
                        this.user?.photo = path
                    }
                    profile?.also {
                        // The upload is chained in this order. UploadStartConsumer runs at
                        // subscription, and UploadProfileMapper turns the online-check result into
                        // the next step. UploadEndBiConsumer runs on success, empty or error. The
                        // value then goes to ProfileResultObserver, and errors go to
                        // SaveErrorLogger.
                        profileViewModel.disposables.add(
                            profileViewModel.dataRepository.repository.checkOnline().toMaybe()
                                .doOnSubscribe(UploadStartConsumer(profileViewModel))
                                .flatMap(UploadProfileMapper(profileViewModel, it))
                                .doOnEvent(UploadEndBiConsumer(profileViewModel))
                                .subscribe(
                                    ProfileResultObserver(profileViewModel),
                                    SaveErrorLogger,
                                    Functions.EMPTY_ACTION)
                        )
                    }
                }

                if(userImage != null){
                    // The file path never changes, so a fresh timestamp signature gives each load
                    // a new cache key. Without it, Glide could keep showing the previous photo
                    // from its cache.
                    Glide.with(userImage).load(destin)
                        .signature(ObjectKey(System.currentTimeMillis().toString()))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(userImage)
                }

            }
        }

    }
}
