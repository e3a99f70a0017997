package reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.ui.reviews.models.GalleryUiItem
import imagelisteners.ImageLoadListener
import imageloading.ImageTransformation
import listeners.PositionClickListener
import ui.common.adapter.BaseItemAdapter

class GalleryAdapter : BaseItemAdapter() {
    var onItemClick: ((item: GalleryUiItem) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GalleryItemViewHolder
        // holder.adapter is this adapter, since onCreateViewHolder passes this.
        val item = holder.adapter.getItem(position) as GalleryUiItem
        // Reused holders may carry the other state, so each branch sets the overlay visibility
        // explicitly.
        if (item.isMoreItem) {
            holder.binding.moreCount.visibility = View.VISIBLE
            holder.binding.moreCount.text =
                holder.binding.root.context.getString(R.string.more_info_message, item.moreCount)
            holder.image.load(item.galleryItem.preview?.url) {
                placeholder(R.drawable.gallery_placeholder)
                error(R.drawable.offers_placeholder)
                transformations(ImageTransformation(holder.image.context))
            }
        } else {
            holder.binding.moreCount.visibility = View.GONE
            holder.image.load(item.galleryItem.preview?.url) {
                placeholder(R.drawable.gallery_placeholder)
                error(R.drawable.offers_placeholder)
                listener(ImageLoadListener(16))
            }
        }
        // The bind-time position is captured, so it goes stale if items move without a rebind.
        holder.image.setOnClickListener(PositionClickListener(position, 4, holder.adapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        return GalleryItemViewHolder(this, view)
    }

    fun setGallery(gallery: List<ReviewGalleryItem>) {
        // Every item is marked as not a more item with count 0, so the overlay stays hidden.
        replaceItems(gallery.map { GalleryUiItem(it, false, 0) })
    }
}
