/*
 * Shows a beneficiary's name and photo from a (name, path) pair emitted by LiveData: the name goes
 * to the text view, and Glide loads the second item as a URL or as a local file path into the
 * circular image view.
 */
package app.dashboard

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.zenrilin.tmf.smart_academy.R
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class BeneficiaryImageObserver<T>(val txtBeneficiaryView: AppCompatTextView?, val imgBeneficiaryView: CircleImageView?) : Observer<T> {
    override fun onChanged(t: T) {
        // Any value that is not a Pair throws ClassCastException here.
        val detail = t as Pair<*, *>
        txtBeneficiaryView?.text = detail.first as CharSequence?
        if (imgBeneficiaryView != null) {
            // An empty path leaves the current image in place; a null second item throws.
            if ((detail.second as CharSequence).length > 0) {
                if ((detail.second as String).startsWith("https", true))
                    Glide.with(imgBeneficiaryView).load(detail.second as String).dontAnimate().placeholder(R.drawable.ic_user).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgBeneficiaryView)
                else
                    // Local files get a time based signature so a changed photo is not served from cache
                    Glide.with(imgBeneficiaryView).load(File(detail.second as String)).signature(ObjectKey(System.currentTimeMillis().toString())).dontAnimate().placeholder(R.drawable.ic_user).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgBeneficiaryView)
            }
        }
    }

}
