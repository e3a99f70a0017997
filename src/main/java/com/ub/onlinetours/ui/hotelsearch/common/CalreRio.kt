/*
 * Carries one nullable price, transport, duration and miles-discount record, Parcelable for
 * Android bundles and encodable with kotlinx.serialization.
 */
package com.ub.onlinetours.ui.hotelsearch.common

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class CalreRio(
    val price: Int?,
    val transportType: String?,
    val duration: Int?,
    val milesDiscount: Int?,
    val priceWithMilesDiscount: Int?
) : Parcelable
