/*
 * Holds a titled block list with an image URL, parcelable across Android components and read from
 * JSON.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TalnoTroDetailsResponse(
    val title: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    val blocks: List<BlockMilesModelResponse>?
) : Parcelable
