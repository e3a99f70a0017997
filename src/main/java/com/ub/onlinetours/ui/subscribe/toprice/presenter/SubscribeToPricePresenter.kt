/*
 * Loads the user's price-tracking subscriptions page by page from SubscribeRepository into
 * uiState, and a collector started on first attach passes each state to SubscribeStateMapper,
 * which renders it onto the view. Each load is tied to the current subscription version from
 * SubscriptionChanges. requestedVersion and loadedVersion let refreshes and change notices skip
 * loads that are already done or in flight, and loadGeneration stops a superseded load from
 * publishing. A removal calls the repository and then drops the row locally, and errors from both
 * paths go through setError. updateSearchParamsState turns a stored subscription into the app's
 * current search parameters.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter

import app.subscribe.adapter.HotelSubscribeItem as SubscribeItem
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceData
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import metrica.MetricaEventSubscribeScreen
import com.ub.onlinetours.di.manager.metrica.subscribescreen.MetricaEventSubscribeScreenImpl
import moxy.presenterScope
import app.account.sync.SubscribeRepository
import app.account.sync.SubscriptionChanges
import retrofit2.HttpException
import app.prefs.SearchParamsStorage
import r8.LoadingState
import r8.DepartureLoadingState
import r8.Data
import r8.SubscribeStateMapper
import r8.SubscribeToPriceView
import app.tracking.ViewUtils
import java.util.Calendar

class SubscribeToPricePresenter(
    val subscribeRepository: SubscribeRepository,
    private val metricaEventSubscribeScreen: MetricaEventSubscribeScreen,
    private val subscriptionChanges: SubscriptionChanges,
) : BasePresenter<SubscribeToPriceView>() {

    /**
     * Its value is the version a load targets; compared with loadedVersion and requestedVersion to
     * decide whether to fetch.
     */
    val subscriptionVersion = subscriptionChanges.subscriptionVersion

    /**
     * Holds either LoadingState or a Data.
     */
    val uiState: MutableStateFlow<Any> = MutableStateFlow(LoadingState)

    internal val transformer = SubscribeStateMapper

    private var loadJob: Job? = null
    private var flowJob: Job? = null
    private var deleteJob: Job? = null
    /**
     * Incremented on each started load; a job publishes its rows only if the generation it
     * captured is still the current one.
     */
    var loadGeneration: Long = 0L
    /**
     * Version of the most recently started load; while loadJob is active, a new request for the
     * same version returns early.
     */
    private var requestedVersion: Long? = null
    /**
     * Set only after every page of a load has arrived.
     */
    var loadedVersion: Long? = null

    /**
     * Fields missing from the stored search fall back to defaults: source 0, empty city and
     * destination type, two adults, no children, ticket strategy "include", and country id -1.
     */
    private fun getSearchParams(item: SubscribeItem): SearchParametersState {
        val searchParams = item.searchParams
        val startFrom = searchParams?.startFrom?.let { ViewUtils.parseDateMillis(it) }
        val startTo = searchParams?.startTo?.let { ViewUtils.parseDateMillis(it) }
        // Dates start no earlier than tomorrow; a range that has already ended is dropped
        val dates = if (startFrom != null && startTo != null) {
            // Midnight of the current day, in the device's default time zone.
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Midnight tomorrow, which is the earliest allowed start.
            val startMin = Calendar.getInstance().apply {
                timeInMillis = today.timeInMillis
                add(Calendar.DAY_OF_MONTH, 1)
            }
            val startFromCal = Calendar.getInstance().apply { timeInMillis = startFrom }.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val startToCal = Calendar.getInstance().apply { timeInMillis = startTo }.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // If today is day 10, then startMin is day 11: a range from 9 to 12 becomes 11 to 12,
            // and a range from 8 to 10 leaves both dates null.
            if (startToCal.before(startMin)) {
                null
            } else {
                val startFromClamped = if (startFromCal.before(startMin)) startMin.timeInMillis else startFromCal.timeInMillis
                Pair(startFromClamped, startToCal.timeInMillis)
            }
        } else {
            null
        }
        return SearchParametersState(
            searchParams?.sourceId ?: 0,
            searchParams?.departCityName ?: "",
            searchParams?.destinationIds?.toIntArray() ?: IntArray(0),
            arrayOf(item.name),
            NOT_PARAMETERS_COUNTRY_ID,
            searchParams?.destinationType ?: "",
            dates?.first,
            dates?.second,
            searchParams?.durationFrom,
            searchParams?.durationTo,
            TouristList().also { list ->
                for (i in 0 until (searchParams?.adults ?: 2)) {
                    list.addAdult()
                }
                val kids = searchParams?.kidsAges?.size ?: 0
                if (kids > 0) {
                    for (i in 0 until kids) {
                        list.addChild(searchParams?.kidsAges?.get(i))
                    }
                }
            },
            searchParams?.ticketStrategy ?: "include",
            false,
        )
    }

    /**
     * A forced load or a version change restarts from page 1. Otherwise a fully loaded list is
     * left alone, and a partial list resumes after the rows it already holds.
     */
    private fun loadSubscribe(showLoading: Boolean, force: Boolean = false) {
        val current = uiState.value as? Data
        val version = subscriptionVersion.value
        val needsLoad = force || loadedVersion != version
        // A load for this same version is already running.
        if (loadJob?.isActive == true && requestedVersion == version) return
        if (!needsLoad && current?.allDataLoaded == true) return
        // Cancelling the old job and bumping the generation keeps two loads from writing results
        // in parallel.
        loadJob?.cancel()
        loadGeneration += 1
        val generation = loadGeneration
        requestedVersion = version
        if (showLoading) {
            uiState.value = LoadingState
        }
        loadJob = presenterScope.launch {
            // Resume page example: 23 held rows with PER_PAGE 10 gives 23 / 10 + 1 = 3.
            var currentPage = if (needsLoad) 1 else ((current?.countsSubscribe ?: 0) / PER_PAGE) + 1
            // A negative count, for example after local removals, could give page 0 or less.
            if (currentPage <= 0) currentPage = 1
            var last = if (needsLoad) false else (current?.allDataLoaded ?: false)
            var hints = if (needsLoad) null else current?.hints
            val existing = if (needsLoad) emptyList<SubscribeToPriceData>() else (current?.subscribe ?: emptyList())
            val accumulated = if (needsLoad) mutableListOf() else existing.toMutableList()
            while (!last) {
                // A failed page ends the job without changing loadedVersion, so the next refresh
                // loads again; a screen with no rows yet shows the error row instead of the loader.
                val response = try {
                    subscribeRepository.fetchSubscriptionStatus(currentPage, PER_PAGE).getOrThrow()
                } catch (e: CancellationException) {
                    // Rethrown so that a cancelled job stops quietly instead of reporting an
                    // error.
                    throw e
                } catch (throwable: Throwable) {
                    if (uiState.value !is Data) uiState.value = DepartureLoadingState
                    setError(throwable, null)
                    return@launch
                }
                val data = response.payload?.data ?: emptyList()
                val payload = response.payload
                if (payload?.hints != null) {
                    hints = payload.hints
                }
                val meta = payload?.meta
                // Without meta, the page is taken as the one requested and as the last one, which
                // ends the loop.
                val currentPageNum = meta?.page ?: currentPage
                val lastPage = meta?.pages ?: currentPageNum
                for (item in data) {
                    // Rows whose id is already held are skipped.
                    if (accumulated.none { current -> current.id == item.id }) {
                        accumulated.add(item)
                    }
                }
                // With pages = 3, the loop ends after the request for page 3; the next page
                // follows the page number the server reports.
                last = currentPage >= lastPage
                currentPage = currentPageNum + 1
            }
            // A newer load has been started meanwhile
            if (generation != loadGeneration) return@launch
            // The count is the accumulated size, not the server's count, and the list is marked
            // complete.
            uiState.value = Data(accumulated, hints, accumulated.size, true)
            loadedVersion = version
        }
    }

    /**
     * Resets the tab mode for the given storage, copies the ticket type into the app feature, then
     * pushes the whole search state.
     */
    fun updateSearchParamsState(item: SubscribeItem, searchParamsStorage: SearchParamsStorage = SearchParamsStorage.PRICE_TRACKING) {
        val sp = getSearchParams(item)
        getAppFeature().setModeForTab(searchParamsStorage, null)
        getAppFeature().ticketType = sp.ticketType
        updateAllSearchState(sp)
    }

    /**
     * Does nothing unless uiState holds Data with a list; a null count stays null.
     */
    fun removeSubscribeLocal(subscribeId: Int) {
        val current = uiState.value as? Data ?: return
        val subscribe = current.subscribe ?: return
        val updated = subscribe.filterNot { it.id == subscribeId }
        val countsSubscribe = current.countsSubscribe?.minus(1)
        uiState.value = Data(updated, current.hints, countsSubscribe, current.allDataLoaded)
    }

    private fun sendEventDeleteTrackingSubscribes(nameSearch: String, fromId: Int?, typeTour: Int?) {
        (metricaEventSubscribeScreen as MetricaEventSubscribeScreenImpl)
            .sendEventSubscribe(fromId, "DELETE_TRACKING_SUBSCRIBES_SCREEN", nameSearch, "from_subscribe", typeTour)
    }

    /**
     * Page 1 replaces the list and later pages append only new ids. The count comes from the
     * server's meta, and the list counts as complete once page >= pages.
     */
    fun setLoadPage(response: SubscribeToPriceResponse, currentPage: Int) {
        val current = uiState.value as? Data
        val list = current?.subscribe ?: emptyList()
        val newSubscribes = response.payload?.data ?: emptyList()
        val listMutable = if (currentPage == 1) {
            newSubscribes
        } else {
            list.toMutableList().apply {
                for (item in newSubscribes) {
                    if (this.none { it.id == item.id }) {
                        this.add(item)
                    }
                }
            }
        }
        val page = response.payload?.meta?.page ?: currentPage
        val pages = response.payload?.meta?.pages ?: page
        val last = page >= pages
        val hints = response.payload?.hints
        val countsSubscribe = response.payload?.meta?.count
        uiState.value = Data(listMutable, hints, countsSubscribe, last)
    }

    /**
     * A StateFlow collector receives the current value first, so the view renders the present
     * state at once.
     */
    private fun updateFlowSubscribe() {
        flowJob?.cancel()
        flowJob = presenterScope.launch {
            uiState.collect { state ->
                transformer.transform(state, viewState)
            }
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        flowJob?.cancel()
        deleteJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateFlowSubscribe()
        // The first attach loads with the loader shown, regardless of versions.
        loadSubscribe(showLoading = true, force = true)
    }

    fun onRefresh(showLoading: Boolean) {
        // Not forced, so it fetches only if the version changed or the list is incomplete.
        loadSubscribe(showLoading)
    }

    /**
     * A forced background load keeps the current rows on screen while new versions are fetched.
     */
    fun onSubscriptionsChanged(version: Long) {
        if (loadedVersion == version) return
        if (loadJob?.isActive == true && requestedVersion == version) return
        loadSubscribe(showLoading = false, force = true)
    }

    fun removeSubscribe(item: SubscribeItem) {
        val nameSearch = item.name
        val fromId = item.searchParams?.destinationIds?.firstOrNull()
        val typeTour = item.searchParams?.sourceId
        // The event is sent before the request, whatever its outcome.
        sendEventDeleteTrackingSubscribes(nameSearch, fromId, typeTour)
        // Starting another removal cancels one still in flight.
        deleteJob?.cancel()
        deleteJob = presenterScope.launch {
            try {
                subscribeRepository.fetchNotification(item.id).getOrThrow()
                // The row is removed locally only after the server call succeeds.
                removeSubscribeLocal(item.id)
            } catch (throwable: Throwable) {
                setError(throwable, null)
            }
        }
    }

    /**
     * For an HttpException, a dialog appears only when e carries one of the three handled codes; a
     * null e shows nothing. Throwables that are not Exceptions are ignored, and other exceptions
     * go to the shared handler with a network-error dialog as its callback.
     */
    suspend fun setError(throwable: Throwable, e: ErrorOTP?) {
        if (throwable is HttpException) {
            when (e?.code) {
                "not_found" -> viewState.showErrorDialog(e?.detail)
                "not_authenticated" -> viewState.showErrorDialog(e?.title)
                "validation_error" -> viewState.showErrorDialog(e?.title)
            }
        } else {
            val ex = throwable as? Exception
            if (ex == null) return
            getExceptionHandler().handleException(ex) {
                viewState.showNetworkErrorDialog()
            }
        }
    }

    fun sendEventVisitSubscribesScreen() {
        (metricaEventSubscribeScreen as MetricaEventSubscribeScreenImpl)
            .sendEventSubscribe(null, "VISIT_SUBSCRIBES_SCREEN", null, null, null)
    }

    companion object {
        /**
         * Page size for requests, also used to compute the page a partial load resumes from.
         */
        private const val PER_PAGE = 10
        private const val NOT_PARAMETERS_COUNTRY_ID = -1
        private const val NOT_AUTHENTICATED = "not_authenticated"
        private const val NOT_FOUND = "not_found"
        private const val VALIDATION_ERROR = "validation_error"
    }
}
