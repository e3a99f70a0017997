/*
 * Records whether the gallery list is being moved by the user's drag and, only during such
 * scrolls, moves the category strip to the category of the first visible photo.
 * onScrollStateChanged sets the fragment's galleryScrollFromUser flag, which onScrolled reads.
 */
package com.ub.onlinetours.ui.hotelgallery

import androidx.recyclerview.widget.RecyclerView

class GalleryScrollListener(val gallery: HotelGalleryFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView,  newState: Int) {

        // Settling keeps the earlier value, so a fling after a drag still syncs, while scrolls
        // started in code do not move the strip.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            gallery.galleryScrollFromUser = false
        else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            gallery.galleryScrollFromUser = true
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        with(gallery) {

            if (galleryLayoutManager == null)
                return

            if (!galleryScrollFromUser)
                return

            // The first visible photo decides the category.
            val position = galleryLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

            if (position == RecyclerView.NO_POSITION || galleryModel?.items?.get(position) == null)
                return

            // Keep the category strip in sync with the photo the user scrolled to
            if (galleryModel?.items?.get(position)!!.position != categoriesAdapter.currentSelectedPosition) {
                // The item's own position field holds the category index, not its place in the
                // list.
                categoriesAdapter.setSelectedIndex(galleryModel?.items?.get(position)!!.position)
                requestScrollCategory(galleryModel?.items?.get(position)!!.position)
            }
        }
    }
}
