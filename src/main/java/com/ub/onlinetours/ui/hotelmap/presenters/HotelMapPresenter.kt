package com.ub.onlinetours.ui.hotelmap.presenters

import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.SearchResponseModel
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelmap.HotelMapView
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelmap.models.HotelsMapViewModelTransformer
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import app.di.component.AppComponent
import app.coroutines2.CoroutineScopes
import app.favorites.FavoriteHotelsState
import app.favorites.FavoritesViewModel
import app.favorites.SearchFlowRegistry
import app.favorites.SearchFlowState
import filterchecks.FilterChangeChecker
import app.listeners.TravelFormatter
import holder.AppComponentHolder
import hotelmapcoroutines.AddChangeState
import app.hotelmap.coroutines.AddFavoriteHotelCoroutine
import hotelmapcoroutines.HttpErrorCoroutine
import app.hotelmap.coroutines.LoadFavoritesCoroutine
import app.hotelmap.coroutines.LoadResultListCoroutine
import hotelmapcoroutines.LoadSearchResultCoroutine
import app.hotelmap.coroutines.LoadUserEmailCoroutine
import app.hotelmap.coroutines.ObserveFavoritesCoroutine
import app.hotelmap.coroutines.RefreshSearchResultCoroutine
import app.hotelmap.coroutines.SearchAndShowCoroutine
import app.hotelmap.coroutines.SearchPollingCoroutine
import app.hotelmap.coroutines.StartSearchCoroutine
import app.hotelmap.coroutines.SubscribeToPriceCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics3.HotelEventTracker
import app.analytics3.MetricaEventMapScreen
import moxy.presenterScope
import prefs.PreferencesStorage
import app.prefs.SearchParametersStore
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import app.account.sync.HistoryRepository
import app.account.sync.SearchHistoryRepository
import app.account.sync.SubscribeRepository
import retrofit2.HttpException
import searchanalytics.MetricaEventSearchScreen
import searchanalytics.SearchScreenEventTracker
import searchutils.SearchDateUtils
import searchutils.SearchFilterUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Presenter for the hotel map of one search flow. Its state lives in a store fetched from
 * SearchFlowRegistry by flowId rather than in this object, and the store is only assigned in
 * onFirstViewAttach.
 */
class HotelMapPresenter(
    private val searchId: String?,
    private val flowId: String,
    private val hotelEntryPointType: String?,
    private val collectionIds: String? = "",
    private val page: Int
) : BasePresenter<HotelMapView>() {

    /**
     * Snapshot of the filters taken at the last applyFilters. The next call compares against it to
     * choose between restarting the search and refreshing the results. It is empty until the first
     * apply.
     */
    private var previousFilters = mutableMapOf<String, Any?>()
    /**
     * Set back to true by every new search, filter apply or filter clear, so the next polling pass
     * counts as the first one again.
     */
    var isFirstPolling = true
    /**
     * This job runs in presenterScope. It is cancelled before relaunching so only one favorites
     * observer runs at a time.
     */
    private var collectJob: Job? = null
    /**
     * This job runs in CoroutineScopes.SCOPE, not presenterScope. Each new load cancels the
     * previous one first, so at most one load started here is active.
     */
    private var loadJob: Job? = null
    lateinit var subscribeRepository: SubscribeRepository
    lateinit var store: SearchFlowState
    lateinit var favoritesStore: FavoritesViewModel
    lateinit var favoriteHotelsState: FavoriteHotelsState
    lateinit var favoritesRepository: FavoritesRepository
    lateinit var historyRepository: HistoryRepository
    lateinit var metricaEventSearchScreen: MetricaEventSearchScreen
    lateinit var metricaEventMapScreen: MetricaEventMapScreen
    lateinit var profileSummaryService: ProfileSummaryService
    private var clikedPositionId = 0
    private var clickedHotelName: String = ""
    /**
     * Holds at most one snapshot, because setBackupFilterParams clears the list before adding.
     * Only index 0 is ever read.
     */
    private val backupFilterParams: MutableList<Map<String, Any?>> = ArrayList()
    val transformer: HotelsMapViewModelTransformer by lazy { HotelsMapViewModelTransformer() }

    /**
     * Reads and writes go through the shared store, and assigning replaces the whole state.
     * Touching this before onFirstViewAttach throws, because store is lateinit.
     */
    var state: HotelSearchState
        get() = this.store.state
        set(value) {
            store.updateState { value }
        }

    /**
     * Page numbers start at 1. It is set from the constructor's page on first attach and reset to
     * 1 whenever the result list is rebuilt.
     */
    var currentPage = 1

    /**
     * 0 means no hotel is selected (see resetCurrentHotel).
     */
    var currentHotelId = 0
    var oldId = 0
    private var analyticsIsSended = false
    var hotelSelectionWasCleared = false

    // для аналитики
    var clickedHotelId = 0

    var currentZoom: Float = 17f
    var isFirstPageSelectionHandled: Boolean = false
    /**
     * Collects every hotel that has been made current. Nothing in this class removes entries.
     */
    var viewedHotelIds: MutableSet<Int> = mutableSetOf()
    /**
     * Emptied on every applyFilters.
     */
    var forceStartedSearcIDs = mutableSetOf<String>()

    init {
        // The component is created on first use and dropped again in onDestroy
        if (c_2.e == null) {
            c_2.e = AppComponentHolder(c_2.b.appComponentImpl)
        }
        val appComponent = c_2.e!!.appComponentImpl as AppComponent
        HotelMapPresenter_MembersInjector.injectMetricaEventSearchScreen(
            this,
            appComponent.metricaEventSearchScreenProvider.get() as MetricaEventSearchScreen
        )
        HotelMapPresenter_MembersInjector.injectMetricaEventMapScreen(
            this,
            appComponent.metricaEventMapScreenProvider.get() as MetricaEventMapScreen
        )
        HotelMapPresenter_MembersInjector.injectFavoritesRepository(
            this,
            AppComponent.favoritesRepository(appComponent)
        )
        HotelMapPresenter_MembersInjector.injectFavoriteHotelsState(
            this,
            appComponent.favoriteHotelsStateProvider.get() as FavoriteHotelsState
        )
        HotelMapPresenter_MembersInjector.injectFavoritesStore(
            this,
            appComponent.favoritesStoreProvider.get() as FavoritesViewModel
        )
        HotelMapPresenter_MembersInjector.injectProfileSummaryService(
            this,
            appComponent.profileSummaryServiceProvider.get() as ProfileSummaryService
        )
        HotelMapPresenter_MembersInjector.injectSubscribeRepository(
            this,
            AppComponent.subscribeRepository(appComponent)
        )
        HotelMapPresenter_MembersInjector.injectHistoryRepository(
            this,
            SearchHistoryRepository(
                appComponent.preferencesStorageProvider.get() as PreferencesStorage,
                appComponent.searchParametersStoreProvider.get() as SearchParametersStore
            )
        )
    }

    /**
     * The previous selection is kept in oldId before being overwritten.
     */
    fun setCurrentHotel(hotel: Hotel, isFromList: Boolean) {
        hotelSelectionWasCleared = false
        oldId = currentHotelId
        currentHotelId = hotel.id
        viewedHotelIds.add(hotel.id)
        viewState
            .onCurrentHotelChanged(hotel, isFromList)
    }

    fun resetCurrentHotel() {
        hotelSelectionWasCleared = true
        currentHotelId = 0
        viewState.onCurrentHotelChanged(null, false)
    }

    /**
     * Only tours whose id matches are copied with the new flag. If no tour matches, the list is
     * rebuilt unchanged.
     */
    fun updateFavoriteState(id: Int, favoriteState: Boolean) {
        store.updateState { st ->
            st.copy(
                availableTours = st.availableTours.map {
                    if (it.id == id)
                        it.copy(isFavorite = favoriteState)
                    else
                        it
                }
            )
        }
    }

    /**
     * Order matters here. The search params go to history first, then the running load is
     * cancelled before the state is rebuilt and a new search starts.
     */
    fun onSearchChange() {
        updateSearchState(appFeature.currentState.copy(), false)
        saveSearchParamsToHistory(appFeature.ticketType)

        (historyRepository as SearchHistoryRepository).saveSearchHistory(appFeature.getStateForTab(null))
        loadJob?.cancel()

        val currentState = state
        val sortBy = sortService.current.sortBy
        val sortOrder = sortService.current.sortOrder
        val filterIds = filterService.filterIds
        val selectedParameters = ArrayList<HotelSearchState.StateSelectedParameter>()
        // Chip positions are fixed: 0 arrival, 1 start dates, 2 duration, 3 tourists. Dates and
        // duration appear only when both bounds are set, so the list may have a gap. For example,
        // with no dates and no duration the positions are 0 and 3.
        selectedParameters.add(
            HotelSearchState.StateSelectedParameter(
                TravelFormatter.joinNames(appFeature.getStateForTab(null).selectedArrivalName),
                0
            )
        )
        if (appFeature.getStateForTab(null).startFromTime != null &&
            appFeature.getStateForTab(null).startToTime != null
        ) {
            selectedParameters.add(
                HotelSearchState.StateSelectedParameter(
                    TravelFormatter.formatStartRange(appFeature.getStateForTab(null)), 1
                )
            )
        }
        if (appFeature.getStateForTab(null).durationFrom != null &&
            appFeature.getStateForTab(null).durationTo != null
        ) {
            selectedParameters.add(
                HotelSearchState.StateSelectedParameter(
                    TravelFormatter.formatDurationRange(appFeature.getStateForTab(null)), 2
                )
            )
        }
        selectedParameters.add(
            HotelSearchState.StateSelectedParameter(
                TravelFormatter.formatTouristsSummary(
                    appFeature.getStateForTab(null).tourists,
                    true
                ), 3
            )
        )

        // Применить фильтры
        val availableFilters = state.availableFilters
        SearchFilterUtils.populateFilters(
            filterService.filters,
            availableFilters,
            false
        )
        val fastFilters = state.fastFilters
        SearchFilterUtils.populateFilters(
            filterService.filters,
            fastFilters,
            true
        )

        // Copies from the state captured before the filters were populated. Tours are emptied so
        // the new search fills the list from scratch.
        state = currentState.copy(
            appState = appFeature.getStateForTab(null),
            selectedParameters = selectedParameters,
            availableTours = emptyList(),
            sortBy = sortBy,
            filtersIds = filterIds,
            isShowLoading = true,
            selectedTabPosition = null,
            sortOrder = sortOrder,
            availableFilters = availableFilters,
            fastFilters = fastFilters,
        )

        // Both flags are reset before startSearch so the first result of the new search is handled
        // as a first load.
        isFirstPolling = true
        isFirstPageSelectionHandled = false
        startSearch()
    }

    /**
     * The store must exist before the favorites observer and getAllPagesIfNeed read state, and
     * currentPage must be set from page before getAllPagesIfNeed compares against it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sendEventShowMap()
        currentPage = page

        // new store create
        val tabFilters = getSelectedParameters()
        val sortString = sortService.current.sortBy
        val sortOrder = sortService.current.sortOrder
        store = SearchFlowRegistry.getOrCreateState(
            flowId,
            tabFilters,
            appFeature.getStateForTab(null),
            sortString,
            sortOrder,
            searchId.orEmpty(),
            filterService.filterIds
        )
        // Counts presenters attached to this flow's store.
        store.activeCount.incrementAndGet()

        collectJob?.cancel()
        collectJob = presenterScope.launch { ObserveFavoritesCoroutine(this@HotelMapPresenter) }

        getAllPagesIfNeed()
    }

    fun addToFavorite(isNotSingleHotel: Boolean = false) {
        sendEventClickAddHotelToFavorite()

        presenterScope.launch(exceptionHandler.helper) {
            AddFavoriteHotelCoroutine(this@HotelMapPresenter, isNotSingleHotel)
        }

    }

    fun removeFromFavorite() {
        sendEventClickDeleteHotelToFavorite()
        presenterScope.launch(exceptionHandler.helper) {
            LoadFavoritesCoroutine(this@HotelMapPresenter)
        }
    }

    fun subscribe(pos: Int) {
        presenterScope.launch {
            SubscribeToPriceCoroutine(this@HotelMapPresenter, pos)
        }
    }

    fun syncFavoriteAccount() {
        presenterScope.launch {
            AddChangeState(this@HotelMapPresenter)
        }
    }


    fun sendEventClickByMarker(hotelName: String, id: Int) =
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            id,
            "CLICK_HOTEL_LIST_MAP_SCREEN",
            hotelName,
            hotelEntryPointType
        )

    fun sendEventClickBack() {
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            null,
            "CLICK_CLOSE_HOTEL_LIST_MAP",
            null,
            hotelEntryPointType
        )
    }

    fun sendEventClickButtonList() {
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            null,
            "CLICK_LIST_BUTTON_ON_HOTEL_LIST_MAP",
            null,
            hotelEntryPointType
        )
    }

    fun sendEventClickButtonListIcon() {
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            null,
            "CLICK_LIST_ON_HOTEL_LIST_MAP_CARUOSEL",
            null,
            hotelEntryPointType
        )
    }


    /**
     * The arrival id is updated on every response that carries a country. The visit events go out
     * at most once per presenter, guarded by analyticsIsSended. The collection event also requires
     * hotelEntryPointType "from_collection".
     */
    fun sendEventShowSearchScreen(resp: SearchResponseModel) {
        if (resp.meta?.country != null) {
            SearchParametersStore.updateArrivalIdForAnalytics(
                appComponent = appFeature,
                arrivalId = resp.meta.country.id,
                state = 2
            )
            if (!analyticsIsSended) {
                analyticsIsSended = true
                if (hotelEntryPointType == "from_collection") {
                    val eventContent = collectionIds

                    (metricaEventSearchScreen as SearchScreenEventTracker).analyticsTracker.apply {
                        val params = baseParams.toMutableMap() // Создаем изменяемую копию
                        // eventContent is left out of the params when collectionIds is null.
                        if (eventContent != null) {
                            params["eventContent"] = eventContent // Добавляем eventContent
                        }
                        sendEvent(
                            "GO_SERP_FROM_COLLECTION_MAIN_SCREEN",
                            params
                        ) // Отправляем обновленную копию
                    }
                }
                (metricaEventSearchScreen as SearchScreenEventTracker).trackSearchEvent(
                    null,
                    "VISIT_SEARCH_SCREEN",
                    null
                )
            }
        }
    }

    private fun sendEventClickAddHotelToFavorite() =
        (metricaEventSearchScreen as SearchScreenEventTracker)
            .trackSearchEvent(
                clickedHotelId,
                "ADD_HOTEL_TO_FAV_FROM_HOTEL_LIST_MAP",
                clickedHotelName
            )


    private fun sendEventClickDeleteHotelToFavorite() =
        (metricaEventSearchScreen as SearchScreenEventTracker)
            .trackSearchEvent(
                clickedHotelId,
                "DEL_HOTEL_FROM_FAV_FROM_HOTEL_LIST_MAP",
                clickedHotelName
            )


    /**
     * Dates are sent in yyyy-MM-dd form. Children with no age are sent as 0. deviceId is always
     * null here.
     */
    fun getSubscribeToPriceBody(hotelId: Int): SubscribeToPriceBody {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStartMillis = SearchDateUtils.startDateMillis(appFeature.getStateForTab(null))
        val dateEndMillis = SearchDateUtils.endDateMillis(appFeature.getStateForTab(null))
        return SubscribeToPriceBody(
            email = state.email,
            deviceId = null,
            departureCity = appFeature.getStateForTab(null).selectedDepartureId,
            hotelId = hotelId,
            dateStart = dateFormat.format(dateStartMillis),
            dateEnd = dateFormat.format(dateEndMillis),
            durationFrom = appFeature.getStateForTab(null)
                .durationFrom,
            durationTo = appFeature.getStateForTab(null)
                .durationTo,
            adult = appFeature.getStateForTab(null)
                .tourists.adultCount,
            children = appFeature.getStateForTab(null).tourists.children.map { it.age ?: 0 }
                .toList(),
            ticketClass = appFeature.getStateForTab(null)
                .ticketType,
        )
    }

    /**
     * For HTTP errors the body is parsed on the IO dispatcher. Throwables that are not Exceptions
     * fall through both branches and are ignored.
     */
    suspend fun setError(error: Throwable) {
        when (error) {
            is HttpException -> {
                val respBody: NotificationResponse? = withContext(Dispatchers.IO) {
                    HttpErrorCoroutine(error, exceptionHandler)
                }
                val otp: ErrorOTP? = respBody?.error
                val errorCode = respBody?.error?.code

                // A null body or an unlisted code shows nothing.
                when (errorCode) {
                    VALIDATION_ERROR -> validationError()
                    NOT_FOUND -> notFoundError(otp)
                    DUPLICATION_OFFER_NOTIFICATION -> duplicationError(otp)
                }
            }

            is Exception -> {
                exceptionHandler.handleException(error) { viewState.showNetworkErrorDialog() }
            }
        }
    }

    // String resource ids of the dialog texts
    private fun validationError() =
        viewState.showErrorDialog(
            2131951666,
            2131951662,
            2131951661
        ) {
            viewState.openProfileScreen()
        }

    /**
     * A missing title or detail is shown as empty text.
     */
    private fun notFoundError(otp: ErrorOTP?): Unit =
        viewState.showErrorNotFoundDialog(otp?.title ?: "", otp?.detail ?: "")

    private fun duplicationError(otp: ErrorOTP?): Unit =
        viewState.setErrorNotification(otp?.title ?: "", otp?.detail ?: "")

    /** Получаем результаты по SearchId */
    suspend fun getSearchResult(): SearchByIdResponseModel? = withContext(Dispatchers.IO) {
        LoadSearchResultCoroutine(this@HotelMapPresenter)
    }

    /** Загрузка очереди */
    suspend fun searchResult() {
        // The loading flag is set before polling starts, so the view shows progress for the whole
        // poll.
        state = state.copy(isShowLoading = true)
        withContext(Dispatchers.IO) {
            SearchPollingCoroutine(this@HotelMapPresenter)
        }
    }

    /** Формируем запрос поискового параметра */
    suspend fun getSearchId(): String? = withContext(Dispatchers.IO) {
        SearchAndShowCoroutine(this@HotelMapPresenter)
    }


    fun sendChooseTourEvent(hotelId: String?) {
        (metricaEventSearchScreen as SearchScreenEventTracker).analyticsTracker.apply {
            val params = baseParams.toMutableMap() // Создаем изменяемую копию
            if (hotelId != null) {
                params["eventContent"] = hotelId // Добавляем eventContent
            }
            sendEvent(
                "SELECT_ANOTHER_TOUR_SEARCH_SCREEN",
                params
            ) // Отправляем обновленную копию
        }
    }

    /**
     * Loads the remaining pages only when pagesCount is known and beyond currentPage. For example,
     * pagesCount 3 with currentPage 1 starts a load, while 3 with 3 does nothing.
     */
    private fun getAllPagesIfNeed() {
        val lastPage = state.pagesCount

        if (lastPage != null && lastPage.toInt() > currentPage) {
            loadJob?.cancel()
            loadJob = CoroutineScopes.SCOPE.launch(exceptionHandler.helper) {
                LoadResultListCoroutine(this@HotelMapPresenter)
            }
        }
    }

    /**
     * item is null when the id is not in the current list, and the view and analytics then receive
     * nulls. Filters are saved and backed up before opening, so they can be compared on return.
     */
    fun openOverviewById(id: Int) {
        val item = state.availableTours.firstOrNull { it.id == id }
        saveFilterParams()
        viewState.onOpenHotelOverview(item)
        sendEventClickByHotelItem(item?.hotelName, item?.id)
    }

    private fun sendEventClickByHotelItem(hotelName: String?, id: Int?) {
        (metricaEventSearchScreen as SearchScreenEventTracker).trackSearchEvent(
            id,
            "SELECT_HOTEL_SEARCH_SCREEN",
            hotelName
        )

        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            id,
            "SELECT_HOTEL_LIST_MAP_SCREEN",
            hotelName,
            hotelEntryPointType
        )
    }

    fun saveHotelParams(clickedHotelId: Int, title: String, clikedPositionId: Int) {
        this.clickedHotelId = clickedHotelId
        clickedHotelName = title
        this.clikedPositionId = clikedPositionId
    }

    private fun sendEventShowMap() {
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            null,
            "VISIT_HOTEL_LIST_MAP_SCREEN",
            null,
            hotelEntryPointType
        )
    }

    fun sendEventScrollHotelItem() =
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            null,
            "DID_SCROLL_CAROUSEL_CARD_ON_MAP",
            null,
            hotelEntryPointType
        )


    /**
     * Clears the tours and shows loading; pagination restarts from page 1.
     */
    fun resetList() {
        currentPage = 1
        state = state.copy(availableTours = emptyList(), isShowLoading = true)
    }

    fun startSearch() {
        // The old load is cancelled before the list is cleared, so it stops before refilling the
        // list.
        loadJob?.cancel()
        resetList()
        loadJob = CoroutineScopes.SCOPE
            .launch(exceptionHandler.helper) {
                StartSearchCoroutine(this@HotelMapPresenter)
            }
    }

    fun refreshResults() {
        loadJob?.cancel()
        loadJob =
            CoroutineScopes.SCOPE.launch(exceptionHandler.helper) {
                RefreshSearchResultCoroutine(this@HotelMapPresenter)
            }
    }


    /**
     * After clearing, the results are refreshed rather than the search being restarted.
     */
    fun clearFilters() {
        filterService.clear()
        currentPage = 1

        val currentState = state
        val filterIds = filterService.filterIds

        val firstVisibleAvailableFilters = state.availableFilters
        SearchFilterUtils.populateFilters(
            filterService.filters, firstVisibleAvailableFilters,
            false
        )

        val fastFilters = state.fastFilters
        SearchFilterUtils.populateFilters(
            filterService.filters,
            fastFilters, true
        )

        state = currentState.copy(
            availableTours = emptyList(),
            filtersIds = filterIds,
            isShowLoading = true,
            availableFilters = firstVisibleAvailableFilters,
            fastFilters = fastFilters,
        )

        isFirstPolling = true
        refreshResults()
    }

    private fun saveFilterParams() {
        filterService.save(SearchFilterUtils.toRequestModels(filterService.filters))
        setBackupFilterParams()
    }


    fun applyFilters() {
        loadJob?.cancel()
        isFirstPolling = true
        forceStartedSearcIDs.clear()

        // Must be computed before previousFilters is replaced below, because it compares the new
        // filters with the old snapshot.
        val needRestart =
            FilterChangeChecker.needsRestartSearch(
                filterService.filters,
                previousFilters,
                state.availableFilters,
            )
        currentPage = 1

        val currentState = state
        val filterIds = filterService.filterIds

        val availableFilters = state.availableFilters
        SearchFilterUtils.populateFilters(
            filterService.filters,
            availableFilters,
            false
        )
        val fastFilters = state.fastFilters
        SearchFilterUtils.populateFilters(
            filterService.filters,
            fastFilters, true
        )

        state = currentState.copy(
            availableTours = emptyList(),
            filtersIds = filterIds,
            isShowLoading = true,
            availableFilters = availableFilters,
            fastFilters = fastFilters,
        )
        // Copies the entries, so later changes to filterService.filters do not alter the snapshot.
        // The values themselves are shared.
        previousFilters.clear()
        previousFilters.putAll(filterService.filters)
        filterService.save(SearchFilterUtils.toRequestModels(filterService.filters))

        // A restart clears the list and starts a new search, while a refresh reloads results for
        // the current one.
        if (needRestart) startSearch()
        else refreshResults()

    }

    override fun onDestroy() {
        // Clearing this field makes the next presenter's init build a new holder.
        c_2.e = null
    }

    fun setBackupFilterParams() {
        clearBackupFilterParams()

        // A shallow copy, so later map edits do not reach the backup.
        val copiedFilterParams = mutableMapOf<String, Any?>().apply {
            filterService.filters.forEach { (key, value) ->
                put(key, value)
            }
        }

        backupFilterParams.add(copiedFilterParams)
    }

    fun backupFilterParamsIsEmpty(): Boolean {
        return backupFilterParams.isEmpty()
    }

    fun clearBackupFilterParams() {
        backupFilterParams.clear()
    }

    /**
     * With no backup, the filters count as equal only when they are empty. Otherwise the sizes
     * must match and every current value must equal the backup value for the same key. For
     * example, {a=1} vs {a=1} is true and {a=2} vs {a=1} is false.
     */
    fun isCurrentFilterParamsEqualBackup(): Boolean {
        val currentFilters = filterService.filters

        if (backupFilterParamsIsEmpty()) {
            return currentFilters.isEmpty()
        } else {
            if (currentFilters.isEmpty()) {
                return backupFilterParams[0].isEmpty()
            } else {
                if (currentFilters.size == backupFilterParams[0].size) {
                    return currentFilters.all { (key, value) ->
                        backupFilterParams[0][key] == value
                    }
                } else {
                    return false
                }
            }
        }
    }

    companion object {
        private const val TAG = "HotelSearchPresenter"

        private const val VALIDATION_ERROR = "validation_error"
        private const val NOT_FOUND = "not_found"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }

    fun loadContacts() {
        presenterScope.launch {
            LoadUserEmailCoroutine(this@HotelMapPresenter)
        }
    }
}
