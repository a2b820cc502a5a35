/*
 * Binds a paged list of ConsultantPagingView items into consultant rows. Each submitted PagedList
 * goes to the differ built in the companion object, which compares old and new items off the main
 * thread. onBindViewHolder then fills a ConsultantViewHolder from the item at that position, or
 * resets the holder while that position is still a placeholder.
 */
package app.consultant.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenrilin.tmf.smart_academy.R
import app.data.consultant.ConsultantPagingView
import app.util.DateParser

class ConsultantListAdapter :
    PagedListAdapter<ConsultantPagingView, ConsultantViewHolder>(differ) {

    override fun onBindViewHolder(holder: ConsultantViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded; its row shows the placeholder
        // photo and no texts until the item loads.
        getItem(position)?.run {
            // The placeholder icon shows until the photo arrives. dontAnimate skips Glide's
            // fade-in, and DiskCacheStrategy.ALL keeps both the fetched and the resized image on
            // disk for later binds.
            holder.photoView?.let {
                Glide.with(it)
                    .load(photo)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it)
            }
            holder.nameView?.text = name
            holder.sinceView?.text = DateParser.toDayMonthYearString(DateParser.parseDate(createAt))
            holder.academyView?.text = academyName

        } ?: holder.run {
            // Clearing cancels any load still pending for this recycled view, so an earlier item's
            // photo cannot arrive over a placeholder row.
            photoView?.let { Glide.with(it).clear(it); it.setImageResource(R.drawable.ic_user) }
            arrayOf(nameView, sinceView, academyView).forEach { it?.text = null }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsultantViewHolder =
        ConsultantViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_consultant_list, parent, false)
        )


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ConsultantPagingView>() {
            override fun areContentsTheSame(
                oldItem: ConsultantPagingView,
                newItem: ConsultantPagingView
            ): Boolean =
                oldItem == newItem

            // Rows are matched by txnId, so an item whose other fields change is rebound in place
            // instead of being removed and inserted.
            override fun areItemsTheSame(
                oldItem: ConsultantPagingView,
                newItem: ConsultantPagingView
            ): Boolean =
                oldItem.txnId == newItem.txnId
        }
        private val differ: AsyncDifferConfig<ConsultantPagingView> =
            AsyncDifferConfig.Builder<ConsultantPagingView>(
                diffCallback
            ).build()
    }


}
