/*
 * Drives the grouped-tours screen. On first attach it binds a shared ToursGroupStore keyed by a
 * random per-presenter flow id, seeds the state with offer ids and filters, asks the server to
 * start actualization of the offers, and then loads the grouped tours. All screen data lives in
 * store.state. Every change goes through setResultState with a copy of the current state, and one
 * collector coroutine pushes each new state to the view. Filter changes are mirrored between the
 * group filter service's params and the state, then reported to analytics. Signed API calls pair a
 * timestamp with an MD5 signature and run on the IO dispatcher.
 */
package com.ub.onlinetours.ui.toursgroup

import analytics3.HotelAnalytics
import analytics3.MetricaEventTourScreen
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.manager.stores.ToursGroupFlowRegistry
import com.ub.onlinetours.di.manager.stores.ToursGroupStore
import app.prefs.AdsTrackingPrefs
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.CreateGroupTourRequest
import com.ub.onlinetours.di.services.api.models.request.StartActualizationRequest
import com.ub.onlinetours.di.services.api.models.request.ToursByGroupRequestBody
import com.ub.onlinetours.di.services.api.models.response.AvailableFilter
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTourItem
import com.ub.onlinetours.di.services.api.models.response.GroupTourResponse
import com.ub.onlinetours.di.services.api.models.response.StartActualizationResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.toursgroup.model.GetTourShareLinkRequest
import com.ub.onlinetours.ui.toursgroup.model.GetTourShareLinkResponse
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.utils.LogUtils
import injection.AppComponentHolder
import com.ub.onlinetours.ui.orderdetail.network.getFlightAnalyticsParameters
import com.ub.onlinetours.ui.orderdetail.network.tagValue
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.Response
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ToursGroupPresenter(
    private val offerIds: String? = null,
    val hotelId: Int? = null,
    val hotelName: String? = null,
    val hotelEntryPointType: String? = null,
    private val searchKey: String? = null,
    private val startFrom: String? = null,
    private var forceDirectFlight: Boolean? = false
) : BasePresenter<ToursGroupView>() {

    /**
     * Assigned in initStore; because the property is lateinit, reading or writing the state before
     * that throws.
     */
    internal lateinit var store: ToursGroupStore

    /**
     * Renders store emissions to the view; it is replaced each time initStore runs.
     */
    private var collectJob: Job? = null
    /**
     * Runs the actualization and search started by startSearch, and is cancelled in onDestroy.
     */
    private var loadJob: Job? = null

    /**
     * Random for each presenter instance, so each presenter obtains its own store from
     * ToursGroupFlowRegistry; it is also passed to the booking screen in openNextScreen.
     */
    private val flowId = UUID.randomUUID().toString()

    @Inject
    lateinit var metricaEventTourScreen: MetricaEventTourScreen

    @Inject
    lateinit var adsTrackingDataService: AdsTrackingPrefs

    internal val transformer = ToursGroupStateMapper

    init {
        // The component holder is created lazily on first use and then injects this presenter
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder =
                AppComponentHolder(AppComponentRegistry.appComponent)
        }
        // The non-null assertion holds because the block above creates the holder when it is
        // absent.
        val component = AppComponentRegistry.screenComponentHolder!!.appComponent
        // Both @Inject fields are filled by hand through ToursGroupPresenter_MembersInjector with
        // instances from the component's providers, before any method uses them.
        ToursGroupPresenter_MembersInjector.injectMetricaEventTourScreen(
            this,
            component.metricaEventTourScreenProvider.get() as MetricaEventTourScreen
        )
        ToursGroupPresenter_MembersInjector.injectAdsTrackingDataService(
            this,
            component.adsTrackingDataServiceProvider.get() as AdsTrackingPrefs
        )
    }

    /**
     * True when no tour is still ACTUALIZING; all on an empty list is true, so an empty list
     * counts as actualized.
     */
    internal fun isActualized(toursList: List<GroupTourItem>): Boolean {
        return toursList.all { it.status != "ACTUALIZING" }
    }

    /**
     * True only when every tour has status FAIL, and also true for an empty list.
     */
    internal fun isFailed(toursList: List<GroupTourItem>): Boolean {
        return toursList.all { it.status == "FAIL" }
    }

    /**
     * Example: one FAIL and one other non-ACTUALIZING status give success, and any ACTUALIZING
     * entry gives working. An empty list gives failure because both checks are true.
     */
    internal fun setSearchStatus(toursList: List<GroupTourItem>): String {
        return when {
            isActualized(toursList) && isFailed(toursList) -> "failure"
            isActualized(toursList) && !isFailed(toursList) -> "success"
            else -> "working"
        }
    }

    /**
     * Each filter's id is its position in the list, and isSelected is true when its key is already
     * in the group filter params; null or empty input gives an empty list.
     */
    internal fun mapFilterItemList(filters: List<AvailableFilter>?): List<TourGroupFilterItem> {
        val result = mutableListOf<TourGroupFilterItem>()
        if (!filters.isNullOrEmpty()) {
            filters.forEachIndexed { index, filter ->
                result.add(
                    TourGroupFilterItem(
                        id = index,
                        name = filter.title,
                        isModalDialog = filter.modal == true,
                        isSelected = getToursGroupFilterService().paramsFlow.value.containsKey(filter.key),
                        key = filter.key,
                        type = filter.type,
                        params = filter.params,
                        blocks = filter.blocks
                    )
                )
            }
        }
        return result
    }


    /**
     * The same timestamp value is both sent and signed, so one getTimeStamp call feeds both
     * arguments.
     */
    internal suspend fun getTourGroupList(startFrom: String): GroupTourResponse {
        val locale = getTimeStamp()
        val header = getMD5Signature(locale)
        return getApiService().tourApi
            .loadToursByGroup(
                locale, header, ToursByGroupRequestBody(startFrom)
            )
    }

    /**
     * Pairs the timestamp and signature as getTourGroupList does, but passes them with the
     * signature first.
     */
    internal suspend fun startActualization(offerId: String): StartActualizationResponse {
        val locale = getTimeStamp()
        val header = getMD5Signature(locale)
        return getApiService().tourApi.startActualizationOfferGroup(
            header, locale, StartActualizationRequest(offerId)
        )
    }

    internal suspend fun search(offerId: String) {
        try {
            val tourList = withContext(Dispatchers.IO) {
                getTourGroupList(offerId)
            }
            // The actualized tours, the filters and the status go to the state; while some tours
            // are still being actualized the results are polled again.
            loadAndSearchTours(tourList, this, offerId)
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling loadJob stops the coroutine instead of
            // showing an error.
            if (e is CancellationException) throw e
            // A failed load is logged and the view shows the error.
            LogUtils.e(TAG, "Search failed: " + e.message, e)
            viewState.showError()
        }
    }

    /**
     * Hides the progress dialog and logs the localized empty server error text;
     * handleForbiddenError does the same.
     */
    internal fun handleOtherErrors() {
        viewState.onHideProgressDialog()
        LogUtils.e(
            TAG,
            AppComponentRegistry.appComponent.context.getString(R.string.server_error_empty_text)
        )
    }

    internal fun handleForbiddenError() {
        viewState.onHideProgressDialog()
        LogUtils.e(
            TAG,
            AppComponentRegistry.appComponent.context.getString(R.string.server_error_empty_text)
        )
    }

    internal fun handleException(e: Exception) {
        viewState.onHideProgressDialog()
        LogUtils.e(TAG, e.message, e)
    }


    /**
     * Every state change in this presenter passes through here, and assigning the value emits to
     * the collector started in initStore, which redraws the view.
     */
    internal fun setResultState(state: ToursGroupResultState) {
        store.state.value = state
    }

    internal fun getResultState(): ToursGroupResultState {
        return store.state.value
    }

    /** The store's state under the property name the group's coroutines and click handlers use. */
    internal var resultState: ToursGroupResultState
        /**
         * The JVM names keep these accessors from clashing with the getResultState and
         * setResultState functions, which would otherwise have the same JVM signatures.
         */
        @JvmName("resultStateValue") get() = getResultState()
        @JvmName("updateResultState") set(value) = setResultState(value)

    private fun initStore() {
        store = ToursGroupFlowRegistry.obtain(flowId)
        // Counts this presenter as a user of the shared store.
        store.refs.incrementAndGet()

        setResultState(
            getResultState().copy(
                offerIds = offerIds ?: ""
            )
        )
        // Any earlier collector is cancelled so that a repeated call leaves just one coroutine
        // rendering states.
        collectJob?.cancel()
        collectJob = presenterScope.launch {
            store.state.collect { state ->
                showNotificationAndTours(state, this@ToursGroupPresenter)
            }
        }
        viewState.startProgress()
    }

    /**
     * Re-derives the filter flags and the params map from the group filter service, so the state
     * matches params that changed elsewhere.
     */
    fun aclualizeFilters() {
        setResultState(
            getResultState().copy(
                groupTourList = getResultState().groupTourList,
                groupTourFilters = filterSetState(getResultState().groupTourFilters),
                isFiltersActive = getToursGroupFilterService().paramsFlow.value.isNotEmpty(),
                filterParams = getToursGroupFilterService().paramsFlow.value.toMap()
            )
        )
    }

    /**
     * Sets each item's isSelected in place from the service's param keys and returns the same
     * list, so the previous state object sees the updated flags too.
     */
    private fun filterSetState(groupTourFilters: List<TourGroupFilterItem>): List<TourGroupFilterItem> {
        val selectedKeys = getToursGroupFilterService().paramsFlow.value.keys
        groupTourFilters.forEach { item: TourGroupFilterItem ->
            item.isSelected = selectedKeys.contains(item.key)
        }
        return groupTourFilters
    }

    /**
     * Only bool and multiple_bool_list filters are handled; other types leave the state and params
     * unchanged. The key's entry is removed from a copy of the state's params, and that copy then
     * replaces the service params.
     */
    fun filterRemoved(key: String, type: String?) {
        getResultState().filterParams.toMutableMap().let {
            when (type) {
                "bool", "multiple_bool_list" -> {
                    it.remove(key)
                    getToursGroupFilterService().resetParams(it)
                    setResultState(
                        getResultState().copy(
                            groupTourFilters = filterSetState(getResultState().groupTourFilters),
                            filterParams = getToursGroupFilterService().paramsFlow.value.toMap()
                        )
                    )
                    // Example: key direct_flights sends DIRECT_FLIGHTS_OFF.
                    sendEventClickFilter(key.uppercase(Locale.ROOT) + OFF)
                }
            }
        }
    }

    private fun sendEventClickFilter(key: String, start: String? = null) {
        (metricaEventTourScreen as HotelAnalytics).trackClickFilter(
            key,
            hotelId,
            start,
            hotelName,
            hotelEntryPointType
        )
    }

    /**
     * Works like filterRemoved but puts value under key and also recomputes isFiltersActive.
     * Example: key direct_flights with true adds that entry and sends DIRECT_FLIGHTS_ON.
     */
    fun filterSelected(key: String, value: Any, type: String?) {
        getResultState().filterParams.toMutableMap().let {
            when (type) {
                "bool", "multiple_bool_list" -> {
                    it[key] = value
                    getToursGroupFilterService().resetParams(it)
                    setResultState(
                        getResultState().copy(
                            groupTourFilters = filterSetState(getResultState().groupTourFilters),
                            isFiltersActive = getToursGroupFilterService().paramsFlow.value.isNotEmpty(),
                            filterParams = getToursGroupFilterService().paramsFlow.value.toMap()
                        )
                    )
                    sendEventClickFilter(key.uppercase(Locale.ROOT) + ON)
                }
            }
        }
    }

    /**
     * With clearFilterService the general filter service is cleared too; the group params are
     * always emptied, every item is deselected, and the all-filters-off event is sent.
     */
    fun resetFilters(clearFilterService: Boolean) {
        if (clearFilterService) {
            getFilterService().clearFilters()
        }
        getToursGroupFilterService().resetParams(mapOf())
        setResultState(
            getResultState().copy(
                groupTourFilters = filterSetState(getResultState().groupTourFilters),
                isFiltersActive = false,
                filterParams = getToursGroupFilterService().paramsFlow.value.toMap()
            )
        )
        sendEventClickAllFiltersOff()
    }

    /**
     * Clears search progress, results and order data while keeping the offer ids, filters and
     * current tour.
     */
    fun resetState() {
        setResultState(
            getResultState().copy(
                isLoading = false,
                isSearchEnded = false,
                orderId = "",
                searchStatus = null,
                groupTourList = emptyList(),
                prevGroupTourList = emptyList(),
                isSearchFailed = false,
                operators = emptyList(),
                availableServices = emptyList()
            )
        )
    }

    fun filtersScrollToPosition(positionToScroll: Pair<Int, Int>) {
        setResultState(
            getResultState().copy(
                groupTourFilters = filterSetState(getResultState().groupTourFilters),
                filtersScrollPosition = positionToScroll,
                isFiltersActive = getToursGroupFilterService().paramsFlow.value.isNotEmpty(),
                filterParams = getToursGroupFilterService().paramsFlow.value.toMap()
            )
        )
    }

    /**
     * Keeps the tours whose status is not ACTUALIZING, the same test that isActualized applies.
     */
    fun filterActualizing(tours: List<GroupTourItem>): List<GroupTourItem> =
        tours.filter { it.status != "ACTUALIZING" }

    fun onSearchChange() {
        updateSearchState(getAppFeature().getCurrentState(), false)
        saveSearchParamsToHistory(getAppFeature().ticketType)
    }

    fun clearFilters() {
        getToursGroupFilterService().resetParams(mapOf())
    }

    private fun sendEventClickAllFiltersOff() {
        (metricaEventTourScreen as HotelAnalytics).trackHotelEvent(
            "CLICK_ALL_FILTERS_OFF",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    internal fun sendEventShowTourScreen(tourId: String?) {
        (metricaEventTourScreen as HotelAnalytics).trackHotelEvent(
            "VISIT_GROUPED_TOURS_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType,
            tourId = tourId,
            ticketIncluded = true
        )
    }

    /**
     * The airline names, the tag, price, group id, list position and flight parameters of the
     * chosen item all go into one analytics event.
     */
    fun sendEventClickBySelectTour(groupTourItem: TourGroupItem, position: Int) {
        val airlineName = getAirlineName(groupTourItem.flightData)
        (metricaEventTourScreen as HotelAnalytics).trackHotelEvent(
            "SELECT_TOUR_GROUPED_TOURS_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType,
            operatorName = groupTourItem.operatorName,
            eventContent = airlineName,
            eventContext = tagValue(groupTourItem),
            tourPrice = groupTourItem.costInt,
            tourId = groupTourItem.groupId,
            ticketIncluded = true,
            eventPosition = position.toString(),
            flightParameters = getFlightAnalyticsParameters(
                groupTourItem.flightData,
                groupTourItem,
                null
            )
        )
    }

    fun sendEventClickFlightDetails(groupTourItem: TourGroupItem) {
        val airlineName = getAirlineName(groupTourItem.flightData)
        // With no airline name, no flight details event is sent.
        if (airlineName.isEmpty()) return
        (metricaEventTourScreen as HotelAnalytics).trackHotelEvent(
            "CLICK_DETAILS_GROUPED_TOURS_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType,
            eventContent = airlineName,
            eventContext = tagValue(groupTourItem),
        )
    }

    /**
     * Packs the operator, position, flight parameters and group id for the booking screen, which
     * also receives flowId.
     */
    fun openNextScreen(item: TourGroupItem, position: Int) {
        val model = GroupAnalyticsModel(
            item.operatorName,
            position.toString(),
            getFlightAnalyticsParameters(item.flightData, item, null),
            item.groupId,
            null,
            null,
            null
        )
        viewState.openBookingScreen(item, flowId, model)
    }

    companion object {
        /**
         * Joins airline names per direction with commas, drops a missing or blank direction, and
         * joins the rest with a slash. Example: outbound X and Y with return Z gives "X, Y / Z",
         * outbound only gives "X, Y", and no flight data gives an empty string.
         */
        fun getAirlineName(flightData: FlightModel?): String = listOfNotNull(
            flightData?.flightsTo?.details?.joinToString(", ", transform = { it.airlineName }),
            flightData?.flightsFrom?.details?.joinToString(", ", transform = { it.airlineName })
        ).filter {
            it.isNotBlank()
        }.joinToString(" / ")

        private const val OFF = "_OFF"
        private const val ON = "_ON"
        private const val TAG = "ToursListPresenter"
    }

    /**
     * Empty string when the state holds no order id.
     */
    val orderId: String
        get() = getResultState().orderId ?: ""

    /**
     * Signs the id together with the timestamp, as getGroupTourInfo does with the group id.
     */
    internal suspend fun getLink(id: String): Response<GetTourShareLinkResponse> {
        val locale = getTimeStamp()
        return getApiService().tourApi.getTourShareLink(
            locale,
            getMD5Signature(
                id,
                locale
            ),
            GetTourShareLinkRequest(
                id = id
            )
        )
    }

    /**
     * Runs getLink on the IO dispatcher and returns the raw Retrofit response, so the caller
     * checks for success itself.
     */
    internal suspend fun getShareLinkAsync(id: String): Response<GetTourShareLinkResponse> {
        return withContext(Dispatchers.IO) {
            getLink(id)
        }
    }

    fun getShareLink(id: String) {
        // Uncaught failures of the launched block go to the handler from getExceptionHandler.
        presenterScope.launch(getExceptionHandler().helper, block = getShareLinkCoroutine(this, id))
    }

    internal suspend fun createGroupTourOrder(
        groupId: String,
        email: String,
        phone: String
    ): CreateTouristResponseModel {
        val locale = getTimeStamp()
        val header = getMD5Signature(locale)

        // The advert and sub id come from the stored ads tracking data and are sent with the
        // order.
        return getApiService().tourApi.createGroupTourOrder(
            header,
            locale,
            CreateGroupTourRequest(
                groupId,
                800,
                800,
                email,
                phone
            ),
            advert = adsTrackingDataService.getTrackingData().advert,
            subId = adsTrackingDataService.getTrackingData().subId
        )
    }

    internal suspend fun getGroupTourInfo(groupId: String): GroupTourInfoResponse {
        val locale = getTimeStamp()
        val header = getMD5Signature(groupId, locale)
        return getApiService().tourApi.getGroupTourInfo(
            groupId,
            locale,
            header,
            800,
            800,
            "checkout_under_summary"
        )
    }

    fun fetchHelpContactList() {
        // Reads the stored contact list and hands it straight to the view.
        getPreferenceService().getContacts2().also {
            viewState.openNumberPhone(it)
        }
    }

    /**
     * Order matters: the store must exist before the state is read, and stale group params are
     * cleared before the state is seeded. The search starts last.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initStore()
        viewState.startProgress()
        getToursGroupFilterService().resetParams(mapOf())
        var state = getResultState().copy(
            offerIds = offerIds ?: "",
            currentTour = getCurrentTour()
        )
        // When forced, direct_flights is preset both in the service params and in the state, so
        // the filter is active from the first render.
        if (forceDirectFlight == true) {
            getToursGroupFilterService().resetParams(mapOf("direct_flights" to true))
            state = state.copy(
                isFiltersActive = true,
                filterParams = mapOf("direct_flights" to true)
            )
        }
        setResultState(state)
        // Missing offer ids, search key and start point become empty strings.
        startSearch(offerIds ?: "", searchKey ?: "", startFrom ?: "")
    }

    override fun onDestroy() {
        // Stops a search still in progress before the store is released.
        loadJob?.cancel()
        // Drops the count that initStore took.
        ToursGroupFlowRegistry.release(flowId)
        super.onDestroy()
    }

    /**
     * Sends the screen visit event with startFrom as the tour id, waits on IO for actualization to
     * start, then loads results. An exception from the start request skips the search and goes to
     * the exception handler.
     */
    fun startSearch(offerId: String, searchKey: String, startFrom: String) {
        loadJob = presenterScope.launch(getExceptionHandler().helper) {
            sendEventShowTourScreen(startFrom)
            withContext(Dispatchers.IO) {
                startActualization(offerId)
            }
            search(offerId)
        }
    }
}
