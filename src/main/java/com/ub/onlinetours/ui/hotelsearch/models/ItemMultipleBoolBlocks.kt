/*
 * Pairs a filter key with its boolean block parameters and the filter item it refers to; only
 * itemRef can be reassigned.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import com.ub.onlinetours.di.services.api.models.response.BooleanListParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

data class ItemMultipleBoolBlocks(
    val filterKey: String,
    val blocks: BooleanListParams,
    var itemRef: SearchFiltersItem.MultipleBooleanBlocksListFilterItem
)
