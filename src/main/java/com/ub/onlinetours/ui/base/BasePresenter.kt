/*
 * Shared base for Moxy presenters that builds one CoreService per presenter, fills it with
 * services taken from the application component, and exposes them through getters. On top of those
 * getters it offers helpers that subclasses call: API requests signed with a timestamp token and
 * an MD5 signature, reads and writes of the search state held in the SearchParametersStore, a
 * short search history stored as JSON in shared preferences, and mapping of search responses into
 * HotelSearchItem lists. Coroutine work runs in presenterScope with the exception handler's helper
 * as context. The init block must finish before any getter is used, because every getter reads
 * from coreService.
 */
package com.ub.onlinetours.ui.base

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import app.account.sync.TalnoTroRepository
import app.account.sync.TalnoTroRepositoryImpl
import app.account.sync.UserInfoRepository
import app.account.sync.ProfileRepository
import com.ub.onlinetours.ui.main.talnotro.toViewModel
import app.di.component.AppComponent
import app.account.CoreService
import app.account.BaseProgressView
import app.prefs.SearchParametersStore
import app.prefs.PreferenceService
import app.prefs.SearchParamsStorage
import app.sorting.SearchParamsStore
import app.sorting.SortingManager
import app.listeners.TravelFormatter
import app.tours.adapters.CollectionType
import app.errors.ErrorHandler
import network.ApiServiceProvider
import com.ub.onlinetours.ui.filters.services.FilterService
import calrerio.CalreRioFactory
import java.util.Date
import app.di.component.AppComponentRegistry
import com.squareup.moshi.Moshi
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SearchBody
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.request.SearchFiltersBody
import com.ub.onlinetours.di.services.api.models.request.SearchRequestModel
import com.ub.onlinetours.di.services.api.models.request.ToursListRequestBody
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import com.ub.onlinetours.di.services.api.models.response.PriorityInfoItem
import com.ub.onlinetours.di.services.api.models.response.RemoveUserResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.SearchDictionaryPriorityInfoItem
import com.ub.onlinetours.di.services.api.models.response.SearchDictionaryTags
import com.ub.onlinetours.di.services.api.models.response.SearchResponseModel
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.di.services.api.models.response.ToursListResponse
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.tourslist.TourListCard
import app.tracking.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import moxy.MvpPresenter
import moxy.presenterScope

abstract class BasePresenter<VS : BaseProgressView> : MvpPresenter<VS>() {
    /**
     * Created empty and filled field by field in init; every getter below returns one of its
     * fields, so this object is the single holder of the presenter's services.
     */
    private var coreService = CoreService()

    /**
     * Read once at construction from the selected tab. Switching tabs later does not change it, so
     * the tab-scoped mode lookups in this presenter keep using the tab it was created on.
     */
    private val tabId: Int

    init {
        // Inject the core service dependencies from the application component
        val appComponent: AppComponent = AppComponentRegistry.appComponent
        // Each service is fetched from its provider and cast to the concrete type before
        // injection; a provider that returns another type throws ClassCastException while the
        // presenter is being constructed.
        CoreService_MembersInjector.injectApiService(coreService, appComponent.apiServiceProvider.get() as ApiServiceProvider)
        CoreService_MembersInjector.injectPreferenceService(coreService, appComponent.preferenceServiceProvider.get() as PreferenceService)
        CoreService_MembersInjector.injectExceptionHandler(coreService, appComponent.exceptionHandlerProvider.get() as ErrorHandler)
        CoreService_MembersInjector.injectAppFeature(coreService, appComponent.appFeatureProvider.get() as SearchParametersStore)
        CoreService_MembersInjector.injectFilterService(coreService, appComponent.filterServiceProvider.get() as FilterService)
        CoreService_MembersInjector.injectSortService(coreService, appComponent.sortServiceProvider.get() as SortingManager)
        CoreService_MembersInjector.injectTourGroupFilterService(
            coreService,
            appComponent.tourGroupFilterServiceProvider.get() as SearchParamsStore
        )
        // The profile repository is constructed here from the API and preference services instead
        // of coming from a provider, so each presenter instance gets a new one.
        CoreService_MembersInjector.injectUserInfoRepository(
            coreService,
            ProfileRepository(
                appComponent.apiServiceProvider.get() as ApiServiceProvider,
                appComponent.preferenceServiceProvider.get() as PreferenceService
            )
        )
        // Built here the same way as the profile repository: a new instance per presenter, backed
        // by the API service.
        CoreService_MembersInjector.injectTalnoTroRepository(
            coreService,
            TalnoTroRepositoryImpl(appComponent.apiServiceProvider.get() as ApiServiceProvider)
        )
        CoreService_MembersInjector.injectMoshi(coreService, appComponent.moshiProvider.get() as Moshi)
        // Must follow injectAppFeature, because getAppFeature reads coreService.appFeature and
        // would fail if that field were not yet set.
        tabId = getAppFeature().selectedTabId
    }

    fun getTabId(): Int {
        return tabId
    }

    fun getApiService(): ApiServiceProvider {
        return coreService.apiService
    }

    fun getPreferenceService(): PreferenceService {
        return coreService.preferenceService
    }

    fun getExceptionHandler(): ErrorHandler {
        return coreService.exceptionHandler
    }

    fun getAppFeature(): SearchParametersStore {
        return coreService.appFeature
    }

    fun getFilterService(): FilterService {
        return coreService.filterService
    }

    /**
     * Without the JvmName, this getter would compile to getSortService() and clash with the
     * function below on the JVM; renaming it lets both forms exist.
     */
    val sortService: SortingManager
        @JvmName("sortService") get() = getSortService()

    fun getSortService(): SortingManager {
        return coreService.sortService
    }

    fun getToursGroupFilterService(): SearchParamsStore {
        return coreService.tourGroupFilterService
    }

    fun getUserInfoRepository(): UserInfoRepository {
        return coreService.userInfoRepository
    }

    fun getTalnoTroRepository(): TalnoTroRepository {
        return coreService.talnoTroRepository
    }

    fun getMoshi(): Moshi {
        return coreService.moshi
    }

    /**
     * The signature covers only the timestamp token, and the same token is sent with it.
     */
    suspend fun removeAccount(): RemoveUserResponse {
        val token = getTimeStamp()
        val sign = getMD5Signature(token)
        return getApiService().tourApi.removeUserAccount(token, sign)
    }

    /**
     * A user counts as logged in only when the stored token is neither null nor empty.
     */
    fun checkAuthUser(): Boolean {
        return !getPreferenceService().getToken().isNullOrEmpty()
    }

    fun removeProfile(
        onSuccess: (String) -> Unit = {},
    ) {
        // Guests return here silently, so onSuccess is never called for them.
        if (!checkAuthUser()) return
        presenterScope.launch(getExceptionHandler().helper) {
            val response = removeAccount()
            // A null message from the server reaches the callback as an empty string.
            onSuccess(response.message ?: "")
        }
    }

    fun getCurrentHotel(): HotelOverviewViewModel? {
        return getAppFeature().hotelOverview
    }

    fun getCurrentTour(): TourListCard? {
        return getAppFeature().toursList
    }

    fun setCurrentHotel(hotel: HotelOverviewViewModel) {
        getAppFeature().hotelOverview = hotel
    }

    fun setCurrentTour(tour: TourListCard) {
        getAppFeature().toursList = tour
    }

    /**
     * Clears the tour as well as the hotel, while clearCurrentTour leaves the hotel in place.
     */
    fun clearCurrentHotel() {
        getAppFeature().hotelOverview = null
        getAppFeature().toursList = null
    }

    fun clearCurrentTour() {
        getAppFeature().toursList = null
    }

    fun getCurrentCollectionType(): CollectionType {
        return getAppFeature().tourType
    }

    fun setCurrentCollectionType(type: CollectionType) {
        getAppFeature().setTourType(type)
    }

    /**
     * Collection mode is stored per tab and looked up with the tabId fixed at construction.
     */
    open fun isCollectionModeOn(): Boolean {
        return getAppFeature().getModeForTab(getTabId()) == SearchParamsStorage.COLLECTION
    }

    /**
     * Clears filters and resets the collection type only when collection mode is on; otherwise
     * nothing changes. The tab's mode itself is left as it is.
     */
    fun resetCollectionMode() {
        if (isCollectionModeOn()) {
            getFilterService().clearFilters()
            setCurrentCollectionType(CollectionType.NONE)
        }
    }

    /**
     * Always returns four entries with steps 0 to 3: arrival names, start date range, duration
     * range and tourists. isApplyCriteria chooses the current state over the state for a null tab,
     * and filtersApplied asks for the detailed tourists summary. Unlike getSelectedParameters, the
     * date and duration entries appear even when those values are unset.
     */
    fun getNewAppliedCriteria(
        isApplyCriteria: Boolean,
        filtersApplied: Boolean,
    ): List<TourCriteriaModel> {
        val currentSearchStateCriteria = if (isApplyCriteria) {
            getAppFeature().getCurrentState()
        } else {
            getAppFeature().getStateForTab(null)
        }
        return listOf(
            TourCriteriaModel(
                value = TravelFormatter.joinNames(currentSearchStateCriteria.selectedArrivalName),
                step = 0
            ),
            TourCriteriaModel(
                value = TravelFormatter.formatStartRange(currentSearchStateCriteria),
                step = 1
            ),
            TourCriteriaModel(
                value = TravelFormatter.formatDurationRange(currentSearchStateCriteria),
                step = 2
            ),
            TourCriteriaModel(
                value = TravelFormatter.formatTouristsSummary(
                    tourists = currentSearchStateCriteria.tourists,
                    isDetailed = filtersApplied
                ),
                step = 3
            )
        )
    }

    /**
     * Sets the tour type through the property directly, not through setTourType as
     * setCurrentCollectionType does.
     */
    open fun resetSearchMode() {
        getAppFeature().setModeForTab(SearchParamsStorage.SEARCH, getTabId())
        getAppFeature().tourType = CollectionType.NONE
    }

    /**
     * The signature covers both hotelId and the token. Image sizes are fixed at 600 by 600.
     */
    suspend fun getHotelInfoById(hotelId: Int): HotelInfoResponse {
        val token = getTimeStamp()
        val sign = getMD5Signature(hotelId, token)
        val width = 600
        val height = 600
        return getApiService().tourApi
            .getHotelInfoById(hotelId, token, sign, width, height)
    }

    /**
     * The value passed as selectedArrivalId is both signed and sent as hotelId. The date bounds
     * come from the given state and are formatted in the device's default time zone.
     */
    suspend fun getToursByHotel(
        originId: String,
        selectedArrivalId: Int,
        filters: List<SearchFilterRequestModel>,
        currentSearchState: SearchParametersState,
    ): ToursListResponse {
        val token = getTimeStamp()
        val sign = getMD5Signature(selectedArrivalId, token)
        // Locale.US keeps the digits ASCII whatever the device locale is. A new formatter is made
        // on each call, so no SimpleDateFormat instance is shared between coroutines.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return getApiService().tourApi.loadToursListResultById(
            token,
            sign,
            ToursListRequestBody(
                searchKey = originId,
                hotelId = selectedArrivalId.toString(),
                filters = filters,
                // A search without dates covers the same days as the one that started it.
                dateFrom = Date(ViewUtils.getDateFromMillis(currentSearchState))
                    .let(dateFormat::format),
                dateTo = Date(ViewUtils.getDateToMillis(currentSearchState))
                    .let(dateFormat::format)
            )
        )
    }

    /**
     * Reads the state for ticket type "include" with isSearchMode false, then sets the given mode
     * for this tab before persisting that state and applying it as the default, all under this
     * presenter's tabId.
     */
    open fun setSearchModeWithActualizeSearchParams(
        searchParamsStorage: SearchParamsStorage,
    ) {
        val actualSearchParams = getAppFeature().getStateByTicketType(
            ticketType = "include",
            isSearchMode = false
        )
        getAppFeature().setModeForTab(searchParamsStorage, getTabId())
        getAppFeature().persistState(actualSearchParams, getTabId())
        getAppFeature().applyDefaultState(actualSearchParams, getTabId())
    }

    /**
     * Re-applies the state stored for a null tab as the default state, using no tab id.
     */
    fun initSearchState() {
        getAppFeature().applyDefaultState(getAppFeature().getStateForTab(null), null)
    }

    /**
     * When acceptWithoutApply is true, only the default state is replaced: nothing is persisted,
     * and filters and sorting are kept. Otherwise, a changed arrival clears filters and resets
     * sorting, and the check runs before persistState stores newState.
     */
    fun updateSearchState(newState: SearchParametersState, acceptWithoutApply: Boolean) {
        if (acceptWithoutApply) {
            getAppFeature().applyDefaultState(newState, null)
        } else {
            if (getAppFeature().hasArrivalChanged(newState.selectedArrivalId)) {
                getFilterService().clearFilters()
                getSortService().resetSorting()
            }
            getAppFeature().persistState(newState, null)
        }
    }

    /**
     * Combines both branches of updateSearchState: it resets filters and sorting on an arrival
     * change, then persists newState and applies it as the default.
     */
    fun updateAllSearchState(newState: SearchParametersState) {
        if (getAppFeature().hasArrivalChanged(newState.selectedArrivalId)) {
            getFilterService().clearFilters()
            getSortService().resetSorting()
        }
        getAppFeature().persistState(newState, null)
        getAppFeature().applyDefaultState(newState, null)
    }

    /**
     * The signature covers originId and the token. Images are requested at 800 by 800, and filters
     * default to none.
     */
    suspend fun getResultList(
        originId: String,
        filters: List<SearchFilterRequestModel> = emptyList(),
        currentTouristCount: Int,
        fromDate: String,
        toDate: String,
        durationFrom: Int,
    ): SearchByIdResponseModel {
        val token = getTimeStamp()
        val sign = getMD5Signature(originId, token)
        val width = 800
        val height = 800
        return getApiService().tourApi.loadSearchResultById(
            token,
            sign,
            width,
            height,
            durationFrom,
            currentTouristCount,
            fromDate,
            toDate,
            SearchFiltersBody(searchId = originId, searchFilters = filters),
        )
    }

    /**
     * Unlike getNewAppliedCriteria, the date and duration entries are added only when both of
     * their bounds are set, so the list holds two to four entries while the step numbers stay
     * fixed. Example: dates unset and durations set gives steps 0, 2 and 3. The tourists summary
     * is always detailed.
     */
    fun getSelectedParameters(
        state: SearchParametersState = getAppFeature().getStateForTab(null),
    ) = ArrayList<HotelSearchState.StateSelectedParameter>().apply {
        add(
            HotelSearchState.StateSelectedParameter(
                value = TravelFormatter.joinNames(state.selectedArrivalName),
                step = 0
            )
        )

        if (state.startFromTime != null && state.startToTime != null) {
            add(
                HotelSearchState.StateSelectedParameter(
                    value = TravelFormatter.formatStartRange(state),
                    step = 1
                )
            )
        }

        if (state.durationFrom != null && state.durationTo != null) {
            add(
                HotelSearchState.StateSelectedParameter(
                    value = TravelFormatter.formatDurationRange(state),
                    step = 2
                )
            )
        }
        add(
            HotelSearchState.StateSelectedParameter(
                value = TravelFormatter.formatTouristsSummary(state.tourists, true),
                step = 3
            )
        )
    }

    /**
     * A missing start bound becomes epoch time zero, formatted as a date in the device's time
     * zone. Both durations must be set, because a null durationFrom or durationTo throws
     * NullPointerException before any request is sent.
     */
    suspend fun startSearch(state: SearchParametersState): SearchResponseModel {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val selectedArrivalId = state.selectedArrivalId
        val startDate = Date(state.startFromTime ?: 0L)
        val endDate = Date(state.startToTime ?: 0L)
        val token = getTimeStamp()
        // Only the token is signed here, and the body is sent unsigned beside it.
        val sign = getMD5Signature(token)
        val body = SearchRequestModel(
            search_params = SearchBody(
                sourceId = state.selectedDepartureId,
                destinationId = selectedArrivalId,
                destinationType = state.arrivalRegionType,
                startFrom = dateFormat.format(startDate),
                startTo = dateFormat.format(endDate),
                durationFrom = state.durationFrom!!,
                durationTo = state.durationTo!!,
                adults = state.tourists.adults.size,
                kidsAges = state.tourists.children.map {
                    // A child with no age is sent as 0. The adults value is simply the size of the
                    // adults list.
                    it.age ?: 0
                }.toTypedArray<Int?>(),
                ticketStrategy = state.ticketType,
            )
        )

        return getApiService().tourApi.startSearchWithParameters(
            token,
            body,
            sign
        )
    }

    /**
     * An empty list returns emptyList. A null list takes the else branch, skips the let, and
     * returns an empty mutable list. Each id yields one Tag in input order, found by linear
     * search. An id missing from the dictionary still yields a Tag with an empty name and key, and
     * repeated ids yield repeated tags.
     */
    private fun mapTags(
        modelTags: List<Int>?,
        tagDictionaries: List<SearchDictionaryTags>,
    ) = if (modelTags?.isEmpty() == true) {
        emptyList()
    } else {
        mutableListOf<Tag>().apply {
            modelTags?.let {
                for (tagId in it) {
                    val tagItem = tagDictionaries.find { tag -> tag.id == tagId }
                    add(
                        Tag(
                            iconUrl = null,
                            name = tagItem?.name ?: "",
                            key = tagItem?.key ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Works like mapTags, but the name comes from the response item itself, and only the icon URL
     * and key come from the dictionary. An unmatched id gives a null icon and an empty key.
     */
    private fun mapPriorityInfo(
        modelPriorityInfo: List<PriorityInfoItem>?,
        priorityInfoDictionaries: List<SearchDictionaryPriorityInfoItem>,
    ) = if (modelPriorityInfo?.isEmpty() == true) {
        emptyList()
    } else {
        mutableListOf<Tag>().apply {
            modelPriorityInfo?.let {
                for (priorityInfo in it) {
                    val priorityInfoItem = priorityInfoDictionaries.find { item ->
                        item.id == priorityInfo.id
                    }
                    add(
                        Tag(
                            iconUrl = priorityInfoItem?.url,
                            name = priorityInfo.name ?: "",
                            key = priorityInfoItem?.key ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Counts the tourists in the state for a null tab, not in this presenter's tab state.
     */
    fun getCurrentTouristCount(): Int {
        return getAppFeature().getStateForTab(null)
            .tourists.size
    }

    fun saveSearchParamsToHistory(ticketType: String?) {
        // No history for cover collections or while collection mode is on
        if (getCurrentCollectionType() == CollectionType.WITH_COVER) return

        // History is kept only for searches made from this tab
        if (getAppFeature().selectedTabId != R.id.menu_tour) return

        if (isCollectionModeOn()) return

        val service = getPreferenceService()

        // The entry saved is always the state for a null tab; ticketType only chooses which
        // history list receives it.
        val state = getAppFeature().getStateForTab(null)
        // The list is read with the same ticketType fallback as the key choice below, so reading
        // and writing use the same list.
        val searchParams =
            service.getSearchParams(ticketType ?: "include")
        val updated = searchParams.toMutableList()
        // Drops any earlier entry equal to the new one, so repeating a search moves it to the
        // front instead of duplicating it. Arrival ids are compared by content. Children are
        // compared by count and containment, so their order does not matter.
        updated.removeAll {
            (it.selectedArrivalId.contentEquals(state.selectedArrivalId) &&
                    it.startFromTime == state.startFromTime &&
                    it.durationFrom == state.durationFrom &&
                    it.ticketType == state.ticketType &&
                    it.startToTime == state.startToTime &&
                    it.durationTo == state.durationTo &&
                    it.tourists.adults.size == state.tourists.adults.size && it.tourists.children.size == state.tourists.children.size && it.tourists.children.containsAll(state.tourists.children))
        }

        // Frees a slot before inserting. Example: a full history of five with no duplicate removed
        // loses its last, oldest entry, and after the insert at index 0 it holds five again.
        if (updated.size >= 5) updated.removeAt(updated.size - 1)

        updated.add(0, state)

        val result =
            Json.encodeToString(
                ListSerializer(SearchParametersState.serializer()),
                updated
            )
        // A null or "include" ticket type writes the tours history key, and any other value writes
        // the hotels key. The whole list is rewritten each time.
        if (ticketType == null || ticketType == "include") {
            service.getPreferences().edit()
                .putString("PREF_HISTORY_TOURS_SEARCH", result)
                .apply()
        } else {
            service.getPreferences().edit()
                .putString("PREF_HIStORY_HOTELS_SEARCH", result)
                .apply()
        }
    }

    /**
     * The index must fall inside the stored list for this ticket type; otherwise removeAt throws
     * IndexOutOfBoundsException and nothing is written.
     */
    fun removeSearchParamFromHistory(index: Int, ticketType: String?) {
        val service = getPreferenceService()
        val searchParams =
            service.getSearchParams(ticketType ?: "include")
        val updated = searchParams.toMutableList()
        updated.removeAt(index)

        val result =
            Json.encodeToString(
                ListSerializer(SearchParametersState.serializer()),
                updated
            )
        // Uses the same key choice as saveSearchParamsToHistory, so the shortened list replaces
        // the one it was read from.
        if (ticketType == null || ticketType == "include") {
            service.getPreferences().edit()
                .putString("PREF_HISTORY_TOURS_SEARCH", result)
                .apply()
        } else {
            service.getPreferences().edit()
                .putString("PREF_HIStORY_HOTELS_SEARCH", result)
                .apply()
        }
    }

    /**
     * Produces one HotelSearchItem per response entry, in order. Missing hotel fields fall back to
     * 0, an empty string, false or an empty list, and missing coordinates become 0f. Boolean flags
     * are true only when the source value is exactly true. The cheapest offer is built from the
     * item together with the response's search data.
     */
    fun convertResponseToHotelsViewModel(
        response: SearchByIdResponseModel,
    ): List<HotelSearchItem> {
        return response.data.map { item ->
            HotelSearchItem(
                id = item.hotel?.id ?: 0,
                hotelName = item.hotel?.name ?: "",
                cheapestOffer = CalreRioFactory.createCalreRio(item, response.search),
                rating = item.hotel?.rating,
                stars = item.hotel?.stars,
                images = item.hotel?.images ?: emptyList(),
                regionInfo = item.hotel?.shortLocation ?: "",
                reviewsCount = item.hotel?.reviewsCount ?: 0,
                isRecommended = item.hotel?.isRecommended ?: false,
                isQuickConfirmation = item.instantlyBookable == true,
                salesCount = item.hotel?.salesCount ?: 0,
                isFavorite = item.hotel?.isFavorite == true,
                features = mapPriorityInfo(
                    item.hotel?.priorityInfo,
                    response.dictionaries.priorityInfo
                ),
                tags = mapTags(item.hotel?.tags, response.dictionaries.tags),
                isPremium = item.hotel?.isPremium == true,
                discount = item.discount,
                lat = item.hotel?.coords?.lat ?: 0f,
                lon = item.hotel?.coords?.lon ?: 0f,
                isAeroflot = item.isAeroflot == true
            )
        }
    }

    /**
     * Guests return before onLoader, so no loader is shown and no callback runs. For users with a
     * token, onLoader runs at once on the caller's thread, before the coroutine starts. A failed
     * Result, or an exception thrown inside onSuccess, ends in onError.
     */
    fun getTalnoTro(
        onLoader: () -> Unit = {},
        onSuccess: (TalnoTroModel) -> Unit = {},
        onError: () -> Unit = {},
    ) {
        if (!checkAuthUser()) return
        onLoader.invoke()
        presenterScope.launch(getExceptionHandler().helper) {
            try {
                onSuccess(getTalnoTroRepository().loadTalnoTro().getOrThrow())
            } catch (e: Exception) {
                onError()
            }
        }
    }

    /**
     * Follows the same guest check and loader order as getTalnoTro. The fetched user info is
     * copied field by field into ProfileInfoViewModel, with its talnoTro converted through
     * toViewModel.
     */
    fun getProfile(
        onLoader: () -> Unit = {},
        onSuccess: (ProfileInfoViewModel) -> Unit = {},
        onError: () -> Unit = {},
    ) {
        if (!checkAuthUser()) return
        onLoader.invoke()
        presenterScope.launch(getExceptionHandler().helper) {
            // As in getTalnoTro, a failure inside the repository call or inside onSuccess
            // reaches onError, not the exception handler.
            try {
                val userInfo = getUserInfoRepository().fetchUserInfo().getOrThrow()
                onSuccess(
                    ProfileInfoViewModel(
                        userInfo.email,
                        userInfo.emailStatus,
                        userInfo.phone,
                        userInfo.phoneStatus,
                        userInfo.merger,
                        userInfo.talnoTro.toViewModel(),
                        userInfo.referralLink
                    )
                )
            } catch (e: Exception) {
                onError()
            }
        }
    }
}
