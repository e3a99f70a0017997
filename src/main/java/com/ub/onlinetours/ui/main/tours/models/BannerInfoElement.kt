/*
 * Titled group of inner banner blocks; blocks defaults to an empty list but may be null.
 */
package com.ub.onlinetours.ui.main.tours.models

import androidx.annotation.Keep

@Keep
data class BannerInfoElement(
    val id: Int,
    val title: String?,
    val blocks: List<BannerInfoInnerElement>? = emptyList()
)
