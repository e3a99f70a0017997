/*
 * Drives the bottom search dialog: it keeps a TypeSearch for the view, records metrica context,
 * and on a search change either reopens the search or jumps to a hotel. Call setSearchMetricaModel
 * before the view first attaches, because onFirstViewAttach sends the show event from
 * searchMetricaModel and would otherwise send the default model's values. Both metrica events map
 * the dialog type to an event name and fall back to the search-screen name. A change made from the
 * search screen also saves the tab's state to history.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.utils.isNullOrZero
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.searchparams.models.SearchMetricaModel
import app.account.sync.HistoryRepository
import app.account.sync.SearchHistoryRepository
import searchmetrica.MetricaEventSearchScreen
import app.mvp.views.SearchTypeView

class ToursSearchBottomDialogPresenter(
    private val metricaEventSearchScreen: MetricaEventSearchScreen,
    private val historyRepository: HistoryRepository,
) : BasePresenter<SearchTypeView>() {

    /**
     * Starts as the default model; only setSearchMetricaModel replaces it, and both events read
     * it.
     */
    private var searchMetricaModel = SearchMetricaModel()
    private var typeSearch: TypeSearch? = null

    /**
     * Does nothing until setTypeSearch has stored a value.
     */
    fun initTypeSearch() {
        typeSearch?.let {
            viewState.setTypeSearch(it)
        }
    }

    fun setTypeSearch(typeSearch: TypeSearch) {
        this.typeSearch = typeSearch
    }

    override fun onFirstViewAttach() {
        sendEventShowDialogSearch()
    }

    /**
     * Any type other than SEARCH_SCREEN, null included, only calls onSearchChange; the history and
     * hotel steps run only for the search screen.
     */
    fun changeSearch(type: SearchDialogType?) {
        if (type != SearchDialogType.SEARCH_SCREEN) {
            viewState.onSearchChange()
        } else {
            val state = getAppFeature().getCurrentState()
            // For a hotel arrival the state is committed without a history item, saved with its
            // ticketType, and the view opens the first selected hotel; an empty selection throws
            // at index 0.
            if (state.arrivalRegionType == "Hotel") {
                updateSearchState(state, false)
                saveSearchParamsToHistory(state.ticketType)
                viewState.onSearchChangeToHotel(
                    state.selectedArrivalId[0],
                    state.selectedArrivalName[0],
                )
            } else {
                viewState.onSearchChange()
            }

            // Ensure current search params are saved to main search screen history
            saveSearchParamsToMainHistory()
        }
    }

    fun setSearchMetricaModel(
        type: SearchDialogType?,
        hotelId: Int?,
        hotelName: String?,
        hotelEntryPointType: String?,
    ) {
        // Positional copy, so the argument order must match the model's constructor. A missing or
        // zero id (the dialog's placeholder for none) is stored as null.
        searchMetricaModel = searchMetricaModel.copy(
            type,
            if (isNullOrZero(hotelId)) null else hotelId,
            hotelName,
            hotelEntryPointType,
        )
    }

    /**
     * Reports a search started from the dialog; HOTEL_SCREEN, for example, sends
     * SEARCH_TOURS_HOTEL_SCREEN, and null falls back to the search-screen name. The cast throws
     * ClassCastException for any other MetricaEventSearchScreen.
     */
    fun sendEventStartSearchFromDialog() {
        (metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventSearchScreenHotelEntryPoint(
            hotelId = searchMetricaModel.hotelId,
            eventName = when(searchMetricaModel.searchDialogType) {
                SearchDialogType.SEARCH_SCREEN -> "SEARCH_HOTELS_SEARCH_SCREEN"
                SearchDialogType.HOTEL_SCREEN -> "SEARCH_TOURS_HOTEL_SCREEN"
                SearchDialogType.TOURS_SCREEN -> "SEARCH_TOURS_TOURS_LIST_SCREEN"
                else -> "SEARCH_HOTELS_SEARCH_SCREEN"
            },
            hotelName = searchMetricaModel.hotelName,
            entryPoint = searchMetricaModel.hotelEntryPointType
        )
    }

    /**
     * Same mapping for the show event, which onFirstViewAttach sends once per presenter.
     */
    private fun sendEventShowDialogSearch() {
        (metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventSearchScreenHotelEntryPoint(
            hotelId = searchMetricaModel.hotelId,
            eventName = when(searchMetricaModel.searchDialogType) {
                SearchDialogType.SEARCH_SCREEN -> "VISIT_SEARCH_IN_NAVBAR_SEARCH_SCREEN"
                SearchDialogType.HOTEL_SCREEN -> "VISIT_SEARCH_IN_NAVBAR_HOTEL_SCREEN"
                SearchDialogType.TOURS_SCREEN -> "VISIT_SEARCH_IN_NAVBAR_TOURS_LIST_SCREEN"
                else -> "VISIT_SEARCH_IN_NAVBAR_SEARCH_SCREEN"
            },
            hotelName = searchMetricaModel.hotelName,
            entryPoint = searchMetricaModel.hotelEntryPointType
        )
    }

    /**
     * Save search parameters to main search screen history
     */
    private fun saveSearchParamsToMainHistory() {
        // Reads the state for tab null rather than getCurrentState; the cast throws
        // ClassCastException unless historyRepository is a SearchHistoryRepository.
        val state = getAppFeature().getStateForTab(null)
        (historyRepository as SearchHistoryRepository).saveSearchHistory(state)
    }
}
