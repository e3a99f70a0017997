/*
 * Drives the hotel map screen: it holds a search store shared by flowId, tells the view about
 * hotel selection, favorites and errors, and restarts or refreshes the search when search
 * parameters or filters change. The state property reads and replaces the store's value, so
 * onFirstViewAttach, which sets the store, must run before any state access. Search, refresh and
 * page loads share loadJob, which each entry point cancels before launching on
 * CoroutineScopes.SCOPE; favorites, price subscriptions and email loading run in presenterScope.
 * Filter changes sync the filter service into the state's filter lists and empty the tour list
 * with isLoading true.
 */
package com.ub.onlinetours.ui.hotelmap.presenters

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.SearchResponseModel
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import com.ub.onlinetours.di.manager.stores.HotelSearchFlowRegistry
import com.ub.onlinetours.di.manager.stores.HotelSearchStore
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelmap.HotelMapView
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelmap.models.HotelsMapViewModelTransformer
import com.ub.onlinetours.ui.hotelsearch.extensoins.needStartNewSearch
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.syncronizeFilterLists
import app.di.component.AppComponent
import app.coroutines2.CoroutineScopes
import app.favorites.FavoriteHotelsState
import app.listeners.TravelFormatter
import injection.AppComponentHolder
import app.hotelmap.coroutines.AddFavoriteHotelCoroutine
import app.hotelmap.coroutines.loadFavoritesCoroutine
import app.hotelmap.coroutines.LoadResultListCoroutine
import app.hotelmap.coroutines.LoadUserEmailCoroutine
import app.hotelmap.coroutines.ObserveFavoritesCoroutine
import app.hotelmap.coroutines.RefreshSearchResultCoroutine
import app.hotelmap.coroutines.SearchAndShowCoroutine
import app.hotelmap.coroutines.searchPollingCoroutine
import app.hotelmap.coroutines.startSearchCoroutine
import app.hotelmap.coroutines.subscribeToPriceCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics3.HotelEventTracker
import app.analytics3.MetricaEventMapScreen
import moxy.presenterScope
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import app.account.sync.HistoryRepository
import app.account.sync.SearchHistoryRepository
import app.account.sync.SubscribeRepository
import retrofit2.HttpException
import searchmetrica.MetricaEventSearchScreen
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null searchId reaches the store registry as an empty string. page is where currentPage starts
 * in onFirstViewAttach, and getAllPagesIfNeed loads more only while the store's pagesCount is
 * larger.
 */
class HotelMapPresenter(
    private val searchId: String?,
    private val flowId: String,
    private val hotelEntryPointType: String?,
    private val collectionIds: String? = "",
    private val page: Int
) : BasePresenter<HotelMapView>() {

    /**
     * The filters as of the last applyFilters. needStartNewSearch compares the current filters
     * with them to choose between a new search and a refresh, and then they are replaced by the
     * current filters.
     */
    internal var previousFilters = mutableMapOf<String, Any>()
    /**
     * Set back to true by onSearchChange, clearFilters and applyFilters before each new load.
     */
    var isFirstPolling = true
    /**
     * The favorites observer launched in onFirstViewAttach; it is cancelled before a new one is
     * launched, so a repeated attach does not add a second observer.
     */
    private var collectJob: Job? = null
    /**
     * Shared by startSearch, refreshResults and getAllPagesIfNeed. Each cancels the previous job
     * before assigning its own, so a newer load replaces an older one.
     */
    internal var loadJob: Job? = null
    /**
     * All of these lateinit fields except store are filled in init through the members injector.
     * store is set only in onFirstViewAttach, so reading state before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscribeRepository: SubscribeRepository
    lateinit var store: HotelSearchStore
    lateinit var favoritesStore: FavoritesStore
    lateinit var favoriteHotelsState: FavoriteHotelsState
    lateinit var favoritesRepository: FavoritesRepository
    lateinit var historyRepository: HistoryRepository
    lateinit var metricaEventSearchScreen: MetricaEventSearchScreen
    lateinit var metricaEventMapScreen: MetricaEventMapScreen

    /** The search screen's events; the component provides MetricaEventSearchScreenImpl. */
    private val searchEvents: MetricaEventSearchScreenImpl
        get() = metricaEventSearchScreen as MetricaEventSearchScreenImpl
    lateinit var profileSummaryService: ProfileSummaryService
    private var clikedPositionId = 0
    /**
     * Set by saveHotelParams and sent with the add and delete favorite events.
     */
    private var clickedHotelName: String = ""
    /**
     * setBackupFilterParams clears this list before adding, so it keeps one snapshot, and
     * isCurrentFilterParamsEqualBackup reads only index 0.
     */
    internal val backupFilterParams: MutableList<Map<String, Any?>> = ArrayList()
    val transformer: HotelsMapViewModelTransformer by lazy { HotelsMapViewModelTransformer() }

    /**
     * Reading returns the store's current value. Writing replaces the whole value through
     * store.update, so callers build the new value with copy from a fresh read.
     */
    var state: HotelSearchState
        get() = this.store.state.value
        set(value) {
            store.update { value }
        }

    /**
     * Reset to 1 by resetList, clearFilters and applyFilters, set to page on first attach, and
     * raised by one for each extra page that getAllPagesIfNeed loads.
     */
    var currentPage = 1

    /**
     * 0 means no hotel is selected; resetCurrentHotel sets it back to 0.
     */
    var currentHotelId = 0
    /**
     * The selection before the last setCurrentHotel call.
     */
    var oldId = 0
    private var analyticsIsSended = false
    /**
     * True after resetCurrentHotel and false after setCurrentHotel.
     */
    var hotelSelectionWasCleared = false

    // для аналитики
    var clickedHotelId = 0

    var currentZoom: Float = 17f
    var isFirstPageSelectionHandled: Boolean = false
    /**
     * Every hotel passed to setCurrentHotel is added; being a set, a hotel selected twice counts
     * once.
     */
    var viewedHotelIds: MutableSet<Int> = mutableSetOf()
    /**
     * Emptied on every applyFilters call.
     */
    var forceStartedSearcIDs = mutableSetOf<String>()

    init {
        // The component is created on first use and dropped again in onDestroy
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent)
        }
        // The !! holds because the block above fills the holder whenever it was null.
        val appComponent = AppComponentRegistry.screenComponentHolder!!.appComponent
        // Each provider result is cast to the field's type before injection. The favorites and
        // subscription repositories come from AppComponent factory calls, and the history
        // repository is built here from the preference service and the search parameters store.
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
            AppComponent.createFavoriteHotelsRepository(appComponent)
        )
        HotelMapPresenter_MembersInjector.injectFavoriteHotelsState(
            this,
            appComponent.favoriteHotelsStateProvider.get() as FavoriteHotelsState
        )
        HotelMapPresenter_MembersInjector.injectFavoritesStore(
            this,
            appComponent.favoritesStoreProvider.get() as FavoritesStore
        )
        HotelMapPresenter_MembersInjector.injectProfileSummaryService(
            this,
            appComponent.profileSummaryServiceProvider.get() as ProfileSummaryService
        )
        HotelMapPresenter_MembersInjector.injectSubscribeRepository(
            this,
            AppComponent.createSubscriptionRepository(appComponent)
        )
        HotelMapPresenter_MembersInjector.injectHistoryRepository(
            this,
            SearchHistoryRepository(
                appComponent.preferenceServiceProvider.get() as PreferenceService,
                appComponent.appFeatureProvider.get() as SearchParametersStore
            )
        )
    }

    /**
     * The previous id is saved into oldId before the switch. Example: choosing hotel 7 while hotel
     * 3 is selected leaves oldId 3 and currentHotelId 7, and adds 7 to viewedHotelIds.
     * needToMapFocus goes to the view unchanged.
     */
    fun setCurrentHotel(hotel: Hotel, needToMapFocus: Boolean) {
        hotelSelectionWasCleared = false
        oldId = currentHotelId
        currentHotelId = hotel.id
        viewedHotelIds.add(hotel.id)
        viewState
            .onCurrentHotelChanged(hotel, needToMapFocus)
    }

    /**
     * Passes a null hotel to the view; oldId is left as it was.
     */
    fun resetCurrentHotel() {
        hotelSelectionWasCleared = true
        currentHotelId = 0
        viewState.onCurrentHotelChanged(null, false)
    }

    /**
     * Only tours whose id matches are copied with the new flag; the others keep their objects, and
     * an id matching no tour leaves the content unchanged. The transform gets the store's state as
     * st rather than a value read earlier.
     */
    fun updateFavoriteState(id: Int, favoriteState: Boolean) {
        store.update { st ->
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
     * The order matters: the app feature's current state goes into the store, parameters are saved
     * to history, the running load is cancelled, and only then is the new state built and
     * startSearch called.
     */
    fun onSearchChange() {
        updateSearchState(getAppFeature().getCurrentState(), false)
        saveSearchParamsToHistory(getAppFeature().ticketType)

        (historyRepository as SearchHistoryRepository).saveSearchHistory(getAppFeature().getStateForTab(null))
        loadJob?.cancel()

        // currentState is taken before the filter lists are synced; the copy below sets the synced
        // lists explicitly.
        val currentState = state
        val sortBy = getSortService().getParams().sorting
        val sortOrder = getSortService().getParams().order
        val filterIds = getFilterService().activeFilters()
        // Chips carry indexes 0 to 3: arrival names, start date range, duration range and
        // tourists. Ranges are added only when both ends are set, so the list holds two to four
        // entries; with no dates and no duration it holds indexes 0 and 3.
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
                    TravelFormatter.formatStartRange(getAppFeature().getStateForTab(null)), 1
                )
            )
        }
        if (getAppFeature().getStateForTab(null).durationFrom != null &&
            getAppFeature().getStateForTab(null).durationTo != null
        ) {
            selectedParameters.add(
                HotelSearchState.StateSelectedParameter(
                    TravelFormatter.formatDurationRange(getAppFeature().getStateForTab(null)), 2
                )
            )
        }
        selectedParameters.add(
            HotelSearchState.StateSelectedParameter(
                TravelFormatter.formatTouristsSummary(
                    getAppFeature().getStateForTab(null).tourists,
                    true
                ), 3
            )
        )

        // Применить фильтры
        val availableFilters = state.availableFilters
        // false syncs the full filter list and true the fast filters. The same list objects read
        // from state are put back into the copy below.
        syncronizeFilterLists(
            getFilterService().currentFilters,
            availableFilters,
            false
        )
        val fastFilters = state.fastFilters
        syncronizeFilterLists(
            getFilterService().currentFilters,
            fastFilters,
            true
        )

        // searchId is cleared and availableTours emptied, so no results of the previous search
        // stay in the state while startSearch runs.
        state = currentState.copy(
            searchParameters = getAppFeature().getStateForTab(null),
            selectedParameters = selectedParameters,
            availableTours = emptyList(),
            sorting = sortBy,
            filterParameters = filterIds,
            isLoading = true,
            searchId = null,
            order = sortOrder,
            availableFilters = availableFilters,
            fastFilters = fastFilters,
        )

        // Both flags go back to their starting values before the search starts.
        isFirstPolling = true
        isFirstPageSelectionHandled = false
        startSearch()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sendEventShowMap()
        // The page is set before getAllPagesIfNeed below compares it with pagesCount.
        currentPage = page

        // new store create
        val tabFilters = getSelectedParameters()
        val sortString = getSortService().getParams().sorting
        val sortOrder = getSortService().getParams().order
        // The registry is keyed by flowId; the current tab, sorting, searchId and active filters
        // are passed along with it.
        store = HotelSearchFlowRegistry.obtain(
            flowId,
            tabFilters,
            getAppFeature().getStateForTab(null),
            sortString,
            sortOrder,
            searchId.orEmpty(),
            getFilterService().activeFilters()
        )
        // The reference taken here is released in onDestroy through
        // HotelSearchFlowRegistry.release.
        store.refs.incrementAndGet()

        collectJob?.cancel()
        collectJob = presenterScope.launch { ObserveFavoritesCoroutine(this@HotelMapPresenter)() }

        // This must follow the store assignment, because it reads pagesCount from state.
        getAllPagesIfNeed()
    }

    /**
     * Other favorite observers are notified only when hotelContinue is true (the add that follows
     * a sign-in).
     */
    fun addToFavorite(hotelContinue: Boolean = false) {
        sendEventClickAddHotelToFavorite()

        // The add must succeed, since getOrThrow throws on failure, before the tour is marked as
        // favorite and the snackbar shown. A failure goes to the exception handler's helper.
        presenterScope.launch(getExceptionHandler().helper) {
            favoritesRepository.addFavoriteById(clickedHotelId).getOrThrow()
            updateFavoriteState(clickedHotelId, true)
            if (hotelContinue) {
                favoriteHotelsState.setFavorite(clickedHotelId, true)
            }
            // As the list's add (AddToFavoritesCoroutine): the snackbar's button subscribes to the hotel's price.
            viewState.showSnackBarNotification(
                R.string.success_added_to_favorites, R.string.favorites_added_desc, null, null,
                R.string.btn_close_nav
            ) { subscribe(clickedHotelId) }
        }

    }

    /** The removal offers to undo it (AddFavoriteHotelCoroutine). */
    fun removeFromFavorite() {
        sendEventClickDeleteHotelToFavorite()
        // The event is sent before the coroutine runs, whatever the outcome.
        presenterScope.launch(getExceptionHandler().helper) {
            AddFavoriteHotelCoroutine(this@HotelMapPresenter)()
        }
    }

    /**
     * pos is used as a hotel id: the snackbar in addToFavorite passes clickedHotelId.
     */
    fun subscribe(pos: Int) {
        presenterScope.launch {
            subscribeToPriceCoroutine(this@HotelMapPresenter, pos)
        }
    }

    fun syncFavoriteAccount() {
        presenterScope.launch {
            loadFavoritesCoroutine(this@HotelMapPresenter)
        }
    }


    /**
     * Every map-screen event here casts metricaEventMapScreen to HotelEventTracker and passes
     * hotelEntryPointType. A marker click also sends the hotel id and name.
     */
    fun sendEventClickByMarker(hotelName: String, id: Int) =
        (metricaEventMapScreen as HotelEventTracker).trackHotel(
            id,
            "CLICK_HOTEL_LIST_MAP_SCREEN",
            hotelName,
            hotelEntryPointType
        )

    /**
     * The close and list-button events name no hotel, so id and name are null.
     */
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
     * Does nothing unless the response meta has a country. The analytics arrival id is updated on
     * every such call, but analyticsIsSended lets the visit events go out only once per presenter.
     * The collection event, with collectionIds, is added only for the from_collection entry point.
     */
    fun sendEventShowSearchScreen(resp: SearchResponseModel) {
        if (resp.meta?.country != null) {
            getAppFeature().updateArrivalIdForAnalytics(resp.meta?.country?.id)
            if (!analyticsIsSended) {
                analyticsIsSended = true
                if (hotelEntryPointType == "from_collection") {
                    searchEvents.sendEventClickFilterOnBottomSheet("GO_SERP_FROM_COLLECTION_MAIN_SCREEN", collectionIds)
                }
                searchEvents.sendEventSearchScreen(
                    null,
                    "VISIT_SEARCH_SCREEN",
                    null
                )
            }
        }
    }

    /**
     * Both favorite events read the id and name that saveHotelParams stored, so that call must
     * come first.
     */
    private fun sendEventClickAddHotelToFavorite() =
        searchEvents
            .sendEventSearchScreen(
                clickedHotelId,
                "ADD_HOTEL_TO_FAV_FROM_HOTEL_LIST_MAP",
                clickedHotelName
            )


    private fun sendEventClickDeleteHotelToFavorite() =
        searchEvents
            .sendEventSearchScreen(
                clickedHotelId,
                "DEL_HOTEL_FROM_FAV_FROM_HOTEL_LIST_MAP",
                clickedHotelName
            )


    /**
     * Dates are formatted as yyyy-MM-dd with Locale.US, so the text does not depend on the device
     * locale, and a missing start bound becomes 0L. A child without an age is sent as 0. Example:
     * two adults with children aged 5 and null give adults 2 and kidsAges [5, 0].
     */
    fun getSubscribeToPriceBody(hotelId: Int): SubscribeToPriceBody {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateStartMillis = getAppFeature().getStateForTab(null).startFromTime ?: 0L
        val dateEndMillis = getAppFeature().getStateForTab(null).startToTime ?: 0L
        return SubscribeToPriceBody(
            email = state.email,
            phone = null,
            departCityId = getAppFeature().getStateForTab(null).selectedDepartureId,
            hotelId = hotelId,
            startFrom = dateFormat.format(dateStartMillis),
            startTo = dateFormat.format(dateEndMillis),
            durationFrom = getAppFeature().getStateForTab(null)
                .durationFrom,
            durationTo = getAppFeature().getStateForTab(null)
                .durationTo,
            adults = getAppFeature().getStateForTab(null)
                .tourists.adultCount,
            kidsAges = getAppFeature().getStateForTab(null).tourists.children.map { it.age ?: 0 }
                .toList(),
            ticketStrategy = getAppFeature().getStateForTab(null)
                .ticketType,
        )
    }

    /**
     * An HTTP error has its body parsed on Dispatchers.IO and is routed by error code; a null body
     * or a code matching none of the three constants shows nothing. Other exceptions go to the
     * handler with a retry that opens the network error dialog. A Throwable that is not an
     * Exception matches no branch and is ignored.
     */
    suspend fun setError(error: Throwable) {
        when (error) {
            is HttpException -> {
                val exceptionHandler = getExceptionHandler()
                val respBody = withContext(Dispatchers.IO) {
                    exceptionHandler.parseNotificationResponse(error)
                }
                val otp: ErrorOTP? = respBody?.error
                val errorCode = respBody?.error?.code

                when (errorCode) {
                    VALIDATION_ERROR -> validationError()
                    NOT_FOUND -> notFoundError(otp)
                    DUPLICATION_OFFER_NOTIFICATION -> duplicationError(otp)
                }
            }

            is Exception -> {
                getExceptionHandler().handle(error, retry = { viewState.showNetworkErrorDialog() })
            }
        }
    }

    /**
     * The dialog's action opens the profile screen.
     */
    private fun validationError() =
        viewState.showErrorDialog(
            R.string.fill_name_and_phone,
            R.string.for_send_offers_into_your,
            R.string.account
        ) {
            viewState.openProfileScreen()
        }

    /**
     * A missing title or detail falls back to an empty string; duplicationError does the same.
     */
    private fun notFoundError(otp: ErrorOTP?): Unit =
        viewState.showErrorNotFoundDialog(otp?.title ?: "", otp?.detail ?: "")

    private fun duplicationError(otp: ErrorOTP?): Unit =
        viewState.setErrorNotification(otp?.title ?: "", otp?.detail ?: "")

    /** Получаем результаты по SearchId */
    suspend fun getSearchResult(): SearchByIdResponseModel = withContext(Dispatchers.IO) {
        LoadResultListCoroutine(this@HotelMapPresenter)()
    }

    /** Загрузка очереди */
    suspend fun searchResult() {
        // isLoading is written on the caller's context before the polling moves to Dispatchers.IO.
        state = state.copy(isLoading = true)
        withContext(Dispatchers.IO) {
            searchPollingCoroutine(this@HotelMapPresenter)
        }
    }

    /** Формируем запрос поискового параметра */
    suspend fun getSearchId(): String = withContext(Dispatchers.IO) {
        SearchAndShowCoroutine(this@HotelMapPresenter)()
    }


    fun sendChooseTourEvent(hotelId: String?) {
        searchEvents.sendEventClickFilterOnBottomSheet("SELECT_ANOTHER_TOUR_SEARCH_SCREEN", hotelId)
    }

    /**
     * A load starts only when pagesCount is known and greater than currentPage. Example:
     * pagesCount 3 and currentPage 1 launch one job, which raises currentPage to 2 and polls. Each
     * call starts at most one job.
     */
    private fun getAllPagesIfNeed() {
        val lastPage = state.pagesCount

        if (lastPage != null && lastPage.toInt() > currentPage) {
            loadJob?.cancel()
            loadJob = CoroutineScopes.SCOPE.launch(getExceptionHandler().helper) {
                // The pages after the one already shown; the polling appends them.
                currentPage++
                searchResult()
            }
        }
    }

    /**
     * item is null when no loaded tour has this id, and the view and the events then receive null.
     * Filters are saved and backed up before the overview opens, so
     * isCurrentFilterParamsEqualBackup can compare later filters with this moment.
     */
    fun openOverviewById(id: Int) {
        val item = state.availableTours.firstOrNull { it.id == id }
        saveFilterParams()
        viewState.onOpenHotelOverview(item)
        sendEventClickByHotelItem(item?.hotelName, item?.id)
    }

    /**
     * The same selection is sent to both the search-screen and the map-screen analytics.
     */
    private fun sendEventClickByHotelItem(hotelName: String?, id: Int?) {
        searchEvents.sendEventSearchScreen(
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

    /**
     * addToFavorite and the favorite events read these fields.
     */
    fun saveHotelParams(clickedHotelId: Int, title: String, clikedPositionId: Int) {
        this.clickedHotelId = clickedHotelId
        clickedHotelName = title
        this.clikedPositionId = clikedPositionId
    }

    /**
     * Called only from onFirstViewAttach.
     */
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
     * Filters, sorting and searchId are left as they are.
     */
    fun resetList() {
        currentPage = 1
        state = state.copy(availableTours = emptyList(), isLoading = true)
    }

    /**
     * Cancels the previous load, resets the list to page 1, then launches startSearchCoroutine
     * with the exception handler's helper as the new loadJob.
     */
    fun startSearch() {
        loadJob?.cancel()
        resetList()
        loadJob = CoroutineScopes.SCOPE
            .launch(getExceptionHandler().helper) {
                startSearchCoroutine(this@HotelMapPresenter)
            }
    }

    /**
     * Unlike startSearch, it keeps currentPage and the tour list. clearFilters and applyFilters
     * empty the list and reset the page themselves before calling it.
     */
    fun refreshResults() {
        loadJob?.cancel()
        loadJob =
            CoroutineScopes.SCOPE.launch(getExceptionHandler().helper) {
                RefreshSearchResultCoroutine(this@HotelMapPresenter)()
            }
    }


    /**
     * The filter service is cleared first, so activeFilters and the synced lists are read after
     * the clear. It always refreshes rather than restarting, and unlike applyFilters it changes
     * neither previousFilters nor the request params.
     */
    fun clearFilters() {
        getFilterService().clearFilters()
        currentPage = 1

        val currentState = state
        val filterIds = getFilterService().activeFilters()

        val firstVisibleAvailableFilters = state.availableFilters
        syncronizeFilterLists(
            getFilterService().currentFilters, firstVisibleAvailableFilters,
            false
        )

        val fastFilters = state.fastFilters
        syncronizeFilterLists(
            getFilterService().currentFilters,
            fastFilters, true
        )

        state = currentState.copy(
            availableTours = emptyList(),
            filterParameters = filterIds,
            isLoading = true,
            availableFilters = firstVisibleAvailableFilters,
            fastFilters = fastFilters,
        )

        isFirstPolling = true
        refreshResults()
    }

    /**
     * Builds request params from the current filters, then snapshots the filters as the backup.
     */
    private fun saveFilterParams() {
        getFilterService().setRequestParams(getCurrentFilterParams(getFilterService().currentFilters))
        setBackupFilterParams()
    }


    /**
     * needRestart is computed before previousFilters is replaced, because it compares the current
     * filters with the last applied set and the available filters. If it is true, startSearch
     * empties the list again and starts a new search; otherwise refreshResults runs.
     */
    fun applyFilters() {
        loadJob?.cancel()
        isFirstPolling = true
        forceStartedSearcIDs.clear()

        val needRestart =
            getFilterService().currentFilters.needStartNewSearch(
                previousFilters,
                state.availableFilters,
            )
        currentPage = 1
        // Sent with the search and read back as the applied filters below.
        getFilterService().setRequestParams(getCurrentFilterParams(getFilterService().currentFilters))

        val currentState = state
        val filterIds = getFilterService().activeFilters()

        val availableFilters = state.availableFilters
        syncronizeFilterLists(
            getFilterService().currentFilters,
            availableFilters,
            false
        )
        val fastFilters = state.fastFilters
        syncronizeFilterLists(
            getFilterService().currentFilters,
            fastFilters, true
        )

        state = currentState.copy(
            availableTours = emptyList(),
            filterParameters = filterIds,
            isLoading = true,
            availableFilters = availableFilters,
            fastFilters = fastFilters,
        )
        // Copied entry by entry, so later changes to the filter service's map do not alter
        // previousFilters, although both maps share the same value objects.
        previousFilters.clear()
        previousFilters.putAll(getFilterService().currentFilters)

        if (needRestart) startSearch()
        else refreshResults()

    }

    /**
     * Clearing the holder makes the next presenter's init build a new component.
     */
    override fun onDestroy() {
        AppComponentRegistry.screenComponentHolder = null
        // Drops the count taken in onFirstViewAttach; the results screen may still hold the store.
        HotelSearchFlowRegistry.release(flowId)
    }

    /**
     * The filters are copied into a new map, so later edits to the filter service's map leave the
     * snapshot as it was; the value objects are shared.
     */
    fun setBackupFilterParams() {
        clearBackupFilterParams()

        val copiedFilterParams = mutableMapOf<String, Any?>().apply {
            getFilterService().currentFilters.forEach { (key, value) ->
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
     * With no backup, the filters count as equal only when there are no current filters. With both
     * present and non-empty, the sizes must match and each current key must map to an equal backup
     * value. Example: current {a=1} against backup {a=1} gives true, and against {a=1, b=2} gives
     * false on size.
     */
    fun isCurrentFilterParamsEqualBackup(): Boolean {
        val currentFilters = getFilterService().currentFilters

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

        /**
         * setError compares these codes with the code in a parsed HTTP error body.
         */
        private const val VALIDATION_ERROR = "validation_error"
        private const val NOT_FOUND = "not_found"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }

    /**
     * Runs in presenterScope; getSubscribeToPriceBody reads the email from state.
     */
    fun loadContacts() {
        presenterScope.launch {
            LoadUserEmailCoroutine(this@HotelMapPresenter)()
        }
    }
}
