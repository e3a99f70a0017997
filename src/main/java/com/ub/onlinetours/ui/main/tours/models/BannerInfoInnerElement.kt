/*
 * Leaf banner block with title, description, image and an optional ButtonBanner.
 */
package com.ub.onlinetours.ui.main.tours.models

import androidx.annotation.Keep

@Keep
data class BannerInfoInnerElement(
    val id: Int,
    val title: String?,
    val description: String?,
    val image: String?,
    val button: ButtonBanner?
)
