/*
 * Pairs a filter key and its boolean list parameters with the selected time ranges, which can be
 * reassigned.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import com.ub.onlinetours.di.services.api.models.response.BooleanListParams

data class ItemTimeRange(
    val filterKey: String,
    val params: BooleanListParams,
    var value: List<SelectedTimeRangeModel>
)
