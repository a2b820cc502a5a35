/*
 * Base activity that sets up language, dependency injection, layout, toolbar and permission
 * handling for its subclasses. Subclasses call initActivity from onCreate, and initActivity calls
 * super.onCreate itself. The injected factory and permission helper used by the lazy view models
 * and lifecycle hooks exist only after initActivity has run. The options menu shows a notification
 * icon whose badge follows the unread count from NotificationCountViewModel. Every startActivity
 * and finish plays a fade transition, and loading states show or hide a progress overlay.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.locale.LoadState
import app.locale.LocaleManager
import app.locale.UserPreferences
import app.ui.widget.BadgeDrawable
import app.utils.PermissionHelper
import app.viewmodel.ViewModelFactory
import com.zenrilin.tmf.smart_academy.AppController
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.notifications.NotificationActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

// For BaseViewModel type safety
abstract class BaseActivity<T : BaseViewModel>(private val viewModelClass: Class<T>?) : AppCompatActivity(),
    PermissionHelper.PermissionListener  {

    /**
     * Passes null so that viewModel stays null, for screens that have no view model of their own.
     */
    constructor(): this(null)

    /**
     * Set by AndroidInjection.inject in initActivity, and both lazy view models read it, so
     * neither may be touched before that call.
     */
    @Inject
    lateinit var defaultViewModelFactory: ViewModelFactory

    /**
     * Assigned in initActivity, and onStop and the permission results read it, so calling either
     * before initActivity throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionHelper

    @get:Suppress("MemberVisibilityCanBePrivate")
    val context: Context by lazy {
        this
    }

    /**
     * Looked up on first use, so it must be read after setContentView; it is null when the layout
     * has no progress_bar or that view is not a RelativeLayout.
     */
    private val progressBar: RelativeLayout? by lazy {
        findViewById<View>(R.id.progress_bar) as? RelativeLayout
    }

    /**
     * Kept in this activity's ViewModelStore, so the same instance survives configuration changes.
     */
    val viewModel: T? by lazy {
        viewModelClass?.let {
            ViewModelProvider(viewModelStore, defaultViewModelFactory).get(it)
        }
    }

    private val notificationViewModel: NotificationCountViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelFactory).get(NotificationCountViewModel::class.java)
    }

    /**
     * Wraps the incoming context with the saved language before super attaches it, so resources
     * load in the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = LocaleManager.applyLanguage(newBase, UserPreferences(AppController.instance))
        super.attachBaseContext(context)
    }

    override fun finish() {
        super.finish()
        applyFadeTransition()
    }

    override fun onBackPressed() {
        // Any exception thrown by the default back handling is logged and then ignored.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Subclasses change the menu by overriding inflateMenu, and they must still call through to
     * this method.
     */
    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        inflateMenu(menu, menuInflater)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                }
                true
            }
            R.id.opt_notifications -> {
                startActivity(Intent(context,NotificationActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The badge is cleared first, then refreshed whenever the unread count changes; the observer
     * of an earlier preparation goes first.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Null when the menu has no notification item; updateNotificationBadge then does nothing.
        val item = menu?.findItem(R.id.opt_notifications)
        updateNotificationBadge(context, "", item)
        notificationViewModel.notificationCountLiveData.removeObservers(this)
        // The observer keeps this call's menu item, and each new count is shown as text; for
        // example, 3 becomes "3".
        notificationViewModel.notificationCountLiveData.observe(this, Observer {
            updateNotificationBadge(context, it.toString(), item)
        })
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code used when the permission helper asks for permissions
        if (1032 == requestCode) {
            // The grant path needs a non-empty result with no denial, so an empty result array
            // falls through to the denied branch.
            if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                permissionHelper.permissionListener.onRequestResult(grantResults)
            } else {   //permission is denied
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(permissionHelper.context, permission) != PackageManager.PERMISSION_GRANTED) {
                        val activity = permissionHelper.context as Activity
                        // A permission counts as permanently denied below API 23, or when no
                        // rationale may be shown; the first such permission opens the dialog and
                        // ends the method.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !activity.shouldShowRequestPermissionRationale(permission)) {
                            // User has denied permission and also has checked the never ask again check box
                            permissionHelper.showPermissionDialog(true, permissions)
                            return
                        }
                    }
                }
                // Every denied permission can still be requested again.
                permissionHelper.showPermissionDialog(false, permissions)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses a dialog that is still showing so that it does not outlive the visible
        // activity.
        if (permissionHelper.dialog != null && permissionHelper.dialog?.isShowing!!) {
            permissionHelper.dialog?.dismiss()
        }
    }

    /**
     * Reads the activity's manifest label and falls back to R.string.tmf when the lookup throws.
     */
    open fun getAppLabelRes(): Int {
        return try {
            packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes
        } catch (e: Exception) {
            R.string.tmf
        }
    }

    open fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_notifications, menu)
    }

    /**
     * Injection runs before super.onCreate, and if it fails the error is only logged, so the
     * factory stays unset. The layout is set before the toolbar lookup, which needs its views.
     */
    fun initActivity(savedInstanceState: Bundle?, @LayoutRes layoutId: Int) {
        try {
            AndroidInjection.inject(this)
        }catch (e:Exception){
            Timber.d(e)
        }
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        permissionHelper = PermissionHelper(context, this)
        findViewById<Toolbar>(R.id.toolbar)?.let{
            setSupportActionBar(it)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getAppLabelRes())
    }

    /**
     * Both startActivity overloads apply the fade, so every launch animates the same way.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        applyFadeTransition()
    }

    /**
     * A null count is shown as empty, and only the exact text "0" hides the badge. An existing
     * BadgeDrawable layer is reused, and otherwise a new badge is built, which needs a non-null
     * context.
     */
    open fun updateNotificationBadge(
        context: Context?,
        count: String?,
        item: MenuItem?
    ){
        item?.let {
            val icon = it.icon
            val badgeDrawable = if (icon is LayerDrawable) {
                icon.findDrawableByLayerId(R.id
                        .item_notification_count)
            } else {
                null
            }
            val badge = if (badgeDrawable is BadgeDrawable) {
                badgeDrawable
            } else {
                BadgeDrawable(context!!)
            }
            badge.text = count ?: ""
            badge.visible = !(count ?: "").equals("0", ignoreCase = true)
            badge.invalidateSelf()

            // The icon is mutated first so the change does not affect other users of the same
            // drawable; when the icon is not a LayerDrawable, the badge is never attached.
            if (icon is LayerDrawable) {
                icon.mutate()
                icon.setDrawableByLayerId(
                    R.id.item_notification_count, badge
                )
            }
        }
    }

    fun applyFadeTransition() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    open fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        // Bringing the overlay to the front and giving it focus keeps it above sibling views.
        progressBar?.bringToFront()
        progressBar?.requestFocus()
    }

    fun handleLoadingState(state: LoadState?) {
        // A null state is ignored; END or ERROR hides the overlay, and every other state shows it.
        state?.let {
            if(it == LoadState.END || it==LoadState.ERROR)
                progressBar?.visibility = View.GONE
            else showProgress()
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        applyFadeTransition()
    }
}
