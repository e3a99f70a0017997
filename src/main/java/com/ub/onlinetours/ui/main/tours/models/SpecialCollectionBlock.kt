/*
 * CollectionBlock subtype with the same JSON key mapping and properties as SimpleCollectionBlock;
 * its nested sort params and elements are Parcelable, but the block itself is not.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class SpecialCollectionBlock(
        val id: Int,
        @Json(name = "view_type") var type: String,
        val title: String?,
        val description: String?,
        @Json(name = "cover_image") val image: String?,
        @Json(name = "search_params") val searchParams: SearchParams?,
        val filters: List<Any>,
        @Json(name = "sort_params") val sortParams: SortParams?,
        val elements: List<SimpleBlockElement>) : CollectionBlock()
