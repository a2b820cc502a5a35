/*
 * Collects a new lead's details in a form and turns them into a LeadEntity. Pickers and buttons
 * hand their clicks to listener classes, and view-model LiveData drives feedback through observer
 * classes. Plain fields hold typed text, while the picker fields keep the chosen id in their tag
 * and show a label as text; generateTempFormData reads both into the view model's lead, reusing
 * that lead when it exists. A location helper runs between onStart and onStop and supplies the
 * device coordinates, and a map screen started with request code 4879 returns a LocalPlace that
 * fills the address. The lead, the place and the education tag go through the instance-state
 * bundle, and back press asks before clearing the lead and leaving.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.add_lead

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.lead.addform.listeners.AcademyPickerClickListener
import app.lead.addform.listeners.DatePickerClickListener
import app.lead.addform.listeners.FieldErrorObserver
import app.lead.addform.listeners.GenderPickerClickListener
import app.lead.addform.listeners.IntToastObserver
import app.lead.addform.listeners.LeadExistsObserver
import app.lead.addform.listeners.LeadFormViewModel
import app.lead.addform.listeners.LoadStateObserver
import app.lead.addform.listeners.NavigateAfterSaveObserver
import app.lead.addform.listeners.RequiredSelectClickListener
import app.lead.addform.listeners.ToastStringObserver
import app.location.GpsStatusListener
import app.location.LocationHandler
import app.location.LocationStopListener
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import unnamed.AddLeadClickListener

/**
 * Implements the two location listener interfaces so the helper can call back into this screen;
 * both callbacks are empty here.
 */
class AddLeadFormActivity : BaseActivity<LeadFormViewModel>(LeadFormViewModel::class.java), LocationStopListener,
    GpsStatusListener {


    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set from the map screen's result or restored from state; while it is null, the lead's
     * address coordinates stay null.
     */
    private var selectedPlace: LocalPlace? = null

    lateinit var db: AppDb

    /**
     * Built in onCreate with the activity context; the lifecycle methods call it with ?. and skip
     * it while it is null.
     */
    private var locationHelper: LocationHandler?= null

    val nameInput: EditText by lazy {
        findViewById<EditText>(R.id.edCandidateName)
    }

    private val emailInput: EditText by lazy {
        findViewById<EditText>(R.id.edEmail)
    }

    private val checkUserButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.btn_checkUser)
    }

    val contactNumberInput: EditText by lazy {
        findViewById<EditText>(R.id.edContactNumber)
    }

    private val guardianMobileInput: EditText by lazy {
        findViewById<EditText>(R.id.edGuardianMobile)
    }

    private val alternateContactOneInput: EditText by lazy {
        findViewById<EditText>(R.id.edAlternativeContactNumber1)
    }

    private val alternateContactTwoInput: EditText by lazy {
        findViewById<EditText>(R.id.edAlternativeContactNumber2)
    }

    /**
     * Picker field: the chosen value lives in tag, which is cleared on first access, while the
     * text shows the label; generateTempFormData turns a null tag into an empty string.
     */
    val genderInput: EditText by lazy {
        findViewById<EditText>(R.id.edGender).apply {
            tag = null
        }
    }

    /**
     * Its tag is cleared like the pickers', but generateTempFormData reads the date from the text
     * and passes it through DateParser.normalizeDate.
     */
    val dobInput: EditText by lazy {
        findViewById<EditText>(R.id.edAge).apply {
            tag = null
        }
    }


    val educationInput: EditText by lazy {
        findViewById<EditText>(R.id.edHighestEducation).apply {
            tag = null
        }
    }

    val academyInput: EditText by lazy {
        findViewById<EditText>(R.id.edAcademy).apply {
            tag = null
        }
    }

    val courseInput: EditText by lazy {
        findViewById<EditText>(R.id.edCourseInterested).apply {
            tag = null
        }
    }


    private val noteInput: EditText by lazy {
        findViewById<EditText>(R.id.edNote)
    }

    /**
     * Its text becomes the lead's address, while the picked coordinates come from selectedPlace
     * rather than from this field.
     */
    val addressInput: EditText by lazy {
        findViewById<EditText>(R.id.edSelectAddressOnMap).apply {
            tag = null
        }
    }

    private val submitButton: Button by lazy {
        findViewById<Button>(R.id.btn_submit)
    }


    /**
     * Resets both the stored id and the shown text of each view, so a cleared picker also yields
     * an empty id in generateTempFormData.
     */
    fun clearViews(views: Array<TextView>) {
        views.forEach {
            it.tag = null
            it.text = ""
        }
    }

    private val disposables = CompositeDisposable()

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Given the layout id, this runs before any lazy view in this method is read.
        initActivity(savedInstanceState, R.layout.activity_add_lead_form)


        // Location permission is requested at startup and again on denial or a refused result,
        // until fine location is granted or can no longer be asked for.
        permissionHelper.requestPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Only built here; location updates begin in onStart.
        locationHelper = LocationHandler(context)


        // Each change to the contact number, keystroke by keystroke, sets the view model's
        // messageId to 2; the other two callbacks do nothing.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                viewModel?.messageId?.value = 2
            }

        }

        contactNumberInput.addTextChangedListener(textWatcher)
        // The check-user and submit buttons both use AddLeadClickListener and differ only in the
        // first argument, 0 here and 1 for submit.
        checkUserButton.setOnClickListener(
            AddLeadClickListener(
                0, this
            )
        )
        dobInput.setOnClickListener(DatePickerClickListener(this))
        educationInput.setOnClickListener(AcademyPickerClickListener(this))
        academyInput.setOnClickListener(AcademyPickerClickListener(this))
        courseInput.setOnClickListener(RequiredSelectClickListener(this))
        genderInput.setOnClickListener(GenderPickerClickListener(this))
        // onActivityResult matches this request code to read the picked place, so the two values
        // must stay equal.
        addressInput.setOnClickListener { startActivityForResult(Intent(this, FindLocationOnMapActivity::class.java), 4879) }
        submitButton.setOnClickListener(
            AddLeadClickListener(
                1,
                this
            )
        )

        // Observers are tied to this activity's lifecycle, so they get values only while it is at
        // least started and are removed on destroy.
        viewModel?.leadExists?.observe(this, LeadExistsObserver(this))
        viewModel?.navigateAfterSave?.observe(this, NavigateAfterSaveObserver(this))
        viewModel?.fieldError?.observe(this, FieldErrorObserver(this))
        viewModel?.intToast?.observe(this, IntToastObserver(this))
        viewModel?.toastString?.observe(this, ToastStringObserver(this))
        viewModel?.loadingState?.observe(this@AddLeadFormActivity, LoadStateObserver(this@AddLeadFormActivity))
    }

    /**
     * Declare dispose in on destroy
     **/
    override fun onDestroy() {
        // Once disposed, the composite disposes anything added to it later at once.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set before start so callbacks from the first updates reach this activity;
        // with stop in onStop, updates run only while the screen is visible.
        locationHelper?.setGpsStatusListener(this)
        locationHelper?.setLocationStopListener(this)
        locationHelper?.start()
    }

    override fun onStop() {
        locationHelper?.stop()
        super.onStop()
    }

    override fun onSettingsRequested(showAlert: Boolean) {
        // Asked again only while the system still shows the request; a lasting denial ends here.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) permissionHelper.requestPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Only fine location is checked, so coarse alone leads to another request while fine can still
     * be asked for.
     */
    override fun onRequestResult(array: IntArray) {
        val checkSelfPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            // The array argument is not read; the current fine-location state decides, and a grant
            // starts the helper at once instead of waiting for the next onStart.
            locationHelper?.start()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionHelper.requestPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    }

    /**
     * Only the tags and the picked place are restored; the visible labels come back through the
     * EditTexts' own saved state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        savedInstanceState.run {

            // Present when onSaveInstanceState stored generateTempFormData's result; the type
            // check skips any other value.
            val savedLead = this.get("LEAD")
            if (savedLead is LeadEntity) {


                this@AddLeadFormActivity.academyInput.tag = savedLead.academyId

                this@AddLeadFormActivity.courseInput.tag = savedLead.courseId

                this@AddLeadFormActivity.genderInput.tag = savedLead.gender

            }

            // Null when no place had been picked, since the null value was saved as is.
            selectedPlace = this.getParcelable("PLACE")
            // Education has its own key, written only when its tag was non-null at save time; a
            // missing key leaves the tag null, as the lazy view set it.
            if (this.containsKey("LEAD_HIGHEST_EDUCATION")) {
                this@AddLeadFormActivity.educationInput.tag =
                    this.get("LEAD_HIGHEST_EDUCATION") as? String
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Calling generateTempFormData here also writes the current fields into the view model's
        // lead, creating that lead if needed.
        outState.putSerializable("LEAD", generateTempFormData())
        outState.putParcelable("PLACE", selectedPlace)
        (educationInput.tag?.toString() ?: null)?.run {
            outState.putString("LEAD_HIGHEST_EDUCATION", this)
        }

        super.onSaveInstanceState(outState)
    }

    fun generateTempFormData(): LeadEntity {

        // The helper's latest device location, or null before any fix.
        val location = locationHelper?.locationLiveData?.getValue()

        // With no fix both become "0.0"; a fix at latitude 12.5 gives "12.5".
        val latitude = location?.latitude?.toString() ?: "0.0"
        val longitude = location?.longitude?.toString() ?: "0.0"

        // Reuses and fills the view model's lead, so repeated calls update one object; a fresh
        // LeadEntity is used only when there is no view model.
        val tempLead = viewModel?.run {
            if (lead == null) {
                lead = LeadEntity()
            }

            lead
        } ?: LeadEntity()

        /**
         * We can get values from fields and set them back to temp entity.
         *
         */
        return tempLead.apply {


            guardianMobile = guardianMobileInput.text.toString()

            val name = this@AddLeadFormActivity.nameInput.text.toString()
            this.name = name

            val email = this@AddLeadFormActivity.emailInput.text.toString()
            this.email = email

            val contactNumber = this@AddLeadFormActivity.contactNumberInput.text.toString()
            this.phoneNumber = contactNumber
            val alternateContactOne = this@AddLeadFormActivity.alternateContactOneInput.text.toString()
            this.mobileAlternateOne = alternateContactOne

            val alternateContactTwo = this@AddLeadFormActivity.alternateContactTwoInput.text.toString()
            this.mobileAlternateTwo = alternateContactTwo

            val dob = this@AddLeadFormActivity.dobInput.text.toString()

            this.dob = DateParser.normalizeDate(dob)

            // Ids come from tags set by the pickers or by restored state; an unpicked field with a
            // null tag stores "".
            val gender = this@AddLeadFormActivity.genderInput.tag?.toString() ?: ""
            this.gender = gender

            val education = this@AddLeadFormActivity.educationInput.tag?.toString() ?: ""
            this.educationalQulaificationId = education

            val academy = this@AddLeadFormActivity.academyInput.tag?.toString() ?: ""
            this.academyId = academy

            val course = this@AddLeadFormActivity.courseInput.tag?.toString() ?: ""
            this.courseId = course

            val remarks = this@AddLeadFormActivity.noteInput.text.toString();
            this.remarks = remarks

            // A null text gives a null address, unlike the tag fields, which fall back to "".
            addressInput.text?.toString().run {

                this@apply.address = this
            }

            // Address coordinates come from the map result and stay null until a place is picked;
            // they are separate from the device latitude and longitude below.
            this.addressLatitude = selectedPlace?.localLocation?.latitude
            this.addressLongitude = selectedPlace?.localLocation?.longitude

            this.latitude = latitude
            this.longitude = longitude

            // Each call stamps the current time, so the entity always carries the moment it was
            // last built.
            this.updatedAt = DateParser.toDateTimeString(DateTime())

        }
    }

    /**
     * Result received from destination activity.
     **/
    class LocalPlace(

        val address: String?,
        val localLocation: LocalLocation?
    ) : Parcelable {

        /**
         * Reads in the order writeToParcel writes: the address value first, then the nested
         * location.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(String::class.java.classLoader) as? String,
            parcel.readParcelable(LocalLocation::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(address)
            parcel.writeParcelable(localLocation, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalPlace) return false
            return address == other.address &&
                    localLocation == other.localLocation
        }

        /**
         * A null address or location adds 0, since Kotlin's hashCode on a null receiver returns 0;
         * places that are equal get equal hashes.
         */
        override fun hashCode(): Int = (address.hashCode() * 31) + localLocation.hashCode()

        override fun toString(): String {
            return "LocalPlace(address=$address, localLocation=$localLocation)"
        }

        companion object CREATOR : Parcelable.Creator<LocalPlace> {
            override fun createFromParcel(parcel: Parcel): LocalPlace {
                return LocalPlace(parcel)
            }

            override fun newArray(size: Int): Array<LocalPlace?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Coordinates are kept as strings and copied as they are into the lead's address latitude and
     * longitude.
     */
    class LocalLocation(
        val latitude: String?,
        val longitude: String?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(latitude)
            parcel.writeValue(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalLocation) return false
            return latitude == other.latitude &&
                    longitude == other.longitude
        }

        override fun hashCode(): Int = (latitude.hashCode() * 31) + longitude.hashCode()

        override fun toString(): String {
            return "LocalLocation(latitude=$latitude, longitude=$longitude)"
        }

        companion object CREATOR : Parcelable.Creator<LocalLocation> {
            override fun createFromParcel(parcel: Parcel): LocalLocation {
                // Reads latitude then longitude, the order writeToParcel uses.
                return LocalLocation(
                    parcel.readValue(String::class.java.classLoader) as? String,
                    parcel.readValue(String::class.java.classLoader) as? String
                )
            }

            override fun newArray(size: Int): Array<LocalLocation?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The helper sees every result first, whatever the request code, before the map result is
        // handled.
        locationHelper?.onActivityResult(requestCode, resultCode)

        when (requestCode) {

            4879 -> {

                // A cancelled pick or missing data leaves the previous place and address
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val place = data?.getParcelableExtra<LocalPlace>("PLACE")

                    selectedPlace = place

                    addressInput.setText(selectedPlace!!.address)


                }
            }
        }
    }

    override fun onBackPressed() {


        // Leaving waits for confirmation; the default back behaviour runs only through
        // finishAfterConfirm.
        AlertDialog.Builder(context).apply {
            setTitle(R.string.are_you_sure)
            setMessage(R.string.data_will_be_discarded_post_this_step)
            setPositiveButton(
                R.string.yes
            ) { _, _ ->

                viewModel?.run {
                    /**
                     * Reset temp lead
                     * */

                    lead= null
                }

                // The lead is cleared before leaving, so none of the discarded data stays in the
                // view model's lead.
                viewModel.run {
                    finishAfterConfirm()
                }

            }
            setNegativeButton(R.string.no_stay_on_page, NoOpDialogListener.NO_OP_LISTENER)
            show()
        }


    }

    /**
     * Calls the superclass back handling directly, skipping this class's dialog, so confirming
     * does not prompt again.
     */
    private fun finishAfterConfirm() {
        super.onBackPressed()
    }

    /** No-op dialog click listener.
     */
    private class NoOpDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {}

        /**
         * One shared instance serves the negative button; clicking it only lets the dialog
         * dismiss.
         */
        companion object {
            val NO_OP_LISTENER = NoOpDialogListener()
        }
    }

    /**
     * Both location callbacks are empty, so stops and GPS changes have no effect on the form.
     */
    override fun onLocationStopped() {

    }

    override fun onGpsStatusChanged(status: Boolean) {
    }

    /**
     * No menu items are added for this screen.
     */
    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
    }
}
