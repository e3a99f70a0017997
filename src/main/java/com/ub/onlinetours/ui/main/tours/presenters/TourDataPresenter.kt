/*
 * Drives the main tours screen by copying the search parameters that getStateForTab(null) returns
 * into a MainState, which is held through a TourStateObserver delegate. It also loads the miles
 * balance, banners, collections and the search and viewed-hotel history, and sends the view to
 * either the hotel search screen or the hotel overview screen. Whenever the ticket type changes,
 * setTicketStrategy is called before updateValues re-reads the tab state, so the MainState picks
 * up the new value. Collection and history clicks write a complete SearchParametersState (and for
 * collections also filters and sorting) before they navigate. API requests are signed with a fresh
 * timestamp and an MD5 signature built from it, and every analytics event refreshes the arrival id
 * before it is sent.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import app.tours.adapters.CollectionType
import app.tracking.SearchFilterUtils
import app.listeners.TravelFormatter
import com.ub.onlinetours.R
import search.history.HotelsItem
import search.history.SearchItem
import com.squareup.moshi.Types
import com.ub.onlinetours.di.manager.metrica.mainscreen.MetricaEventMainScreenImpl
import com.ub.onlinetours.ui.main.tours.services.TourDataService
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import metrica.MetricaEventMainScreen
import profile.ProfileSummaryService
import app.account.sync.HistoryRepository
import app.account.sync.SearchHistoryRepository
import app.account.sync.SettingsRepository
import app.prefs.SearchParamsStorage
import app.main.viewcommands.MainView
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceValue
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoriteCounterEmptyState
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingFavoritesCount
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.MilesBalanceEmptyState
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.CollectionResponse
import com.ub.onlinetours.ui.main.tours.models.MainState
import com.ub.onlinetours.ui.main.tours.models.MainViewModelTransformer
import com.ub.onlinetours.ui.main.tours.models.SearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenterScope
import java.util.Calendar

class TourDataPresenter(
    transformer: MainViewModelTransformer,
    private val metricaEventMainScreen: MetricaEventMainScreen,
    internal val profileSummaryService: ProfileSummaryService,
    internal val settingsRepository: SettingsRepository,
    private val tourDataService: TourDataService,
    private val historyRepository: HistoryRepository
) :
    BasePresenter<MainView>() {
    /**
     * Every assignment to state, such as the one in updateValues, goes through the
     * TourStateObserver setter, which was built with this presenter and the transformer.
     */
    private var state by TourStateObserver(MainState(), this, transformer)
    /**
     * Copies the tab's search parameters into state. Arrival names are joined with ", ", so
     * ["Antalya", "Kemer"] becomes "Antalya, Kemer" and an empty list becomes "". Start times
     * stored as epoch millis are turned into Calendars, and null times stay null.
     */
    private fun updateValues() {
        val prevState: SearchParametersState =
            getAppFeature().getStateForTab(null)
        state = state.copy(
            departureName = prevState.selectedDepartureName,
            arrivalName = prevState.selectedArrivalName.let { names ->
                if (names.isEmpty()) "" else names.joinToString(", ")
            },
            arrivalRegionType = prevState.arrivalRegionType,
            startTravelTimeMin = prevState.startFromTime?.let {
                Calendar.getInstance().apply { timeInMillis = it }
            },
            startTravelTimeMax = prevState.startToTime?.let {
                Calendar.getInstance().apply { timeInMillis = it }
            },
            durationFrom = prevState.durationFrom,
            durationTo = prevState.durationTo,
            tourists = prevState.tourists.copy(),
            isValid = prevState.isValid(),
            ticketType = prevState.ticketType
        )
    }

    /**
     * Treats the ticket type as premium only when the stored value is exactly "include". The view
     * is initialised first, and then updateValues syncs MainState.
     */
    internal fun initTicketType() {
        val isPremium = getAppFeature().getStateForTab(null).ticketType == "include"
        viewState.initialize(isPremium)
        updateValues()
    }

    /**
     * Maps true to "include" and false to "exclude", then calls updateValues so that MainState
     * shows the strategy that was just set.
     */
    fun setTicketType(isPremium: Boolean) {
        getAppFeature().setTicketStrategy(if (isPremium) "include" else "exclude")
        updateValues()
    }

    /**
     * Requires the injected HistoryRepository to be a SearchHistoryRepository, otherwise the cast
     * throws. It saves the tab state as it is at the moment of the call.
     */
    fun saveSearchParamsToMainHistory() {
        (historyRepository as SearchHistoryRepository).saveSearchHistory(getAppFeature().getStateForTab(null))
    }

    /**
     * Clears the current hotel once, when the first view attaches, and loads the screen: settings,
     * collections, then the ticket type, after which the loading shimmer goes away.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        clearCurrentHotel()
        presenterScope.launch { loadTourData() }
    }

    /**
     * Signed-out users get the empty state for both the miles balance and the favorites counter,
     * and no loading is started.
     */
    fun updateProfileSummary() {
        if (checkAuthUser()) {
            // Cached balance and favorites count are shown immediately, then refreshed from the
            // profile summary and the balance again from the miles; on failure the cached values stay.
            viewState.setStateMilesBalance(LoadingBalance(profileSummaryService.milesBalance))
            viewState.updateFavoriteCounter(LoadingFavoritesCount(profileSummaryService.favoritesCount))
            // The profile summary is loaded first and the miles balance second, one after the
            // other in the same coroutine.
            presenterScope.launch {
                loadProfileSummary()
                getTalnoTroRepository().loadTalnoTro().onSuccess { model ->
                    profileSummaryService.milesBalance = model.balance?.total
                    // A null total is stored as null but is shown as 0.
                    viewState.setStateMilesBalance(BalanceValue(profileSummaryService.milesBalance ?: 0))
                }
            }
        } else {
            viewState.setStateMilesBalance(MilesBalanceEmptyState)
            viewState.updateFavoriteCounter(FavoriteCounterEmptyState)
        }
    }

    /**
     * Does the same as initTicketType. The local state shadows the presenter's state property.
     */
    fun restoreTicketType() {
        val state = getAppFeature().getStateForTab(null)
        val isPremium = state.ticketType == "include"
        viewState.initialize(isPremium)
        updateValues()
    }
    /**
     * Chip clicks are disabled here and turned back on only by the navigate methods, which blocks
     * repeated taps while navigation is in progress.
     */
    fun routeStatusBar() {
        viewState.setClickChip(false)
        presenterScope.launch {
            val userIsLogged = checkAuthUser()
            when {
                // delay returns Unit, so run simply calls the bottom-sheet navigation after 400
                // ms. Together with the 500 ms in navigateTalnoTroBottomSheet, the chip stays
                // disabled for about 900 ms.
                !userIsLogged -> delay(400L).run { navigateTalnoTroBottomSheet() }
                else -> navigateTalnoTroScreen()
            }
        }
    }
    /**
     * Opens the bottom sheet and turns chip clicks back on 500 ms later.
     */
    internal suspend fun navigateTalnoTroBottomSheet() {
        viewState.routeTalnoTroBottomSheet()
        delay(500L)
        viewState.setClickChip(true)
    }
    /**
     * On success it stores the balance, opens the screen and turns the chip back on after 500 ms.
     * On failure it does not navigate and turns the chip back on at once.
     */
    internal suspend fun navigateTalnoTroScreen() {
        getTalnoTroRepository().loadTalnoTro().onSuccess { response ->
            // Update balance in profile summary
            profileSummaryService.milesBalance = response.balance?.total
            viewState.routeTalnoTroScreen(response)
            delay(500L)
            viewState.setClickChip(true)
        }.onFailure {
            viewState.setClickChip(true)
        }
    }

    /**
     * Builds a new search state in which departure and travel dates come from the current tab,
     * while arrival, durations, tourists and ticket type come from the collection. Then it applies
     * the collection's filters and opens either the hotel overview or the hotel search screen.
     */
    fun goToCollection(data: CollectionData) {
        val departureId = getAppFeature().getStateForTab(null).selectedDepartureId
        val departureName = getAppFeature().getStateForTab(null).selectedDepartureName
        getAppFeature().setTicketStrategy("include")
        val arrivalId = data.destinationParams.ids.toIntArray()
        val arrivalName = arrayOf(data.name)
        // If the collection has no destination ids, the region id falls back to 0.
        val arrivalRegionId = data.destinationParams.ids.firstOrNull() ?: 0
        val arrivalRegionType = data.destinationParams.type
        val startFromTime = getAppFeature().getStateForTab(null).startFromTime
        val startToTime = getAppFeature().getStateForTab(null).startToTime
        val durationTo = data.searchParams?.durationTo
        val durationFrom = data.searchParams?.durationFrom
        // Adults default to 2 when the collection has no count. For example, adults 3 with
        // kidsAges [5, 9] gives three adults and two children aged 5 and 9.
        val tourists = TouristList().apply {
            for (i in 0 until (data.searchParams?.adults ?: 2)) addAdult()
            if ((data.searchParams?.kidsAges?.size ?: 0) > 0)
                for (i in 0 until (data.searchParams?.kidsAges?.size ?: 0)) {
                    addChild(data.searchParams?.kidsAges?.get(i))
                }
        }
        // The state's ticket type falls back to "include", which matches the strategy set above.
        val ticketType = data.searchParams?.ticketStrategy ?: "include"
        val newState = SearchParametersState(
            departureId,
            departureName,
            arrivalId,
            arrivalName,
            arrivalRegionId,
            arrivalRegionType,
            startFromTime,
            startToTime,
            durationFrom,
            durationTo,
            tourists,
            ticketType,
            false
        )
        // A collection type with no matching type falls back to NONE.
        CollectionType.entries.firstOrNull { it.type == data.type }?.let {
            setCurrentCollectionType(it)
        }?:run{
            setCurrentCollectionType(CollectionType.NONE)
        }

        updateAllSearchState(newState)

        // Filters must be stored before request models are built from currentFilters.
        getFilterService().updateCurrentFilters(data.filters)
        getFilterService().setRequestParams(SearchFilterUtils.toRequestModels(getFilterService().currentFilters))
        // Only a "Hotel" destination with exactly one id opens the overview, and its tracking id
        // is "collectionId;id", so collection 12 with item 40 gives "12;40". Several hotel ids go
        // to the search screen.
        if (data.destinationParams.type == "Hotel" && data.destinationParams.ids.size == 1) {
            viewState.goToHotelOverviewScreen(
                data.destinationParams.ids[0],
                data.name,
                "from_collection",
                "${data.collectionId};${data.id}"
            )
        } else {
            // For "special_with_cover" collections the id is only the collection id, for example
            // "12".
            val id = if (data.type == "special_with_cover")
                "${data.collectionId}"
            else "${data.collectionId};${data.id}"
            // Missing sort parameters default to popularity, descending.
            val sortField  = data.sortParams?.field ?: "popularity"
            val sortDirection = data.sortParams?.direction ?: "desc"
            getSortService().setSorting(sortField,sortDirection)
            viewState.goToHotelSearchScreen(
                data.collectionTitle,
                id,
                "from_collection"
            )
        }
    }
    fun loadMainHistory() {
        // Загружаем последние 5 поисков
        // Duplicates share ticket type, departure, region type and arrival ids. distinctBy keeps
        // the first stored match, before sorting, so the surviving copy's timestamp decides its
        // rank. The newest 5 remain; for example, 8 stored with 3 duplicates become 5.
        val searchHistory = SearchHistoryRepository.filterRecentSearches(getPreferenceService().getMainSearchHistory())
            .distinctBy { item ->
                "${item.searchParams.ticketType}_${item.searchParams.selectedDepartureId}_${item.searchParams.arrivalRegionType}_${item.searchParams.selectedArrivalId.joinToString("_")}"
            }
            .sortedByDescending { it.createdAt }.take(5)
        // The pruned list is written back, so stored history shrinks to what is shown and the
        // dropped searches are gone for good.
        getPreferenceService().saveMainSearchHistory(searchHistory)
        val searchModels = searchHistory.map { item ->
            val params = item.searchParams
            SearchHistoryModel(
                departure = params.selectedDepartureName,
                arrival = TravelFormatter.formatArrivalNames(params.selectedArrivalName),
                subtitle = "${TravelFormatter.formatStartRange(params)}, ${TravelFormatter.formatDurationRange(params)}, ${TravelFormatter.formatTravelerCounts(params.tourists, false)}",
                ticketType = params.ticketType,
                searchParams = params
            )
        }

        // Загружаем недавние просмотренные отели
        val viewedHotelsList = SearchHistoryRepository.filterRecentViewedHotels(getPreferenceService().getViewedHotelsHistory())
            .distinctBy { it.hotelId }
            .sortedByDescending { it.viewedAt }.take(10)
        // Like the search list, the viewed-hotel history is saved back in its trimmed form.
        getPreferenceService().saveViewedHotelsHistory(viewedHotelsList)

        // A section is added only if it has entries, so with no history at all the view gets an
        // empty list.
        val items = buildList {
            if (searchModels.isNotEmpty()) add(SearchItem(searchModels))
            if (viewedHotelsList.isNotEmpty()) add(HotelsItem(viewedHotelsList))
        }

        viewState.showMainHistory(items)
    }

    /**
     * A "Hotel" arrival opens the overview for the first selected id and name, which assumes both
     * lists are non-empty. Every other region type opens the search screen with no collection
     * title or id.
     */
    fun goToNextScreen() {
        val arrivalRegionType = getAppFeature().getStateForTab(null).arrivalRegionType
        if(arrivalRegionType == "Hotel"){
            //open hotel overview screen
            viewState.goToHotelOverviewScreen(
                getAppFeature().getStateForTab(null).selectedArrivalId[0],
                getAppFeature().getStateForTab(null).selectedArrivalName[0],
                "from_search",
                ""
            )

        } else{
            //open Search screen
            viewState.goToHotelSearchScreen(null,null, "from_search")
        }
    }

    /**
     * The order matters: the strategy and state are set first, so both history saves record the
     * clicked search, and only then does navigation read the updated state.
     */
    fun onMainSearchHistoryClick(item: SearchHistoryModel) {
        val params = item.searchParams
        getAppFeature().setTicketStrategy(params.ticketType)
        updateAllSearchState(params)
        saveSearchParamsToMainHistory()
        saveSearchParamsToHistory(params.ticketType)
        goToNextScreen()
    }

    /**
     * Removes every stored entry whose searchParams equal the clicked one, then reloads, which
     * also prunes and saves the list again.
     */
    fun removeMainSearchHistory(item: SearchHistoryModel) {
        val searches = getPreferenceService().getMainSearchHistory().toMutableList()
        searches.removeAll { it.searchParams == item.searchParams }
        getPreferenceService().saveMainSearchHistory(searches)
        loadMainHistory()
    }

    fun onViewedHotelClick(item: ViewedHotelHistoryModel) {
        viewState.goToHotelOverviewScreen(
            item.hotelId,
            item.hotelName,
            "from_hotel_history",
            ""
        )
    }

    /**
     * When the main tab is not in SEARCH mode, its state is copied before resetCollectionMode runs
     * and reapplied after the mode is forced to SEARCH and tourType to NONE. When it is already in
     * SEARCH mode, only the reset and mode setting happen.
     */
    fun restoreMainSearchContext() {
        // view id of the tab whose search state is restored
        val mainStateTab: Int? = R.id.menu_tour
        val savedSearchState: SearchParametersState? =
            if (getAppFeature().getModeForTab(mainStateTab) != SearchParamsStorage.SEARCH) {
                getAppFeature().getStateForTab(mainStateTab).copy()
            } else {
                null
            }
        resetCollectionMode()

        getAppFeature().setModeForTab(SearchParamsStorage.SEARCH, mainStateTab)
        getAppFeature().tourType = CollectionType.NONE
        savedSearchState?.let {
            getAppFeature().setTicketStrategy(it.ticketType)
            updateAllSearchState(it)
        }
    }

    // The loaded banners are kept for the next start, when getBannersListFromCache shows them first.
    private fun getBannersListFromApi() {
        presenterScope.launch { SaveBannersSafelyCoroutine(this@TourDataPresenter)() }
    }

    /**
     * Reads the JSON list stored under "PREF_MAIN_SCREEN_BANNERS". A missing value, a null parse
     * result or an empty list leaves the view unchanged.
     */
    fun getBannersListFromCache() {
        val bannerType = Types.newParameterizedType(List::class.java, BannerData::class.java)
        getMoshi().adapter<List<BannerData>>(bannerType)
            .let { adapter ->
                getPreferenceService().preferences.getString("PREF_MAIN_SCREEN_BANNERS", null)
                    ?.let {
                        adapter.fromJson(
                            it
                        )
                    }
            }?.let {
                if (it.isNotEmpty()) {
                    viewState.onUploadBanners(it)
                }
            }
    }

    /**
     * true fetches the banners asynchronously, and false shows the cached copy synchronously.
     */
    fun updateBanners(fromApi: Boolean) {
        if (fromApi) {
            getBannersListFromApi()
        } else {
            getBannersListFromCache()
        }
    }

    fun updateCollections() {
        // Unlike the banner loaders, this coroutine is started with the exception handler's
        // helper.
        presenterScope.launch(getExceptionHandler().helper) { loadCollectionBlocks() }
    }

    fun getBannerData(bannerId: Int) {
        presenterScope.launch { ShowBannerInfoSafelyCoroutine(this@TourDataPresenter, bannerId)() }
    }

    internal suspend fun loadBanners(): List<BannerData> {
        // A new timestamp is taken per request, and the signature is computed from that same one.
        val key = getTimeStamp()
        return getApiService().tourApi.loadBanners(key, getMD5Signature(key))
    }

    /**
     * The signature covers the banner id and the same timestamp that is sent with the request.
     */
    internal suspend fun loadBannerData(bannerId: Int): BannerInfoElementData {
        val key = getTimeStamp()
        return getApiService().tourApi.loadBannerData(bannerId, key, getMD5Signature(bannerId, key), 600, 600)
    }

    /**
     * Collections depend on the tab's departure id, and that id is signed together with the
     * timestamp.
     */
    internal suspend fun loadCollections(): CollectionResponse {
        val key = getTimeStamp()
        val departureId = getAppFeature().getStateForTab(null).selectedDepartureId
        return getApiService().tourApi.loadCollection(
            key,
            getMD5Signature(departureId, key),
            departureId
        )
    }

    fun sendEventClickBySearch() {
        getAppFeature().updateArrivalIdForAnalytics()
        // Requires the injected MetricaEventMainScreen to be a MetricaEventMainScreenImpl,
        // otherwise the cast throws.
        val metrica = (metricaEventMainScreen as MetricaEventMainScreenImpl).metricaEventBase
        // "include" is reported as tourType "yes", and every other ticket type as "no".
        val tourType = if (getAppFeature().getStateForTab(null).ticketType == "include") "yes" else "no"
        metrica.sendEvent("SEARCH_MAIN_SCREEN", mapOf("tourType" to tourType))
    }

    fun sendEventClickBannerOnMainScreen() {
        getAppFeature().updateArrivalIdForAnalytics()
        (metricaEventMainScreen as MetricaEventMainScreenImpl).metricaEventBase.trackEvent("CLICK_BANNER_ON_MAIN_SCREEN")
    }

    fun sendEventShowMainScreen() {
        getAppFeature().updateArrivalIdForAnalytics()
        (metricaEventMainScreen as MetricaEventMainScreenImpl).metricaEventBase.trackEvent("VISIT_MAIN_SCREEN")
    }

    /**
     * Reports true only while toursWelcomeShown is false and sets the flag at the same moment, so
     * later calls report false.
     */
    fun firstOpenedScreen() {
        val isFirstOpenedScreen: Boolean
        if(tourDataService.toursWelcomeShown){
            isFirstOpenedScreen = false
        }else{
            isFirstOpenedScreen = true
            tourDataService.toursWelcomeShown = true
        }
        viewState.showWelcome(isFirstOpenedScreen)
    }
}
