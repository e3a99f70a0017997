package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class WithCoverCollectionBlock(
    val id: Int,
    @i(name = "view_type")
    var type: String,
    val title: String?,
    val description: String?,
    @i(name = "cover_image")
    val image: String?,
    @i(name = "search_params")
    val searchParams: SearchParams?,
    val filters: List<Any>,
    @i(name = "sort_params")
    val sortParams: SortParams?,
    @i(name = "destination_params")
    val destinationParams: DestinationParams?,
    val price: Int?
) : CollectionBlock()
