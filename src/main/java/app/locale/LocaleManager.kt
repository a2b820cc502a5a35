/*
 * Turns the stored language code into a Locale and a Context whose resources use it. loadLocale
 * reads the code and also sets the JVM default, applyLanguage caches the result in currentLanguage
 * and wraps the context, and openDashboard restarts the UI so new screens use the language.
 */
package app.locale

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import timber.log.Timber
import java.util.Locale

object LocaleManager {

    /**
     * Set by applyLanguage or by callers; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLanguage: Locale

    fun applyLanguage(context: Context, pref: UserPreferences): Context {
        val locale = loadLocale(context, pref)
        currentLanguage = locale
        return wrapContext(context, currentLanguage)
    }

    fun wrapContext(context: Context, locale: Locale): Context {
        val res = context.resources
        val configuration = Configuration(res.configuration)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Start with the user's app-preference locale (first in list)
            val localeList = linkedSetOf(locale)

            // Append system default locales as FALLBACK (last in list)
            val systemLocales = LocaleList.getDefault()
            // The set skips any system locale equal to the chosen one, so the chosen locale
            // appears only once, at the front.
            for (i in 0 until systemLocales.size()) {
                localeList.add(systemLocales[i])
            }

            configuration.setLocales(LocaleList(*localeList.toTypedArray()))
            // Returns a new context; the resources of the passed context keep their old
            // configuration.
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        }
    }

    fun loadLocale(context: Context, userPref: UserPreferences): Locale {
        // A missing key or a stored null falls back to en_us, which is passed whole as the
        // language argument.
        val lang = userPref.prefs.getString("LANGUAGE", "en_us") ?: "en_us"
        Timber.d("Locale_lang===$lang")
        val locale = Locale(lang)
        Locale.setDefault(locale)
        return locale
    }

    fun openDashboard(activity: AppCompatActivity) {
        activity.startActivity(
            Intent(activity, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }
}
