/*
 * Parcelable pairing of display text with a FlightStyle, passable through Android Bundles or
 * Intents.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.ub.onlinetours.utils.FlightStyle

@Parcelize
data class FlightCommonType(
    val text: String,
    val style: FlightStyle
) : Parcelable
