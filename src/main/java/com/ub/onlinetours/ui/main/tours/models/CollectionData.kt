/*
 * Groups one collection's identity, search, filter, sort and destination parameters. Filters maps
 * keys to untyped values, so readers must cast them.
 */
package com.ub.onlinetours.ui.main.tours.models

data class CollectionData(
    val id: Int?,
    val type: String,
    val name: String,
    val searchParams: SearchParams?,
    val filters: Map<String, Any>,
    val sortParams: SortParams?,
    val destinationParams: DestinationParams,
    val collectionId: Int,
    val collectionTitle: String
)
