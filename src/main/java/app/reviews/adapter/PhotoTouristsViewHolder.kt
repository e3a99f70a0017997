package app.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiViewBinding
import app.util.dimension
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import reviews.GalleryAdapter

class PhotoTouristsViewHolder(
    parent: ViewGroup,
    private val onClickPicture: (gallery: List<ReviewGalleryItem>, index: Int) -> Unit,
    private val onClickGallery: () -> Unit
): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media_reviews, parent, false)) {
    val binding = MultiViewBinding.bind(itemView)
    /**
     * init reads value, so the adapter is created together with the holder.
     */
    val galleryAdapter = lazy {
        GalleryAdapter()
    }
    fun bind(item: PhotoTouristsItem) {
        with(binding) {
            val gallery = item.gallery
            // An empty gallery only hides the list. The adapter keeps its old items until the next
            // non-empty bind.
            if (gallery.isEmpty()) photosList.visibility = View.GONE else {
                photosList.visibility = View.VISIBLE
                galleryAdapter.value.replaceItems(gallery)
                // The listener is reassigned on each bind, so a recycled holder reports the
                // gallery of the item it currently shows.
                galleryAdapter.value.onItemClickListener = { _, index ->
                    onClickPicture(gallery, index)
                }
            }
            titleText.text = item.count.toString()
            progressView.setOnClickListener {
                onClickGallery()
            }
        }
    }

    init {
        with(binding) {
            val recyclerView = photosList
            recyclerView.adapter = galleryAdapter.value
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            val edgeSpacing = dimension(16)
            val itemSpacing = dimension(8)
            // The default mode 0 puts dimension(16) at both ends of the row and dimension(8)
            // between items.
            val spacingItemDecoration = SpacingItemDecoration(edgeSpacing, itemSpacing)
            // The decoration is added once here. Adding it in bind would stack offsets on every
            // rebind.
            recyclerView.addItemDecoration(spacingItemDecoration)
        }
    }
}
