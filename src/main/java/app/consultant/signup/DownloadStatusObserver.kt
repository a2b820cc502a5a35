package app.consultant.signup

import android.widget.Toast
import androidx.work.WorkInfo
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.DownloadConsultantData
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import java.util.concurrent.TimeUnit

internal class DownloadStatusObserver<T>(private var context: AddConsultantActivity) : b0.p.s<T> {
    override fun onChanged(value: T?) {
        // Only the last WorkInfo is checked. An empty list does nothing.
        val workInfos : List<WorkInfo> = value as List<WorkInfo>
        val wf : WorkInfo? = workInfos.lastOrNull()

        if(wf != null) {
            if (wf.state == WorkInfo.State.SUCCEEDED) {
                //download is complete
            } else if (wf.state == WorkInfo.State.FAILED) {
                try {
                    // Cancels the previous toast so failures don't stack toasts. Any error from
                    // cancelling is ignored.
                    ToastHolder.toast?.cancel()
                } catch (e: Exception) {
                }
                val toast = Toast.makeText(context, R.string.unable_to_download_please_try_again, Toast.LENGTH_SHORT)
                ToastHolder.toast = toast
                toast?.show()

                // enqueue the download again as unique work that needs a network connection
                val workManager: b0.d0.t = b0.d0.x.l.c(context)
                // Zero initial delay, so the retry runs as soon as the constraints allow.
                val requestBuilder = b0.d0.n.a(DownloadConsultantData::class.java).d(0L, TimeUnit.SECONDS) as b0.d0.n.a
                // The tag differs from the unique-work name used below.
                requestBuilder.c.add("DownloadConsultantDataOneTime")
                val constraintsBuilder = b0.d0.c.a()
                constraintsBuilder.a = b0.d0.m.CONNECTED
                val constraints = b0.d0.c(constraintsBuilder)
                requestBuilder.b.j = constraints
                val request = requestBuilder.a()
                // With KEEP, a pending work under this name stays and this request is dropped, so
                // repeated failures don't queue duplicates.
                workManager.a("DownloadConsultantData", b0.d0.g.KEEP, request as b0.d0.n)
            }
        }
    }

}
