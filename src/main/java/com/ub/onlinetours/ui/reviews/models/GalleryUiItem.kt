package com.ub.onlinetours.ui.reviews.models

import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import ui.common.adapter.ListItem

/**
 * One photo of the tourists' photos row; the last one shown can stand for the photos left out
 * ([isMoreItem], with their count).
 */
data class GalleryUiItem(
    val galleryItem: ReviewGalleryItem,
    val isMoreItem: Boolean = false,
    val moreCount: Int = 0,
) : ListItem {
    override val itemId: Int
        get() = galleryItem.itemId
}
