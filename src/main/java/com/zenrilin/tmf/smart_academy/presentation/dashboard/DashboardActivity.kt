/*
 * Runs the dashboard screen. It wires a navigation drawer, a set of tappable summary cards and a
 * Play in-app update check to the inflated layout, then lets the view model's LiveData streams
 * drive what is shown. Drawer items and cards both end in onNavigationItemSelected or onClick,
 * which pick a target activity; for several targets the choice comes from comparing
 * viewModel.userRole with "5". onCreate must run initActivity before any lazy view is read. It
 * replaces viewModel.summary with a DAO query before attaching its observer. The update flow can
 * start in onCreate and is resumed in onResume, and both use updateRequestCode.
 */
package com.zenrilin.tmf.smart_academy.presentation.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.observe
import androidx.work.WorkManager
import com.zenrilin.tmf.smart_academy.AppController
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity
import com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals.ConsultantReferralActivity
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.ConsultantAllLeadListActivity
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.LeadStatusActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.base.BaseActivity
import app.dashboard.BeneficiaryImageObserver
import app.dashboard.DashboardStateObserver
import app.dashboard.DashboardStatsObserver
import app.dashboard.DashboardViewModel
import app.dashboard.ToastObserver
import app.dashboard.LogoutClickListener
import app.dashboard.NoOpBooleanObserver
import app.dashboard.ProfileNavigationListener
import app.dashboard.ProgressObserver
import app.dashboard.RoleVisibilityObserver
import app.utils.VersionCheckTask
import app.utils.SchedulerProvider
import io.reactivex.Observable
import unnamed.NavigateObserver
import timber.log.Timber

class DashboardActivity : BaseActivity<DashboardViewModel>(DashboardViewModel::class.java),
    NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Each lazy view lookup caches its first result, including null, so none of these may be read
     * before initActivity has inflated the layout.
     */
    private val drawerLayout: DrawerLayout? by lazy { findViewById<DrawerLayout>(R.id.drawer_layout) }
    /**
     * The cards below are all registered with this activity as click listener in onCreate, and
     * onClick tells them apart only by view id, so an id renamed in the layout stops the tap from
     * doing anything.
     */
    val cardReferralByConsultants: CardView? by lazy { findViewById<CardView>(R.id.cardReferralByConsultants) }
    val cardConsultants: CardView? by lazy { findViewById<CardView>(R.id.cardConsultants) }
    val cardReferral: CardView? by lazy { findViewById<CardView>(R.id.cardReferral) }
    val cardAdmissions: CardView? by lazy { findViewById<CardView>(R.id.cardAdmissions) }
    val cardRegistrations: CardView? by lazy { findViewById<CardView>(R.id.cardRegistrations) }
    val cardTentativeEarnings: CardView? by lazy { findViewById<CardView>(R.id.cardTentativeEarnings) }
    val cardAmountReleased: CardView? by lazy { findViewById<CardView>(R.id.cardAmountReleased) }
    val cardAmountPending: CardView? by lazy { findViewById<CardView>(R.id.cardAmountPending) }
    private val llAmountPendingInfo: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.llAmountPendingInfo) }
    val tvTotalConsultants: TextView? by lazy { findViewById<TextView>(R.id.tvTotalConsultants) }
    val tvReferralsByConsultants: TextView? by lazy { findViewById<TextView>(R.id.tvReferralsByConsultants) }
    /**
     * Besides its own layout role, this view is handed to VersionCheckTask on every onResume, but
     * only when the lookup found it.
     */
    val tvTotalReferralsBySelf: TextView? by lazy { findViewById<TextView>(R.id.tvTotalReferralsBySelf) }
    val tvTotalAdmissions: TextView? by lazy { findViewById<TextView>(R.id.tvTotalAdmissions) }
    val tvTotalRegistrations: TextView? by lazy { findViewById<TextView>(R.id.tvTotalRegistrations) }
    val tvTentativeEarnings: TextView? by lazy { findViewById<TextView>(R.id.tvTentativeEarnings) }
    val tvAmountReleased: TextView? by lazy { findViewById<TextView>(R.id.tvAmountReleased) }
    val tvAmountPending: TextView? by lazy { findViewById<TextView>(R.id.tvAmountPending) }
    /**
     * Three separate NavigationViews are looked up. navView's header supplies the profile picture
     * and name, navViewMenu raises item selections, and navigationDrawer holds the logout row.
     */
    private val navView: NavigationView? by lazy { findViewById<NavigationView>(R.id.nav_view) }
    val navViewMenu: NavigationView? by lazy { findViewById<NavigationView>(R.id.nav_view_menu) }
    private val navigationDrawer: NavigationView? by lazy { findViewById<NavigationView>(R.id.navigation_drawer) }
    val progressLoader: ContentLoadingProgressBar? by lazy { findViewById<ContentLoadingProgressBar>(R.id.progressLoader) }

    /**
     * Passed to both startUpdateFlowForResult calls, the immediate-update start in onCreate and
     * the resume in onResume.
     */
    private val updateRequestCode = 23875
    /**
     * Built on first use. It stays null when Play services report anything other than SUCCESS, and
     * every caller then skips the update check through ?.let. A null result is cached like any
     * other, so the availability check is not repeated later in the activity's life.
     */
    private val updateManager by lazy {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        var manager: AppUpdateManager? = null
        if (googleApiAvailability.isGooglePlayServicesAvailable(context)
            == ConnectionResult.SUCCESS
        ) {
            manager = AppUpdateManagerFactory.create(context)
        } else Log.e("Dashboard", "Error while creating update manager")
        manager
    }
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The runnable reads progressLoader each time it runs rather than capturing the view, and does
     * nothing when the lookup found no loader.
     */
    val hideProgressRunnable = Runnable { progressLoader?.hide() }

    /**
     * Every path, including an unknown item id, closes the start drawer and returns true, so the
     * item counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // A sync is started only when none is running, so repeated taps do not start a second
            // run. With a null view model the tap only closes the drawer.
            R.id.nav_sync -> {
                viewModel?.let {
                    if (!it.dataRepository.isSyncRunning()) {
                        it.dataRepository.runSyncOnce()
                    }
                }
            }
            R.id.nav_generate_lead -> {
                startActivity(Intent(context, AddLeadFormActivity::class.java))
            }
            R.id.nav_lead_status -> {
                // A userRole of "5" opens LeadStatusActivity. Any other value, or a null view
                // model, opens ConsultantAllLeadListActivity.
                if (viewModel?.userRole == "5") {
                    startActivity(Intent(context, LeadStatusActivity::class.java))
                } else {
                    startActivity(Intent(context, ConsultantAllLeadListActivity::class.java))
                }
            }
            R.id.nav_add_consultant -> {
                // Both the extra key and value are plain strings, so they must match exactly what
                // the receiving activity reads.
                startActivity(Intent(context, AddConsultantActivity::class.java).putExtra("TYPE", "TYPE_ADD_CONSULTANT"))
            }
            R.id.nav_consultants -> {
                startActivity(Intent(context, ConsultantListViewActivity::class.java))
            }
            R.id.nav_consultants_referrals -> {
                startActivity(Intent(context, ConsultantReferralActivity::class.java))
            }
            R.id.nav_incentive -> {
                startActivity(Intent(context, IncentiveActivity::class.java))
            }
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Back first closes an open start drawer and stops there. The default back handling runs only
     * when the drawer is closed or was not found.
     */
    override fun onBackPressed() {
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A null view or an id outside these cards does nothing. The cards reuse drawer targets, and
     * the referral card applies the same userRole test as the lead-status item.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cardTentativeEarnings, R.id.cardAmountReleased, R.id.cardAmountPending -> {
                startActivity(Intent(context, IncentiveActivity::class.java))
            }
            R.id.cardReferral -> {
                if (viewModel?.userRole == "5") {
                    startActivity(Intent(context, LeadStatusActivity::class.java))
                } else {
                    startActivity(Intent(context, ConsultantAllLeadListActivity::class.java))
                }
            }
            // Unlike cardReferral, the fallback here is IncentiveActivity. A userRole of "5" opens
            // LeadStatusActivity from either counter, and any other role opens the incentive
            // screen.
            R.id.cardAdmissions, R.id.cardRegistrations -> {
                if (viewModel?.userRole == "5") {
                    startActivity(Intent(context, LeadStatusActivity::class.java))
                } else {
                    startActivity(Intent(context, IncentiveActivity::class.java))
                }
            }
            R.id.cardConsultants -> {
                startActivity(Intent(context, ConsultantListViewActivity::class.java))
            }
            R.id.cardReferralByConsultants -> {
                startActivity(Intent(context, ConsultantReferralActivity::class.java))
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    public override fun onCreate(bundle: Bundle?) {
        // Must come first, because every lazy view lookup below depends on the layout it inflates,
        // and a lookup made earlier would cache null for the activity's whole life.
        initActivity(bundle, R.layout.activity_dahboard)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout?.addDrawerListener(actionBarDrawerToggle)
        // syncState is called after the listener is added so the toolbar icon matches the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState()
        // A null tint list keeps each menu icon's own colours instead of one shared tint.
        findViewById<NavigationView>(R.id.navigation_drawer)?.itemIconTintList = null
        navViewMenu?.setNavigationItemSelectedListener(this)
        // The header is read by child position: index 1 is cast to the name text here, and index 0
        // to the profile picture below. If the header children are reordered, the as? casts yield
        // null and BeneficiaryImageObserver gets no view to fill.
        val viewGroup: ViewGroup? = navView?.getHeaderView(0) as? ViewGroup
        var nameView: AppCompatTextView? = null
        if (viewGroup != null) {
            nameView = viewGroup.getChildAt(1) as? AppCompatTextView
        }
        // The logout row lives in navigationDrawer, while a tap anywhere on navView's header opens
        // the profile through ProfileNavigationListener.
        navigationDrawer?.findViewById<LinearLayout>(R.id.llLogout)?.setOnClickListener(LogoutClickListener(this))
        (navView?.getHeaderView(0) as? ViewGroup)?.setOnClickListener(ProfileNavigationListener(this))
        val headerView: ViewGroup? = navView?.getHeaderView(0) as? ViewGroup
        val profileImage: CircleImageView? = headerView?.getChildAt(0) as? CircleImageView
        viewModel?.profileInfo?.observe(this,
            BeneficiaryImageObserver(
                nameView,
                profileImage
            )
        )
        cardTentativeEarnings?.setOnClickListener(this)
        cardAmountReleased?.setOnClickListener(this)
        cardAmountPending?.setOnClickListener(this)
        cardReferral?.setOnClickListener(this)
        cardAdmissions?.setOnClickListener(this)
        cardRegistrations?.setOnClickListener(this)
        cardConsultants?.setOnClickListener(this)
        cardReferralByConsultants?.setOnClickListener(this)
        // summary is replaced with a query for the stored userId before its observer is attached
        // below, so DashboardStatsObserver follows this query rather than any earlier value of the
        // field.
        viewModel?.let {
            it.summary = it.dataRepository.prefs.database.leadDao.getDashboardSummary(it.dataRepository.prefs.userId)
        }
        // Only the visibility changes here. The card keeps its click listener and its branch in
        // onClick.
        cardRegistrations?.setVisibility(View.GONE)
        viewModel?.summary?.observe(this, DashboardStatsObserver(this))
        viewModel?.loading?.observe(this, NoOpBooleanObserver)
        viewModel?.loadingState?.observe(this, DashboardStateObserver(this))
        viewModel?.userRoleLiveData?.observe(this, RoleVisibilityObserver(this))
        // The same observer type serves both navigation streams, told apart only by its first
        // argument.
        viewModel?.loginRedirect?.observe(this, NavigateObserver<Any>(0, this))
        viewModel?.targetClass?.observe(this, NavigateObserver<Any>(1, this))
        viewModel?.message?.observe(this, ToastObserver(this))
        // The name must match the tag given where the background sync is enqueued; if
        // nothing was enqueued under it, the observer receives an empty list.
        WorkManager.getInstance(AppController.instance)
            .getWorkInfosByTagLiveData("BackgroundSyncManager")
            .observe(this, ProgressObserver(this))

        // Only an available update that allows the IMMEDIATE type, on API 23 or higher, starts the
        // blocking flow. Flexible-only updates and older devices get nothing. A failed info
        // request is logged to both Log and Timber.
        updateManager?.let { updateManagerLocal ->
            val appUpdateInfo = updateManagerLocal.appUpdateInfo
            appUpdateInfo.addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        updateManagerLocal.startUpdateFlowForResult(
                            it, AppUpdateType.IMMEDIATE, this, updateRequestCode
                        )
                    }
                }
            }

            appUpdateInfo.addOnFailureListener {
                Log.e("DashboardActivity", "Error while creating update manager", it)
                Timber.e(it)
            }
        }
    }

    /**
     * Runs on every return to the screen: it starts a new VersionCheckTask, hides the soft
     * keyboard and checks for an update flow that was left running.
     */
    public override fun onResume() {
        super.onResume()
        tvTotalReferralsBySelf?.let {
            // A fresh task is built each time, with an empty argument array spread into execute.
            VersionCheckTask(false, it).execute(*arrayOfNulls(0))
        }
        // With nothing focused it falls back to a new View, which is unattached and so has a null
        // window token. The call runs on whatever SchedulerProvider.ui supplies, not inline in
        // onResume.
        Observable.fromCallable {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken,
                0
            )
        }.subscribeOn(SchedulerProvider.ui()).subscribe()
        // This path reuses updateRequestCode but, unlike onCreate, does not test the SDK level or
        // whether IMMEDIATE is allowed.
        updateManager?.let { updateManagerLocal ->
            updateManagerLocal.appUpdateInfo.addOnSuccessListener {
                // Resume an immediate update that is already in progress
                if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    updateManagerLocal.startUpdateFlowForResult(
                        it,
                        AppUpdateType.IMMEDIATE,
                        this,
                        updateRequestCode
                    )
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        // loadProfile is called on every start, not only the first, so the profile is requested
        // again whenever the screen becomes visible.
        viewModel?.loadProfile()
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Unlike onBackPressed, this closes an open drawer and then still runs the default back
     * handling in the same call.
     */
    fun handleBackPress() {
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
        super.onBackPressed()
    }

    /**
     * Both callbacks from BaseActivity are overridden with empty bodies, so the dashboard takes no
     * action on settings requests or request results.
     */
    override fun onSettingsRequested(isRequested: Boolean) {}

    override fun onRequestResult(array: IntArray) {}
}
