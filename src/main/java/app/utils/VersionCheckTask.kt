/*
 * Fetches the newest version string over HTTP on a background thread, then compares it on the main
 * thread with the installed versionName. latestVersion carries the result from doInBackground to
 * onPostExecute. When the server version is newer, forceUpdate makes it click mView; otherwise a
 * non-cancelable dialog offers the update. A failed fetch leaves latestVersion empty, which parses
 * to null, counts as 0.0.0 and reports no update.
 */
package app.utils

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class VersionCheckTask(var forceUpdate: Boolean, var mView: View) : AsyncTask<Void, Void, Void>() {

    var context: Context? = null
    private var latestVersion: String = ""

    init {
        // context comes from mView, and the !! uses in onPostExecute rely on it being non-null.
        context = mView.context
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            // The app.version.url system property replaces the built-in address when it is set.
            val url = URL(System.getProperty("app.version.url", "https://appversioncontrol.example/index.php?r=versions/get-version&app_id=YOUR_APP_ID"))
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0")
            httpURLConnection.doOutput = true
            val dos = DataOutputStream(httpURLConnection.outputStream)
            dos.writeBytes("")
            dos.flush()
            dos.close()
            val responseCode = httpURLConnection.responseCode
            // Any status other than 200 leaves latestVersion empty.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val `in` = BufferedReader(InputStreamReader(httpURLConnection.inputStream))
                var inputLine: String?
                val response = StringBuffer()
                inputLine = `in`.readLine()
                while (inputLine != null) {
                    // Lines are joined with no separator, so the whole body becomes one version
                    // string.
                    response.append(inputLine)
                    inputLine = `in`.readLine()
                }
                `in`.close()
                latestVersion = response.toString()
                Log.d("versionNumber", latestVersion)
            }
        } catch (e: Exception) {
            // Network errors are only printed, and the task then returns normally.
            e.printStackTrace()
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        try {
            val pm = context!!.packageManager
            val pInfo = pm.getPackageInfo(context!!.packageName, 0)
            val currentVersion = pInfo.versionName
            val versionCurrentHolder = parseVersion(currentVersion)
            val versionLatestHolder = parseVersion(latestVersion)

            val versionNumbersLatest = versionLatestHolder ?: VersionHolder(0,0,0)
            val versionNumbersCurrent = versionCurrentHolder ?: VersionHolder(0,0,0)

            // Compares major, then minor, then build, and only a strictly larger part means an
            // update. For example, latest 2.1.0 against current 2.0.5 gives true at minor, while
            // 2.0.5 against 2.1.0 gives false.
            val hasUpdate = when {
                versionNumbersLatest.major > versionNumbersCurrent.major -> true
                versionNumbersLatest.major == versionNumbersCurrent.major -> when {
                    versionNumbersLatest.minor > versionNumbersCurrent.minor -> true
                    versionNumbersLatest.minor == versionNumbersCurrent.minor -> when{
                        versionNumbersLatest.build > versionNumbersCurrent.build -> true
                        else -> false
                    }
                    else -> false
                }
                else -> false
            }

            if (hasUpdate == true) {
                if (forceUpdate) {
                    // Triggers the click listener of mView instead of showing the dialog.
                    mView.performClick()
                } else {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setTitle("Please download latest version of app")
                    alertDialog.setMessage("Latest Version is available on Play store. Please Upgrade the Application from Play Store.")
                    alertDialog.setCancelable(false)
                    alertDialog.setPositiveButton(android.R.string.yes,
                            UpdateClickListener(this))
                    alertDialog.show()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads "major.minor.build"; missing parts count as 0. Returns null for text that is not
     * numeric parts separated by dots.
     */
    private fun parseVersion(version: String?): VersionHolder? {
        val parts = version?.trim()?.split(".")?.map { it.toIntOrNull() ?: return null } ?: return null
        if (parts.size > 3) return null
        return VersionHolder(parts[0], parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
    }
}
