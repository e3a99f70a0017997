/*
 * Parcelable baggage display data; every field defaults, so an empty instance means unknown
 * availability.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaggageModel(
    val weight: String? = null,
    val colorText: Int? = null,
    val availability: BaggageType = BaggageType.UNKNOWN
) : Parcelable
