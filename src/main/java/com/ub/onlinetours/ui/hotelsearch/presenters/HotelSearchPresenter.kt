/*
 * Drives the hotel search results screen. It starts a search, polls its results until the server
 * reports success or failure, pages through them and reapplies sorting and filters. Every result
 * is copied into a shared HotelSearchStore, which is obtained from HotelSearchFlowRegistry under a
 * random flow id in onFirstViewAttach. The store's state is collected, transformed and sent to the
 * view through onListLoad, so methods change the screen only by writing state. Search work runs in
 * loadJob, and startSearch, refreshResults, nextPage, applyFilters and changeSort cancel it before
 * any new work starts. Filter edits go through the filter service's currentFilters map and end in
 * applyFilters, while favorites, price subscriptions and hotel events use the hotel last passed to
 * saveHotelParams.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.SearchResponseModel
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.hotelsearch.models.ToursViewModelTransformer
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.di.manager.stores.HotelSearchFlowRegistry
import com.ub.onlinetours.di.manager.stores.HotelSearchStore
import com.ub.onlinetours.ui.hotelsearch.extensoins.needStartNewSearch
import com.ub.onlinetours.utils.convertLinkedHashTreeMapListToSearchFiltersItems
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.safeConvertToMapList
import com.ub.onlinetours.utils.syncronizeFilterLists
import app.listeners.TravelFormatter
import injection.AppComponentHolder
import app.di.component.AppComponent
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import searchmetrica.MetricaEventSearchScreen
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import moxy.presenterScope
import org.json.JSONObject
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import app.account.sync.SubscribeRepository
import app.hotelsearch.coroutines.AddToFavoritesCoroutine
import app.hotelsearch.coroutines.SubscribeToPriceCoroutine
import retrofit2.HttpException
import app.favorites.FavoriteHotelsState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

/**
 * searchId seeds the store in initStore; hotelEntryPointType and collectionIds are read only by
 * sendEventShowSearchScreen for its one-time analytics.
 */
class HotelSearchPresenter(
    private val searchId: String?,
    private val hotelEntryPointType: String?,
    private val collectionIds: String? = ""
) : BasePresenter<HotelSearchView>() {
    companion object {
        /**
         * Sort types matched by sendEventClickSort; any other value sends no event.
         */
        private const val PRICE = "price"
        private const val POPULARITY = "popularity"
        private const val TAG = "HotelSearchPresenter"

        /**
         * Error codes matched against response.error.code in setError; a code outside these three
         * shows nothing.
         */
        private const val NOT_FOUND = "not_found"
        private const val VALIDATION_ERROR = "validation_error"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"

        /** HotelSearchLambda's kind 0: the profile, where the name and phone are filled in. */
        fun openProfileFromValidation(presenter: HotelSearchPresenter) = presenter.viewState.openProfileScreen()

        /** HotelSearchLambda's kind 1: the network error dialog. */
        fun showNetworkError(presenter: HotelSearchPresenter) = presenter.viewState.showNetworkErrorDialog()
    }

    @Inject
    lateinit var profileSummaryService: ProfileSummaryService

    /**
     * Read only through searchEvents, which casts it to MetricaEventSearchScreenImpl, so another
     * implementation would throw ClassCastException on the first event.
     */
    @Inject
    lateinit var metricaEventSearchScreen: MetricaEventSearchScreen

    /** The search screen's events; the component provides MetricaEventSearchScreenImpl. */
    private val searchEvents: MetricaEventSearchScreenImpl
        get() = metricaEventSearchScreen as MetricaEventSearchScreenImpl

    @Inject
    lateinit var favoritesRepository: FavoritesRepository

    @Inject
    lateinit var favoriteHotelsState: FavoriteHotelsState

    @Inject
    lateinit var favoritesStore: FavoritesStore

    @Inject
    lateinit var subscribeRepository: SubscribeRepository

    /**
     * Members are injected at construction, so they are set before onFirstViewAttach; the screen
     * holder is built from the app component only when absent and is set to null again in
     * onDestroy.
     */
    init {
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent)
        }
        // The non-null assertion holds because the lines above have just created the holder if it
        // was missing.
        val component = AppComponentRegistry.screenComponentHolder!!.appComponent
        HotelSearchPresenter_MembersInjector.injectProfileSummaryService(
            this,
            component.profileSummaryServiceProvider.get() as ProfileSummaryService
        )
        HotelSearchPresenter_MembersInjector.injectMetricaEventSearchScreen(
            this,
            component.metricaEventSearchScreenProvider.get() as MetricaEventSearchScreen
        )
        HotelSearchPresenter_MembersInjector.injectFavoritesRepository(
            this,
            AppComponent.createFavoriteHotelsRepository(component)
        )
        HotelSearchPresenter_MembersInjector.injectFavoriteHotelsState(
            this,
            component.favoriteHotelsStateProvider.get() as FavoriteHotelsState
        )
        HotelSearchPresenter_MembersInjector.injectFavoritesStore(
            this,
            component.favoritesStoreProvider.get() as FavoritesStore
        )
        HotelSearchPresenter_MembersInjector.injectSubscribeRepository(
            this,
            AppComponent.createSubscriptionRepository(component)
        )
    }

    /**
     * Random per presenter instance; it keys this screen's store in the registry and is handed to
     * the view in openHotelMap.
     */
    private val flowId: String = UUID.randomUUID().toString()
    /**
     * Set only by initStore, so reading or writing state before onFirstViewAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: HotelSearchStore
    /**
     * The one job that starts, polls or pages the search; each entry point cancels it before
     * launching the next.
     */
    private var loadJob: Job? = null
    private var collectJob: Job? = null
    /**
     * One-based page number: page 1 replaces availableTours, any later page is appended to them.
     */
    var currentPage = 1
    /**
     * Makes VISIT_SEARCH_SCREEN go out at most once per presenter, however many searches start.
     */
    private var analyticsIsSended = false
    /**
     * The filters as they were at the end of the last applyFilters; needStartNewSearch compares
     * the new filters against them.
     */
    private var previousFilters = mutableMapOf<String, Any>()
    /**
     * True until a polled page has been written to state; while true, a too-small result does not
     * restart the search.
     */
    private var isFirstPolling = true
    private var clickedHotelName: String = ""
    var clickedHotelId: Int = 0
    private var clikedPositionId: Int = 0
    /**
     * Search ids created by a too-small restart; a search whose id is in here is not restarted
     * again, and applyFilters empties the set.
     */
    private var forceStartedSearcIDs = mutableSetOf<String>()
    /**
     * Holds at most one snapshot, at index 0, because setBackupFilterParams clears the list before
     * it adds one.
     */
    private var backupFilterParams: MutableList<MutableMap<String, Any>> = mutableListOf()

    val transformer: ToursViewModelTransformer by lazy {
        ToursViewModelTransformer()
    }

    private var searchDeeplinkJson: String? = ""

    /**
     * Reads the store's current value and replaces it as a whole, so every write reaches the view
     * through the collector started in initStore.
     */
    var state: HotelSearchState
        get() = store.state.value
        set(value) {
            store.update { value }
        }

    /**
     * Hands the tab state, the sort service's sorting and order, the searchId argument and the
     * active filters to the registry under flowId.
     */
    private fun initStore() {
        store = HotelSearchFlowRegistry.obtain(
            flowId,
            getSelectedParameters(),
            getAppFeature().getStateForTab(null),
            getSortService().getParams().sorting,
            getSortService().getParams().order,
            searchId.orEmpty(),
            getFilterService().activeFilters()
        )

        // Counts this presenter as a holder of the store; HotelSearchFlowRegistry.release in
        // onDestroy is the matching step.
        store.refs.incrementAndGet()

        // Cancelling the earlier collector keeps a repeated initStore from sending every state to
        // the view twice.
        collectJob?.cancel()
        collectJob = presenterScope.launch {
            store.state.collect { viewState.onListLoad(transformer(it)) }
        }

        // Each favorite change published elsewhere rewrites isFavorite on the matching hotel in
        // the list.
        presenterScope.launch {
            favoriteHotelsState.favorites.collect { changes ->
                changes.forEach { (hotelId, isFavorite) -> updateFavoriteState(hotelId, isFavorite) }
            }
        }
        viewState.startProgress()
    }

    /**
     * A null error body shows a notification with empty title and text.
     */
    private fun duplicationError(otp: ErrorOTP?) {
        viewState.setErrorNotification(otp?.title ?: "", otp?.detail ?: "")
    }

    private fun notFoundError(otp: ErrorOTP?) {
        viewState.showErrorNotFoundDialog(otp?.title ?: "", otp?.detail ?: "")
    }

    /**
     * The dialog's action opens the profile screen, where the missing name and phone can be
     * entered.
     */
    private fun validationError() {
        viewState.showErrorDialog(
            R.string.fill_name_and_phone,
            R.string.for_send_offers_into_your,
            R.string.account
        ) { viewState.openProfileScreen() }
    }

    /**
     * Builds the summary chips with ids 0 to 3: destination, dates, duration and tourists. Dates
     * appear only when both start times are set and duration only when both bounds are set, so a
     * search without dates but with durations gives ids 0, 2 and 3.
     */
    private fun buildSelectedParameters(): ArrayList<HotelSearchState.StateSelectedParameter> {
        val selectedParameters = ArrayList<HotelSearchState.StateSelectedParameter>()
        selectedParameters.add(
            HotelSearchState.StateSelectedParameter(
                TravelFormatter.joinNames(getAppFeature().getStateForTab(null).selectedArrivalName),
                0
            )
        )
        if (getAppFeature().getStateForTab(null).startFromTime != null &&
            getAppFeature().getStateForTab(null).startToTime != null
        ) {
            selectedParameters.add(
                HotelSearchState.StateSelectedParameter(
                    TravelFormatter.formatStartRange(getAppFeature().getStateForTab(null)),
                    1
                )
            )
        }
        if (getAppFeature().getStateForTab(null).durationFrom != null &&
            getAppFeature().getStateForTab(null).durationTo != null
        ) {
            selectedParameters.add(
                HotelSearchState.StateSelectedParameter(
                    TravelFormatter.formatDurationRange(getAppFeature().getStateForTab(null)),
                    2
                )
            )
        }
        selectedParameters.add(
            HotelSearchState.StateSelectedParameter(
                TravelFormatter.formatTouristsSummary(getAppFeature().getStateForTab(null).tourists, true),
                3
            )
        )
        return selectedParameters
    }

    /**
     * Missing or non-numeric counts fall back to 2 adults and 0 children. Ages are split on commas
     * and spaces, and blanks are dropped, so kids "3" with kidsAges "5, 9" yields [5, 9], and the
     * third child gets age 0.
     */
    private fun createTouristListFromDeeplink(
        data: JSONObject
    ): TouristList {
        val touristList = TouristList()
        val adultsCount = data.optString("adults", "2").toIntOrNull() ?: 2
        val childrenCount = data.optString("kids", "0").toIntOrNull() ?: 0
        val childrenAgesString = data.optString("kidsAges", "")
        val childrenAges =
            childrenAgesString.split(",", " ").mapNotNull { age -> age.trim().toIntOrNull() }

        for (i in 0 until adultsCount) {
            touristList.addAdult()
        }

        for (i in 0 until childrenCount) {
            val childAge = childrenAges.getOrNull(i) ?: 0
            touristList.addChild(childAge)
        }
        return touristList
    }

    /**
     * Stores the current filters as request params and as the backup, so
     * isCurrentFilterParamsEqualBackup can later tell whether they were changed.
     */
    private fun saveFilterParams() {
        getFilterService().setRequestParams(getCurrentFilterParams(getFilterService().currentFilters))
        setBackupFilterParams()
    }

    /**
     * Polls the current search until it is finished. A finished but too small result
     * restarts the search once with a new search id.
     */
    suspend fun searchResultInternal(): SearchLoopResult {
        // The status is set on the main thread before the first request, so the view shows a
        // running search at once.
        withContext(Dispatchers.Main) {
            state = state.copy(searchStatus = "working")
        }
        // Cancellation check: a cancelled search returns SearchLoopResult.Finished and does not touch the
        // state again.
        if (!coroutineContext.isActive) return SearchLoopResult.Finished

        var model = withContext(Dispatchers.IO) { getSearchResult() }
        while (true) {
            // Only "failure" and "success" end the polling; any other status keeps it going.
            val isFinished = model.search.status == "failure" || model.search.status == "success"
            // Example: poll 1 returns "working" and is written, which clears isFirstPolling; poll
            // 2 returns "success" with tooSmall for an id not in the set, so a new id is started
            // and returned without writing poll 2. Polling that new id never restarts, because its
            // id is in the set.
            if (model.search.tooSmall == true && isFinished &&
                !forceStartedSearcIDs.contains(state.searchId) && !isFirstPolling
            ) {
                val newSearchId = withContext(Dispatchers.IO) { getSearchId() }
                forceStartedSearcIDs.add(newSearchId)
                return SearchLoopResult.RestartWithSearchId(newSearchId)
            }

            val filters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(model.filters))
            val fastFilters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(model.fastFilters))
            var tours = convertResponseToHotelsViewModel(model)
            // On a later page each poll's hotels are put after the ones already in state; on page
            // 1 they replace them.
            if (currentPage != 1) {
                tours = state.availableTours + tours
            }
            withContext(Dispatchers.Main) {
                state = state.copy(
                    availableTours = tours,
                    pagesCount = model.meta.pages,
                    availableFilters = filters,
                    fastFilters = fastFilters,
                    searchStatus = model.search.status
                )
                // The page is in the state: a scroll to the end may load the next one.
                viewState.resetNextPageLoading()
                // From here on, a finished too-small result may trigger the restart above.
                isFirstPolling = false
            }
            if (isFinished) break

            // Polls the server every 3 seconds until the status is final, checking for
            // cancellation after each wait.
            delay(3000L)
            if (!coroutineContext.isActive) return SearchLoopResult.Finished
            model = withContext(Dispatchers.IO) { getSearchResult() }
        }

        // isLoading is cleared only here; a restart or a cancelled run returns earlier and leaves
        // it as it was.
        withContext(Dispatchers.Main) {
            state = state.copy(isLoading = false)
        }
        return SearchLoopResult.Finished
    }

    /**
     * Fetches one page once with no polling and no restart check, for nextPage; it sets isLoading
     * around the request and leaves searchStatus untouched.
     */
    suspend fun searchResultOnce() {
        withContext(Dispatchers.Main) {
            state = state.copy(isLoading = true)
        }
        val model = withContext(Dispatchers.IO) { getSearchResult() }
        val filters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(model.filters))
        val fastFilters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(model.fastFilters))
        val hotels = convertResponseToHotelsViewModel(model)
        val tours = if (currentPage != 1) state.availableTours + hotels else hotels
        withContext(Dispatchers.Main) {
            state = state.copy(
                availableTours = tours,
                pagesCount = model.meta.pages,
                availableFilters = filters,
                fastFilters = fastFilters,
                isLoading = false
            )
            viewState.resetNextPageLoading()
        }
    }

    /**
     * Runs searchResultInternal repeatedly. A SearchLoopResult.RestartWithSearchId result switches state.searchId
     * and polls again. SearchLoopResult.Finished ends the flow. A new search first obtains a fresh id.
     */
    suspend fun runSearchFlow(isNewSearch: Boolean) {
        if (isNewSearch) {
            // A new search replaces the store's searchId before polling, so getSearchResult asks
            // for the new id's results.
            val newSearchId = getSearchId()
            withContext(Dispatchers.Main) {
                state = state.copy(searchId = newSearchId)
            }
        }

        var keepPolling = true
        // Each RestartWithSearchId result switches the id and goes round again; cancellation ends
        // the loop at the next check.
        while (keepPolling && coroutineContext.isActive) {
            when (val result = searchResultInternal()) {
                is SearchLoopResult.Finished -> keepPolling = false
                is SearchLoopResult.RestartWithSearchId -> withContext(Dispatchers.Main) {
                    state = state.copy(searchId = result.searchId)
                }
            }
        }
    }

    /**
     * Starts a server search from the current tab parameters, sends the show-screen analytics for
     * the response and returns the server's id.
     */
    suspend fun getSearchId(): String {
        return withContext(Dispatchers.IO) {
            val response = startSearch(getAppFeature().getStateForTab(null))
            sendEventShowSearchScreen(response)
            response.id
        }
    }

    suspend fun getSearchResult(): SearchByIdResponseModel {
        return withContext(Dispatchers.IO) {
            // Requests pages of 50 for the store's searchId (empty when null), the filter
            // service's active filters, the state's sort and order, and currentPage.
            getResultList(state.searchId.orEmpty(), getFilterService().activeFilters(), 50, state.sorting, state.order, currentPage)
        }
    }

    /**
     * Dates are formatted as yyyy-MM-dd with Locale.US; a missing start time is formatted from 0L,
     * the epoch, and a child without an age is sent as 0.
     */
    fun getSubscribeToPriceBody(hotelId: Int): SubscribeToPriceBody {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startFrom = getAppFeature().getStateForTab(null).startFromTime ?: 0L
        val startTo = getAppFeature().getStateForTab(null).startToTime ?: 0L
        return SubscribeToPriceBody(
            state.email,
            null,
            getAppFeature().getStateForTab(null).selectedDepartureId,
            hotelId,
            format.format(startFrom),
            format.format(startTo),
            getAppFeature().getStateForTab(null).durationFrom,
            getAppFeature().getStateForTab(null).durationTo,
            getAppFeature().getStateForTab(null).tourists.adultCount,
            getAppFeature().getStateForTab(null).tourists.children.map { it.age ?: 0 },
            getAppFeature().getStateForTab(null).ticketType
        )
    }

    fun loadContacts() {
        presenterScope.launch {
            // Unauthenticated users skip the request, and email stays unchanged.
            if (!checkAuthUser()) return@launch
            // A failure that is an Exception goes to the exception handler; any other Throwable is
            // dropped, and a success only copies the email into state.
            getUserInfoRepository().fetchAutoCompleteCustomer()
                .onFailure { e -> if (e is Exception) getExceptionHandler().handleException(e) }
                .onSuccess { response -> state = state.copy(email = response.email) }
        }
    }

    private fun sendEventClickAddHotelToFavorite() {
        searchEvents.sendEventSearchScreen(clickedHotelId, "ADD_HOTEL_TO_FAV_FROM_HOTEL_LIST", clickedHotelName)
    }

    private fun sendEventClickDeleteHotelToFavorite() {
        searchEvents.sendEventSearchScreen(clickedHotelId, "DEL_HOTEL_FROM_FAV_FROM_HOTEL_LIST", clickedHotelName)
    }

    /**
     * Sends the add event for the saved hotel, then runs the add flow inside the exception
     * handler's context.
     */
    fun addToFavorite(hasStateChanged: Boolean = false) {
        sendEventClickAddHotelToFavorite()
        presenterScope.launch(getExceptionHandler().helper) {
            // Read once when the coroutine starts, so setFavorite marks this hotel even if
            // saveHotelParams runs while the add flow is suspended.
            val hotelId = clickedHotelId
            // Updates the list and the counter, then offers the price subscription (after a sign-in, once its sheet closed).
            AddToFavoritesCoroutine(this@HotelSearchPresenter, hasStateChanged).run()
            // Only then is the change published to favoriteHotelsState, whose collector in
            // initStore updates the list.
            if (hasStateChanged) {
                favoriteHotelsState.setFavorite(hotelId, true)
            }
        }
    }

    fun removeFromFavorite() {
        sendEventClickDeleteHotelToFavorite()
        presenterScope.launch(getExceptionHandler().helper) {
            // getOrThrow turns a failed removal into an exception for the handler, so the list is
            // updated only after a successful removal.
            favoritesRepository.removeFavoriteById(clickedHotelId).getOrThrow()
            updateFavoriteState(clickedHotelId, false)
        }
    }

    fun subscribe(itemId: Int) {
        presenterScope.launch {
            // Shows the server's confirmation, or passes the failure to setError.
            SubscribeToPriceCoroutine(this@HotelSearchPresenter, itemId).run()
        }
    }

    fun syncFavoriteAccount() {
        presenterScope.launch {
            favoritesStore.refreshGroups()
        }
    }

    /**
     * Must run before addToFavorite, removeFromFavorite and their events, which all read the hotel
     * saved here.
     */
    fun saveHotelParams(clickedHotelId: Int, title: String) {
        this.clickedHotelId = clickedHotelId
        clickedHotelName = title
    }

    fun syncCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Takes effect only when set before onFirstViewAttach, which is where the deeplink is read.
     */
    fun setPresenterData(searchDeeplinkJson: String?) {
        this.searchDeeplinkJson = searchDeeplinkJson
    }

    /**
     * Пагинация
     */
    fun resetList() {
        // Back to page 1 with an empty list, so the next results replace rather than append.
        currentPage = 1
        state = state.copy(
            availableTours = emptyList(),
            isLoading = true,
            searchStatus = "working"
        )

        viewState.startProgress()
    }

    /**
     * Stops once the last page is loaded; with pagesCount 3, page 3 returns at once, while page 2
     * moves to 3 and appends it.
     */
    fun nextPage() {
        if (currentPage == state.pagesCount) {
            return
        } else {
            // Cancelling here also stops any polling still running in loadJob.
            loadJob?.cancel()
            currentPage += 1
            loadJob = presenterScope.launch(getExceptionHandler().helper) {
                searchResultOnce()
            }
        }
    }

    /**
     * Cancels current work, empties the list and runs a search under a newly started id.
     */
    fun startSearch() {
        loadJob?.cancel()
        resetList()
        loadJob = presenterScope.launch(getExceptionHandler().helper) {
            runSearchFlow(true)
        }
    }

    fun replaceSearchParamsFromDeeplink(searchDeeplinkJson: String) {
        val json = JSONObject(searchDeeplinkJson)
        val destinationType = json.optString("destinationType", "")
        val countryName = json.optString("destinationRegion", "")
        val cityNameFrom = json.optString("departCity", "")
        val startFrom = json.optString("start_from", "")
        // An empty or unparseable date becomes 0L; missing durations become 0, and destinationId
        // fills both the single arrival id and the arrival array.
        val arrivalDateStart = runCatching { SimpleDateFormat("yyyy-MM-dd").parse(startFrom)?.time }.getOrNull() ?: 0L
        val startTo = json.optString("start_to", "")
        val arrivalDateEnd = runCatching { SimpleDateFormat("yyyy-MM-dd").parse(startTo)?.time }.getOrNull() ?: 0L
        val durationFrom = json.optString("durationFrom", "0").toIntOrNull() ?: 0
        val durationTo = json.optString("durationTo", "0").toIntOrNull() ?: 0
        val countries = arrayOf(countryName)
        val selectedArrivalId = json.optString("destinationId").toIntOrNull() ?: 0
        val selectedArrivals =
            intArrayOf(json.optString("destinationId", "0").toIntOrNull() ?: 0)
        val touristList = createTouristListFromDeeplink(json)
        val searchParams = SearchParametersState(
            20001,
            cityNameFrom,
            selectedArrivals,
            countries,
            selectedArrivalId,
            destinationType,
            arrivalDateStart,
            arrivalDateEnd,
            durationFrom,
            durationTo,
            touristList,
            "include"
        )

        // Applies the ticket type of the new parameters before the tab search state is replaced.
        getAppFeature().setTicketStrategy(searchParams.ticketType)
        updateAllSearchState(searchParams)

        // Built after updateAllSearchState, since buildSelectedParameters reads the tab state
        // rather than searchParams.
        val searchParameters = buildSelectedParameters()
        // Replaces the whole state, so sorting, filters and tours return to HotelSearchState
        // defaults, and the null searchId needs a new search, which onFirstViewAttach starts next.
        state = HotelSearchState(
            searchParameters = searchParams,
            selectedParameters = searchParameters,
            isLoading = true,
            searchId = null,
            searchStatus = "working"
        )
    }

    private fun sendEventClickByHotelItem(
        hotelName: String?,
        clickedHotelId: Int?
    ) {
        searchEvents.sendEventSearchScreen(clickedHotelId, "SELECT_HOTEL_SEARCH_SCREEN", hotelName)
    }

    fun sendChooseTourEvent(
        eventType: String?
    ) {
        // The common event values plus eventContent when a type is given.
        searchEvents.sendEventClickFilterOnBottomSheet("SELECT_ANOTHER_TOUR_SEARCH_SCREEN", eventType)
    }

    /**
     * A hotel id not in the list passes null to the view and to the event; filters are saved first
     * so the backup holds the ones in effect when the overview opens.
     */
    fun openOverviewById(hotelId: Int) {
        val hotel = state.availableTours.find { it.id == hotelId }
        saveFilterParams()
        viewState.onOpenHotelOverview(hotel)
        sendEventClickByHotelItem(hotel?.hotelName, hotel?.id)
    }

    /**
     * Работа с фильтрацией
     */
    fun applyFilters() {
        loadJob?.cancel()
        isFirstPolling = true
        forceStartedSearcIDs.clear()

        // Compared against previousFilters before they are overwritten below; true starts a new
        // search id, false polls the current one again.
        val restartSearch = getFilterService().currentFilters.needStartNewSearch(
            previousFilters,
            state.availableFilters
        )
        // Filtered results start again from the first page.
        currentPage = 1
        // Request params are updated before the search is launched so the new filters take effect
        // in it, and before they are read back as the applied filters.
        getFilterService().setRequestParams(getCurrentFilterParams(getFilterService().currentFilters))

        val currentState = state
        val activeFilters = getFilterService().activeFilters()
        val availableFilters = state.availableFilters
        syncronizeFilterLists(getFilterService().currentFilters, availableFilters, false)
        val fastFilters = state.fastFilters
        syncronizeFilterLists(getFilterService().currentFilters, fastFilters, true)

        state = currentState.copy(
            filterParameters = activeFilters,
            availableTours = emptyList(),
            availableFilters = availableFilters,
            fastFilters = fastFilters,
            searchStatus = "working",
            isLoading = true
        )

        // The snapshot is taken only after the comparison, so the next applyFilters compares
        // against these filters.
        previousFilters.clear()
        previousFilters.putAll(getFilterService().currentFilters)

        if (restartSearch) {
            startSearch()
        } else {
            refreshResults()
        }
    }

    /**
     * Keeps the searchId and polls it again under the new sort from page 1.
     */
    fun changeSort(sort: String, order: String) {
        loadJob?.cancel()
        getSortService().setSorting(sort, order)
        currentPage = 1

        val currentState = state
        state = currentState.copy(
            sorting = getSortService().getParams().sorting,
            order = getSortService().getParams().order,
            availableTours = emptyList(),
            searchStatus = "working",
            isLoading = true
        )
        // Makes the first poll after the change count as first, so a too-small result there does
        // not restart the search.
        isFirstPolling = true
        refreshResults()
    }

    /**
     * previousFilters is left as is, so the next applyFilters compares against the filters from
     * before the clear.
     */
    fun clearFilters() {
        getFilterService().clearFilters()
        currentPage = 1

        val currentState = state
        val activeFilters = getFilterService().activeFilters()
        val availableFilters = state.availableFilters
        syncronizeFilterLists(getFilterService().currentFilters, availableFilters, false)
        val fastFilters = state.fastFilters
        syncronizeFilterLists(getFilterService().currentFilters, fastFilters, true)

        state = currentState.copy(
            filterParameters = activeFilters,
            availableTours = emptyList(),
            availableFilters = availableFilters,
            fastFilters = fastFilters,
            searchStatus = "working",
            isLoading = true
        )
        isFirstPolling = true
        refreshResults()
    }

    /**
     * A null value removes the key; any other value is put in currentFilters, replacing an earlier
     * one, before the filters are applied.
     */
    fun selectedFilter(key: String, value: Any?) {
        if (value == null) {
            removeFilter(key)
        } else {
            if (getFilterService().currentFilters.containsKey(key)) {
                getFilterService().currentFilters.replace(key, value)
            } else {
                getFilterService().currentFilters.put(key, value)
            }
            applyFilters()
        }
    }

    /**
     * Filters are applied even when the key was absent, so the results are refreshed either way.
     */
    fun removeFilter(key: String) {
        if (getFilterService().currentFilters.containsKey(key)) getFilterService().currentFilters.remove(key)
        applyFilters()
    }

    /**
     * value must be an ArrayList. With the key present, its first element goes in front of the
     * stored strings, so stored ["4", "5"] and value ["3"] give ["3", "4", "5"]; stored non-String
     * entries are dropped. With the key absent, value is stored as given.
     */
    fun selectedStarsOrBichLinesInFastFilters(key: String, value: Any?) {
        val myList = value as ArrayList<*>
        val finalList = ArrayList<String>()

        if (getFilterService().currentFilters.containsKey(key)) {
            finalList.add(myList[0] as String)
            val listFilter = (getFilterService().currentFilters[key] as? Iterable<*>)
                ?.filterIsInstance<String>() ?: emptyList()
            finalList.addAll(listFilter)
            getFilterService().currentFilters.replace(key, finalList)
        } else {
            getFilterService().currentFilters[key] = value
        }
        applyFilters()
    }

    /**
     * Example: stored ["3", "4"] with value ["4"] gives ["3"]; stored ["4"] removes the key; a
     * value not in the list changes nothing. Filters are applied in every case.
     */
    fun removeStarsOrBichLinesInFastFilters(key: String, value: Any?) {
        if (value == null) {
            removeFilter(key)
        } else {
            if (getFilterService().currentFilters.containsKey(key)) {
                val values = value as ArrayList<*>
                val finalList = ArrayList<String>()
                val listFilter = (getFilterService().currentFilters[key] as? Iterable<*>)
                    ?.filterIsInstance<String>() ?: emptyList()
                finalList.addAll(listFilter)
                (finalList as MutableCollection<Any?>).remove(values[0])
                if (listFilter.contains(values[0])) {
                    if (listFilter.size == 1) {
                        getFilterService().currentFilters.remove(key)
                    } else {
                        getFilterService().currentFilters[key] = finalList
                    }
                }
            }
        }
        applyFilters()
    }

    fun backupFilterParamsIsEmpty(): Boolean {
        return backupFilterParams.isEmpty()
    }

    fun clearBackupFilterParams() {
        backupFilterParams.clear()
    }

    fun setBackupFilterParams() {
        clearBackupFilterParams()

        val curFilters = mutableMapOf<String, Any>()
        getFilterService().currentFilters.forEach {
            curFilters[it.key] = it.value
        }
        backupFilterParams.add(curFilters)
    }

    /**
     * With no backup, only empty current filters count as equal. With a backup, empty filters
     * match only an empty snapshot; otherwise sizes must match and every key's value must equal
     * the snapshot's, so {stars=[4]} against a snapshot with two keys is false.
     */
    fun isCurrentFilterParamsEqualBackup(): Boolean {
        if (backupFilterParamsIsEmpty()) {
            if (getFilterService().currentFilters.isEmpty()) return true
        } else {

            if (getFilterService().currentFilters.isEmpty()) {
                return backupFilterParams[0].isEmpty()
            } else {
                if (getFilterService().currentFilters.size == backupFilterParams[0].size) {
                    getFilterService().currentFilters.forEach { (key, value) ->
                        if (backupFilterParams[0][key] != value) {
                            return false
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The store must exist before anything reads state; the deeplink then replaces the state, and
     * only after that does the search start.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initStore()
        viewState.resetListState()
        if (!searchDeeplinkJson.isNullOrEmpty()) {
            searchDeeplinkJson?.let { replaceSearchParamsFromDeeplink(it) }
        }
        startSearch()
    }

    fun sendFastFiltersClickEvent(filter: String?, type: String?) {
        // The filter name is put into the event name after QUICK_FILTER_; a null filter gives
        // QUICK_FILTER_null.
        searchEvents.sendEventClickFilterOnBottomSheet("QUICK_FILTER_$filter", type)
    }

    fun sendEventClickFilterKey() {
        searchEvents.sendEventClickFilterOnBottomSheet("CLICK_FILTER_KEY", null)
    }

    fun sendEventClickSort(sortType: String) {
        when (sortType) {
            POPULARITY -> searchEvents.sendEventClickFilterOnBottomSheet("CLICK_SORT_BY_POPULARITY", null)
            PRICE -> searchEvents.sendEventClickFilterOnBottomSheet("CLICK_SORT_BY_PRICE", null)
        }
    }

    /**
     * Saves the changed search parameters and their history, rebuilds the state around them with
     * the current sort and filters and no searchId, and starts a new search.
     */
    fun onSearchChange() {
        updateSearchState(getAppFeature().getCurrentState(), false)
        saveSearchParamsToHistory(getAppFeature().ticketType)
        loadJob?.cancel()

        val searchParams = getAppFeature().getStateForTab(null)
        val sortValue = getSortService().getParams().sorting
        val sortOrder = getSortService().getParams().order
        val activeFilters = getFilterService().activeFilters()
        val selectedParameters = buildSelectedParameters()
        val availableFilters = state.availableFilters
        syncronizeFilterLists(getFilterService().currentFilters, availableFilters, false)
        val fastFilters = state.fastFilters
        syncronizeFilterLists(getFilterService().currentFilters, fastFilters, true)

        state = HotelSearchState(
            searchParameters = searchParams,
            selectedParameters = selectedParameters,
            sorting = sortValue,
            filterParameters = activeFilters,
            isLoading = true,
            searchId = null,
            order = sortOrder,
            availableFilters = availableFilters,
            fastFilters = fastFilters,
            searchStatus = "working"
        )
        // startSearch clears the list again through resetList; this flag makes the first poll of
        // the new search count as first.
        isFirstPolling = true
        startSearch()
    }

    /**
     * Polls the store's current searchId again without starting a new search.
     */
    fun refreshResults() {
        loadJob?.cancel()
        loadJob = presenterScope.launch(getExceptionHandler().helper) {
            runSearchFlow(false)
        }
    }

    fun openHotelMap(
        marker: Int? = null
    ) {
        viewState.onOpenHotelMap(marker, flowId)
    }

    /**
     * Nothing happens unless the response names a country. The arrival id for analytics is updated
     * on every such response, but the screen events go out only on the first, with an extra
     * collection event when the screen was opened from a collection.
     */
    fun sendEventShowSearchScreen(searchModel: SearchResponseModel) {
        if (searchModel.meta?.country != null) {
            getAppFeature().updateArrivalIdForAnalytics(searchModel.meta?.country?.id)
            if (!analyticsIsSended) {
                analyticsIsSended = true

                if (hotelEntryPointType == "from_collection") {
                    searchEvents.sendEventClickFilterOnBottomSheet("GO_SERP_FROM_COLLECTION_MAIN_SCREEN", collectionIds)
                }
                searchEvents.sendEventSearchScreen(null, "VISIT_SEARCH_SCREEN", null)
            }
        }
    }

    override fun onDestroy() {
        // Clearing the holder makes the next presenter's init build a new one from the app
        // component.
        AppComponentRegistry.screenComponentHolder = null
        // Drops this presenter's count from initStore; the map screen may still hold the store.
        HotelSearchFlowRegistry.release(flowId)
    }

    /**
     * HTTP errors are parsed on the IO dispatcher and shown by their code; an unknown code or
     * unparseable body shows nothing. Other exceptions go to the handler, whose retry shows the
     * network error dialog, and other Throwables are ignored.
     */
    suspend fun setError(e: Throwable) {
        when (e) {
            is HttpException -> {
                val exceptionHandler = getExceptionHandler()
                val response = withContext(Dispatchers.IO) {
                    exceptionHandler.parseNotificationResponse(e)
                }
                val otp = response?.error
                when (response?.error?.code) {
                    VALIDATION_ERROR -> {
                        validationError()
                    }
                    NOT_FOUND -> {
                        notFoundError(otp)
                    }
                    DUPLICATION_OFFER_NOTIFICATION -> {
                        duplicationError(otp)
                    }
                }
            }
            is Exception -> {
                getExceptionHandler().handle(e, retry = { viewState.showNetworkErrorDialog() })
            }
        }
    }

    /**
     * Updates the store directly: only hotels with a matching id change, and an id not in the list
     * leaves the tours as they were.
     */
    fun updateFavoriteState(hotelId: Int, isFavorite: Boolean) {
        store.update { st ->
            val updatedTours = st.availableTours.map { hotel ->
                if (hotel.id == hotelId) hotel.copy(isFavorite = isFavorite) else hotel
            }
            st.copy(availableTours = updatedTours)
        }
    }
}
