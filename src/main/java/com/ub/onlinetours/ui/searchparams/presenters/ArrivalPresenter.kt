package com.ub.onlinetours.ui.searchparams.presenters

import app.listeners.TravelFormatter
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import app.mvp.views.ArrivalsView
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.search.di.SearchParamsComponent
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.ArrivalHeaderItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalItem
import com.ub.onlinetours.ui.searchparams.models.HistoryItem
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import app.di.PresentersModule
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenterScope
import search.di.SearchParamsModule
import kotlin.properties.Delegates

/**
 * Destination search of the search parameters: with no query it offers the recent searches and the
 * popular destinations from the departure city, with a query the matching countries, regions and
 * hotels (GET v1/destinations). A chosen destination is written to the search state being edited.
 */
class ArrivalPresenter(isEdit: Boolean) : BasePresenter<ArrivalsView>() {

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    // The search-parameter component is built on first use and shared with the other sheets.
    init {
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            AppComponentRegistry.searchParamsComponent = SearchParamsComponent(AppComponentRegistry.screenComponent!!.appComponent, SearchParamsModule())
        }
        ArrivalPresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            AppComponentRegistry.searchParamsComponent!!.appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    /**
     * An edit from the search dialog starts from the state being edited, else from the committed one.
     */
    internal var state: SearchParametersState =
        if (isEdit) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)

    internal var arrivalLoadingState: ArrivalLoadingState by Delegates.observable(
        ArrivalLoadingState(isLoading = false, arrivalList = emptyList(), isEmpty = false)
    ) { _, _, newValue ->
        if (newValue.isLoading) viewState.onShowProgressDialog() else viewState.onHideProgressDialog()
        // An empty list is not sent, so the view keeps the arrivals it shows.
        if (newValue.arrivalList.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewState.onLoadArrivals(newValue.arrivalList as List<IArrivalItem>, newValue.isEmpty, state.ticketType)
        }
    }

    private var searchJob: Job? = null

    /**
     * A new query cancels the search still running. imgWidth and imgHeight size the destination
     * pictures the server returns.
     */
    fun searchArrivalByQuery(query: String?, imgWidth: Int, imgHeight: Int) {
        searchJob?.cancel()
        arrivalLoadingState = arrivalLoadingState.copy(isLoading = true)
        searchJob = presenterScope.launch { loadArrivalState(query, imgWidth, imgHeight) }
    }

    internal suspend fun getArrival(query: String?, imgWidth: Int, imgHeight: Int): List<ArrivalItem> {
        val ts = getTimeStamp()
        return getApiService().tourApi.searchArrival(ts, query, imgWidth, imgHeight, getMD5Signature(ts)).map {
            ArrivalItem(it.id, it.title ?: it.name, it.nameTo, it.type, it.subTitle, it.stars, it.visaRequired, it.visaTitle)
        }
    }

    /**
     * The recent searches of the current ticket type under their header, then the popular
     * destinations from the departure city under theirs.
     */
    internal suspend fun getPopularDestinationList(departureId: Int): List<Any?> {
        val history = ArrayList<Any?>()
        getPreferenceService().getSearchParams(state.ticketType).forEachIndexed { index, params ->
            history.add(
                HistoryItem(
                    index,
                    params.selectedDepartureName,
                    TravelFormatter.formatArrivalNames(params.selectedArrivalName),
                    "${TravelFormatter.formatStartRange(params)}, ${TravelFormatter.formatDurationRange(params)}",
                    params
                )
            )
        }
        if (history.isNotEmpty()) history.add(0, ArrivalHeaderItem(R.string.search_recent_title))
        val popular = ArrayList<Any?>(getEmptySearchScreenContent(departureId))
        return history + popular
    }

    /**
     * The popular destinations from the departure city under their header; shown too when a query
     * finds nothing.
     */
    internal suspend fun getEmptySearchScreenContent(departureId: Int): List<Any?> {
        val ts = getTimeStamp()
        val destinations = ArrayList<Any?>(
            getApiService().tourApi.getPopularDestinations(ts, departureId, getMD5Signature(departureId, ts), POPULAR_LIMIT, state.ticketType)
        )
        if (destinations.isNotEmpty()) destinations.add(0, ArrivalHeaderItem(R.string.popular_destinations))
        return destinations
    }

    /**
     * Writes the chosen destination to the search state; in the search dialog only the edited state
     * changes until the dialog applies it.
     */
    fun selectArrival(ids: IntArray, type: String, names: Array<String>, analyticsId: Int, isEdit: Boolean) {
        state = state.copy(
            selectedArrivalId = ids,
            arrivalRegionType = type,
            selectedArrivalName = names,
            selectedArrivalIdForAnalytics = analyticsId
        )
        updateSearchState(state, isEdit)
    }

    /**
     * A recent search is taken over whole, departure and dates included.
     */
    fun updateSearchParams(searchParams: SearchParametersState, isEdit: Boolean) {
        state = searchParams.copy()
        updateSearchState(state, isEdit)
    }

    fun sendEventShowDirectionToDetailsScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_TO_DETAILS_SCREEN")
    }

    companion object {
        private const val POPULAR_LIMIT = 10
    }
}
