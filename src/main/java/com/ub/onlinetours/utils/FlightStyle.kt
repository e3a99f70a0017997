package com.ub.onlinetours.utils

import androidx.annotation.ColorRes
import com.ub.onlinetours.R

/**
 * The style the API gives a flight's type or service class text ("success", "primary", "regular"): its
 * text colour.
 */
enum class FlightStyle(@ColorRes val colorText: Int) {
    SUCCESS(R.color.TextSuccess),
    PRIMARY(R.color.accentColor),
    REGULAR(R.color.TextPrimary),
}
