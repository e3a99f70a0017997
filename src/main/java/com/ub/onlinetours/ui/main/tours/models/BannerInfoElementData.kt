/*
 * Top-level banner info with an image, nesting BannerInfoElement groups; blocks defaults to empty.
 */
package com.ub.onlinetours.ui.main.tours.models

import androidx.annotation.Keep

@Keep
data class BannerInfoElementData(
    val id: Int,
    val title: String?,
    val image: String?,
    val blocks: List<BannerInfoElement>? = emptyList()
)
