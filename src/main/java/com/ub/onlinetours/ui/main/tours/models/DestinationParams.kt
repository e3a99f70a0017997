/*
 * Carries a destination type and its id list, which Moshi maps from the JSON keys destination_type
 * and destination_ids.
 */
package com.ub.onlinetours.ui.main.tours.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DestinationParams(
    @Json(name = "destination_type") val type: String,
    @Json(name = "destination_ids") val ids: List<Int>
) : Parcelable
