/*
 * Holds the views of one incentive row, looked up once when the holder is built, plus the
 * subscriptions tied to that row. Each view is nullable because the as? cast yields null when an
 * id is absent or belongs to another view type, so callers reach the views through safe calls.
 */
package app.incentive.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.disposables.CompositeDisposable

class IncentiveViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Belongs to this row; the adapter clears it on each bind to drop lookups for the previous
     * item.
     */
    val disposables = CompositeDisposable()

    /**
     * Expiry badge that the payment-date lookup consumers show or hide.
     */
    val infoIcon: ImageView? = itemView.findViewById<View>(R.id.iv_info) as? ImageView
    val leadName: TextView? = itemView.findViewById<View>(R.id.tvLeadName) as? TextView
    val amountReleased: TextView? = itemView.findViewById<View>(R.id.tvAmountReleased) as? TextView
    val dateReferOn: TextView? = itemView.findViewById<View>(R.id.tvDateReferOn) as? TextView
    val course: TextView? = itemView.findViewById<View>(R.id.tvCourse) as? TextView

    /**
     * Each phase has a percent view, a title view and a hint view, and the adapter colours all
     * three together.
     */
    val admittedPercentView: TextView? = itemView.findViewById<View>(R.id.tvAdmitted) as? TextView
    val admittedTitleView: TextView? = itemView.findViewById<View>(R.id.textView15) as? TextView
    val hintAdmittedView: TextView? = itemView.findViewById<View>(R.id.textView11) as? TextView

    val ojtPercentView: TextView? = itemView.findViewById<View>(R.id.tvOjt) as? TextView
    val ojtTitleView: TextView? = itemView.findViewById<View>(R.id.textView22) as? TextView
    val hintOjtView: TextView? = itemView.findViewById<View>(R.id.textView12) as? TextView

    val gradPercentView: TextView? = itemView.findViewById<View>(R.id.tvGraduated) as? TextView
    val gradTitleView: TextView? = itemView.findViewById<View>(R.id.textView19) as? TextView
    val hintGradView: TextView? = itemView.findViewById<View>(R.id.textView13) as? TextView

    val tentativeEarning: TextView? = itemView.findViewById<View>(R.id.tvTentativeEarning) as? TextView

    /**
     * Null entries are skipped, and each colour is resolved from that view's own resources.
     */
    fun paintBlack(vararg items: TextView?) {
        items.iterator().forEach { item ->
            item?.setTextColor(ResourcesCompat.getColor(item.resources, R.color.black, null))
        }
    }
}
