/*
 * Handles a click in the language picker. It saves the chosen language code, rebuilds the locale
 * from preferences, records it in LocaleManager and restarts on the dashboard. The save must come
 * first because loadLocale reads the value straight back.
 */
package app.locale

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class LanguageClickListener(
    private val prefs: UserPreferences,
    private val activity: AppCompatActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, choice: Int) {
        // Choices outside 0 to 4 save nothing, so the stored language is reloaded unchanged.
        when (choice) {
            0 -> prefs.saveString("LANGUAGE", "en_us")
            1 -> prefs.saveString("LANGUAGE", "hi")
            2 -> prefs.saveString("LANGUAGE", "pa")
            3 -> prefs.saveString("LANGUAGE", "mr")
            4 -> prefs.saveString("LANGUAGE", "te")
        }
        val locale = LocaleManager.loadLocale(activity, prefs)
        LocaleManager.currentLanguage = locale
        LocaleManager.wrapContext(activity, locale)
        LocaleManager.openDashboard(activity)
    }
}
