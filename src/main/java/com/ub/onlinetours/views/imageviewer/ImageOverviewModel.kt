package com.ub.onlinetours.views.imageviewer

/**
 * One picture of the full-screen viewer: the picture and its caption, and whether the viewer offers
 * to download it.
 */
data class ImageOverviewModel(
    val imageDetail: ImageOverviewItemModel,
    val showDownloadButton: Boolean,
)

/** A picture's address and its caption (none when null). */
data class ImageOverviewItemModel(
    val image: String,
    val title: String?,
)
