/*
 * Watches the list of WorkInfo for the consultant-data download and reacts only to the last
 * entry's state. SUCCEEDED does nothing. FAILED shows a retry toast and enqueues a fresh one-time
 * DownloadConsultantData request, with a tag, no initial delay and a connected-network constraint.
 * It is enqueued as unique work named "DownloadConsultantData" with KEEP, so if work under that
 * name is still pending or running, the new request is dropped rather than duplicated.
 */
package app.consultant.signup

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.DownloadConsultantData
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import java.util.concurrent.TimeUnit

internal class DownloadStatusObserver<T>(private var context: AddConsultantActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        // The unchecked cast assumes a List<WorkInfo>; an empty list leaves workInfo null, so
        // nothing happens.
        val workInfos : List<WorkInfo> = value as List<WorkInfo>
        val workInfo : WorkInfo? = workInfos.lastOrNull()

        if(workInfo != null) {
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                //download is complete
            } else if (workInfo.state == WorkInfo.State.FAILED) {
                try {
                    // The toast held in ToastHolder is cancelled before the new one replaces it;
                    // any exception from cancel is swallowed.
                    ToastHolder.toast?.cancel()
                } catch (e: Exception) {
                }
                val toast = Toast.makeText(context, R.string.unable_to_download_please_try_again, Toast.LENGTH_SHORT)
                ToastHolder.toast = toast
                toast?.show()

                // enqueue the download again as unique work that needs a network connection
                val workManager: WorkManager = WorkManager.getInstance(context)
                val requestBuilder = OneTimeWorkRequest.Builder(DownloadConsultantData::class.java).setInitialDelay(0L, TimeUnit.SECONDS)
                requestBuilder.addTag("DownloadConsultantDataOneTime")
                val constraintsBuilder = Constraints.Builder()
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
                val constraints = constraintsBuilder.build()
                requestBuilder.setConstraints(constraints)
                val request = requestBuilder.build()
                workManager.enqueueUniqueWork("DownloadConsultantData", ExistingWorkPolicy.KEEP, request)
            }
        }
    }

}
