package com.ub.onlinetours.ui.main.tours.models

import E5.i
import androidx.annotation.Keep

@Keep
data class WithCoverCollectionBlock(
    val id: Int,
    @field:i(name = "view_type")
    var type: String,
    val title: String?,
    val description: String?,
    @field:i(name = "cover_image")
    val image: String?,
    @field:i(name = "search_params")
    val searchParams: SearchParams?,
    val filters: List<Any>,
    @field:i(name = "sort_params")
    val sortParams: SortParams?,
    @field:i(name = "destination_params")
    val destinationParams: DestinationParams?,
    val price: Int?
) : CollectionBlock()
