/*
 * Moshi model for a collection block with a cover image, one kind of CollectionBlock; @Json maps
 * snake_case JSON keys onto the properties, and type is the only property that can be reassigned.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class WithCoverCollectionBlock(
    val id: Int,
    @Json(name = "view_type")
    var type: String,
    val title: String?,
    val description: String?,
    @Json(name = "cover_image")
    val image: String?,
    @Json(name = "search_params")
    val searchParams: SearchParams?,
    val filters: List<Any>,
    @Json(name = "sort_params")
    val sortParams: SortParams?,
    @Json(name = "destination_params")
    val destinationParams: DestinationParams?,
    val price: Int?
) : CollectionBlock()
