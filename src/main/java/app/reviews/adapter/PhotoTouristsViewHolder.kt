/*
 * Shows the tourist photo strip row. The constructor inflates the layout and wires the photo list
 * to one gallery adapter and a spacing decoration. Each bind then swaps in the item's photos and
 * count. A tap on a photo gives onClickPicture the full photo list and the tapped index, while the
 * progress view calls onClickGallery.
 */
package app.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemTouristPhotosBinding
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import reviews.GalleryAdapter

class PhotoTouristsViewHolder(
    parent: ViewGroup,
    private val onClickPicture: (gallery: List<ReviewGalleryItem>, index: Int) -> Unit,
    private val onClickGallery: () -> Unit
): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tourist_photos, parent, false)) {
    val binding = ItemTouristPhotosBinding.bind(itemView)
    val galleryAdapter = lazy {
        GalleryAdapter()
    }
    fun bind(item: PhotoTouristsItem) {
        with(binding) {
            val gallery = item.gallery
            // An empty gallery only hides the list, and the adapter keeps the photos it last held.
            if (gallery.isEmpty()) photosList.visibility = View.GONE else {
                photosList.visibility = View.VISIBLE
                galleryAdapter.value.replaceItems(gallery)
                // The listener is reassigned on each bind, so a recycled holder reports the
                // gallery of the item it currently shows.
                // A tap on the last photo that stands for the ones left out opens all photos.
                galleryAdapter.value.onItemClick = { item ->
                    if (item.isMoreItem) onClickGallery()
                    else onClickPicture(gallery.map { it.galleryItem }, gallery.indexOf(item))
                }
            }
            // This shows the item's count, not the number of photos in the strip.
            titleText.text = item.count.toString()
            progressView.setOnClickListener {
                onClickGallery()
            }
        }
    }

    /**
     * This block comes after binding and galleryAdapter, so both are already set when it runs.
     */
    init {
        with(binding) {
            val recyclerView = photosList
            recyclerView.adapter = galleryAdapter.value
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            // With the decoration's default mode, the first photo gets 16dp on its left, the last
            // gets 16dp on its right, and gaps between photos are 8dp.
            val edgeSpacing = 16.dpToPx()
            val itemSpacing = 8.dpToPx()
            val spacingItemDecoration = SpacingItemDecoration(edgeSpacing, itemSpacing)
            // The decoration is added only once here, because adding it in bind would stack the
            // offsets on every rebind.
            recyclerView.addItemDecoration(spacingItemDecoration)
        }
    }
}
