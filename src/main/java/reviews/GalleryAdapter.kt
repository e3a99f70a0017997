/*
 * Binds review gallery photos into card views and loads each preview with Coil. When an item is a
 * more item, the preview is blurred and a count text is shown over it. Taps are reported through
 * onItemClick.
 */
package reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import coil.transform.BlurTransformation
import com.ub.onlinetours.ui.reviews.models.GalleryUiItem
import ui.common.adapter.BaseItemAdapter

/** The photos of a review or of the tourists' photos row; the moreCount text sits on the last one shown. */
class GalleryAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, taps on photos do nothing.
     */
    var onItemClick: ((item: GalleryUiItem) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as GalleryItemViewHolder
        val item = holder.adapter.getItem(position) as GalleryUiItem
        if (item.isMoreItem) {
            holder.binding.title.visibility = View.VISIBLE
            // moreCount fills the format argument of more_info_message.
            holder.binding.title.text =
                holder.binding.root.context.getString(R.string.more_info_message, item.moreCount)
            holder.image.load(item.galleryItem.preview?.url) {
                placeholder(R.drawable.gallery_placeholder)
                error(R.drawable.offers_placeholder)
                transformations(BlurTransformation(holder.image.context))
            }
        } else {
            // The title is set to GONE rather than just emptied, so a holder reused after a more
            // item loses the count text.
            holder.binding.title.visibility = View.GONE
            holder.image.load(item.galleryItem.preview?.url) {
                placeholder(R.drawable.gallery_placeholder)
                error(R.drawable.offers_placeholder)
            }
        }
        // The listener is set on each bind so that a recycled holder reports its current item, not
        // an earlier one.
        holder.image.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        return GalleryItemViewHolder(this, view)
    }

    /** A tap on the photo at [position], as on its image. */
    fun onClick(position: Int) {
        onItemClick?.invoke(getItem(position) as GalleryUiItem)
    }

    fun setGallery(gallery: List<ReviewGalleryItem>) {
        // Every item is a plain photo, with isMoreItem false and moreCount 0, so no blurred count
        // card appears.
        replaceItems(gallery.map { GalleryUiItem(it, false, 0) })
    }
}
