/*
 * Holds the hotel search results screen state in one StateFlow. It starts from the constructor
 * arguments, with no tours and loading off. Callers read state and change it only through update.
 * refs is an atomic counter kept alongside the state.
 */
package com.ub.onlinetours.di.manager.stores

import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Хранение состояния экрана «результаты поиска отелей».
 */
class HotelSearchStore(
    selectedParameters: List<HotelSearchState.StateSelectedParameter>,
    searchParams: SearchParametersState,
    sorting: String,
    order: String,
    searchId: String,
    filterParameters: List<SearchFilterRequestModel>
) {

    /**
     * Coroutines in this scope run on the main thread.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + job)

    internal val refs = AtomicInteger(0)

    private val _state = MutableStateFlow(
        HotelSearchState(
            searchParameters = searchParams,
            selectedParameters = selectedParameters,
            availableTours = emptyList(),
            sorting = sorting,
            filterParameters = filterParameters,
            isLoading = false,
            searchId = searchId,
            order = order
        )
    )
    val state: StateFlow<HotelSearchState> = _state

    /**
     * The reducer gets the current state and must return the whole next state. Collectors are
     * notified only when the new value differs from the old one by equals, because StateFlow drops
     * equal values.
     */
    fun update(reducer: (HotelSearchState) -> HotelSearchState) {
        _state.value = reducer(_state.value)
    }
}
