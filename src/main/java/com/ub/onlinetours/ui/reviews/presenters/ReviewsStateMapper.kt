/*
 * Builds the item list a ReviewViewModel displays from a ReviewsState: an optional photo block
 * first, then one item per review in state order.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewUrl
import com.ub.onlinetours.ui.reviews.models.GalleryUiItem
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel
import com.ub.onlinetours.ui.reviews.models.ReviewsState
import app.reviews.adapter.PhotoTouristsItem
import app.reviews.adapter.ReviewDataItem
import mapping.toReviewModel

// Helper: маппер State → ViewModel
object ReviewsStateMapper {
    @JvmStatic
    fun toViewModel(state: ReviewsState) = ReviewViewModel(items = buildList {
        // With an empty gallery no photo block is added, so the list holds only review items.
        if (state.gallery.isNotEmpty()) {
            val galleryItems = state.gallery.map { photo ->
                ReviewGalleryItem(
                    null,
                    preview = ReviewUrl(photo.preview),
                    original = ReviewUrl(photo.large),
                    reviewId = photo.reviewId
                )
            }
            // Показываются первые 10 фото, 11-е помечается числом оставшихся
            val photos = if (galleryItems.size <= 10) {
                galleryItems.map { GalleryUiItem(galleryItem = it) }
            } else {
                buildList<GalleryUiItem> {
                    addAll(galleryItems.take(10).map { GalleryUiItem(galleryItem = it) })
                    // With 15 photos, items 0 to 9 are plain, item 10 is flagged with 5, and
                    // photos after index 10 are dropped.
                    add(GalleryUiItem(galleryItems[10], true, galleryItems.size - 10))
                }
            }
            // count carries the full gallery size, not the number of displayed photo items.
            add(
                PhotoTouristsItem(
                    gallery = photos,
                    count = state.gallery.size
                )
            )
        }
        addAll(state.reviews.map { review ->
             ReviewDataItem(
                reviewModel = review.toReviewModel()
            )

        })
    })
}
