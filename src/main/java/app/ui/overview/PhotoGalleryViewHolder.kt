/*
 * Shows a gallery block as a swipeable pager with a scrolling indicator, or a placeholder image
 * when there are no pictures. The pager adapter and its tap listener are made once per holder. The
 * listener reads the block from galleryBlock at tap time, so it sends the pictures of the block
 * bound most recently.
 */
package app.ui.overview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import app.tours.adapters.ToursAdapter

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PhotoGalleryBlock

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PhotoGalleryViewHolder(
    itemView: View,
    onClickImageItem: (List<String>, Int, (Int) -> Unit) -> Unit
) : BaseViewHolder(itemView) {
    val photoGallery = itemView.findViewById<ViewPager2>(R.id.item_photo_gallery_block_view)!!
    private val indicator = itemView.findViewById<ScrollingPagerIndicator>(R.id.item_photo_gallery_indicator)!!
    private val emptyImage = itemView.findViewById<ImageView>(R.id.item_photo_gallery_empty_image)!!
    /**
     * Null until the first bind; a tap before that sends an empty list.
     */
    var galleryBlock: PhotoGalleryBlock? = null
    private val indicatorContainer = itemView.findViewById<LinearLayout>(R.id.indicator_container)!!
    private val galleryAdapter =
        // A tap opens the block's pictures at that position; the viewer moves the pager back to
        // the picture it closes on.
        ToursAdapter(PhotoClickListener { position, _ ->
            onClickImageItem(galleryBlock?.items.orEmpty(), position) { photoGallery.setCurrentItem(it, false) }
        })

    init {
        photoGallery.adapter = galleryAdapter
        indicator.attachToPager(photoGallery)
    }

    override fun bind(model: Any) {
        model as PhotoGalleryBlock
        galleryBlock = model
        // Null or empty items show the placeholder and hide both the pager and the indicator.
        if (model.items.isNullOrEmpty()) {
            emptyImage.visibility = View.VISIBLE
            photoGallery.visibility = View.GONE
            indicatorContainer.visibility = View.GONE
        } else {
            emptyImage.visibility = View.GONE
            photoGallery.visibility = View.VISIBLE

            // A single picture needs no page indicator.
            if (model.items.size == 1) indicatorContainer.visibility = View.GONE
            else indicatorContainer.visibility = View.VISIBLE
            galleryAdapter?.setPictures(model.items)
            // The indicator is attached again after the pictures are replaced on each non-empty
            // bind.
            indicator.attachToPager(photoGallery)
        }
    }
}
