package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Same fields as SpecialCollectionBlock. type is the only var, so it can be changed after
 * construction.
 */
@Keep
data class SimpleCollectionBlock(
        val id: Int,
        @i(name = "view_type") var type: String,
        val title: String?,
        val description: String?,
        @i(name = "cover_image") val image: String?,
        @i(name = "search_params") val searchParams: SearchParams?,
        val filters: List<Any>,
        @i(name = "sort_params") val sortParams: SortParams?,
        val elements: List<SimpleBlockElement>) : CollectionBlock()
