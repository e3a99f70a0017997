/*
 * Button text and link for a banner block; either may be null.
 */
package com.ub.onlinetours.ui.main.tours.models

import androidx.annotation.Keep

@Keep
data class ButtonBanner(
    val text: String?,
    val link: String?
)
