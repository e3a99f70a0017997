/*
 * Moshi model of a collection block whose JSON keys view_type, cover_image, search_params and
 * sort_params map to differently named properties; type is mutable after parsing.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class SimpleCollectionBlock(
        val id: Int,
        @Json(name = "view_type") var type: String,
        val title: String?,
        val description: String?,
        @Json(name = "cover_image") val image: String?,
        @Json(name = "search_params") val searchParams: SearchParams?,
        val filters: List<Any>,
        @Json(name = "sort_params") val sortParams: SortParams?,
        val elements: List<SimpleBlockElement>) : CollectionBlock()
