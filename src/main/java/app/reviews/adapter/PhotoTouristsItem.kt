/*
 * Holds the tourist photo strip for the review list: its photos, plus a total count that is shown
 * as the strip's header text.
 */
package app.reviews.adapter

import com.ub.onlinetours.ui.reviews.models.GalleryUiItem
import com.ub.onlinetours.ui.reviews.models.ReviewItemId

data class PhotoTouristsItem(
    val gallery: List<GalleryUiItem>,
    val count: Int
) : ReviewListItem() {
    override val type: ReviewItemId = ReviewItemId.PHOTO_TOURISTS
    /**
     * An Int's hashCode is the value itself, so every such item shares one id, equal to its type
     * id.
     */
    override val itemId: Int
        get() = type.id.hashCode()

    override fun toString(): String = "PhotoTourists(gallery=$gallery, count=$count)"
}
