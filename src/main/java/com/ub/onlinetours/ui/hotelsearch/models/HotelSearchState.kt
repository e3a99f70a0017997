/*
 * Holds one hotel search's state in a data class, bundling the search parameters, chosen values,
 * loaded results, paging count, sort field and order, filters and status flags.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

@Keep
data class HotelSearchState(
    val searchParameters: SearchParametersState,
    val selectedParameters: List<StateSelectedParameter>,
    var availableTours: List<HotelSearchItem> = emptyList(),
    val pagesCount: Int? = null,
    val sorting: String = "popularity",
    val filterParameters: List<SearchFilterRequestModel> = mutableListOf(),
    val isLoading: Boolean = false,
    var isCollectionMode: Boolean = false,
    val searchId: String? = null,
    val departureNameFrom: String? = null,
    val count: Int = 0,
    val order: String = "desc",
    val availableFilters: List<SearchFiltersItem>? = null,
    val fastFilters: List<SearchFiltersItem>? = null,
    val tooSmall: Boolean = false,
    val searchStatus: String? = null,
    val email: String? = null
) {

    /**
     * One chosen value paired with the step number it was picked at.
     */
    @Keep
    data class StateSelectedParameter(
        val value: String,
        val step: Int,
    )
}
