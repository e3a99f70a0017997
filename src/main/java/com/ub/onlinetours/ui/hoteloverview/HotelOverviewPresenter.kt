/*
 * Drives a hotel overview screen: it holds the screen's TourOverviewState, loads and shows the
 * hotel, runs at most one best-offer search, and handles favourites, price subscription, the
 * viewed-hotel history and analytics events. The init block fills each injected field from the app
 * component. onFirstViewAttach then ties a usage counter keyed by flowId to presenterScope and
 * starts the favourite collectors, and loadInfo starts the load. Assigning state is the hub: its
 * observer shows the item and either shows the finished offer or starts the search, whose job
 * onDestroy cancels.
 */
package com.ub.onlinetours.ui.hoteloverview

import android.util.Log
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.base.BasePresenter
import calrerio.CalreRioFactory
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import mapping.toReviewModel
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import app.di.component.AppComponent
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import app.favorites.FavoriteHotelsState
import app.favorites.UsageTracker
import app.galvenor.PreferencesHolder
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import app.account.sync.HistoryRepository
import app.account.sync.ReviewsRepository
import app.account.sync.TourRepository2
import app.account.sync.SearchHistoryRepository
import app.account.sync.SubscribeRepository
import app.account.sync.SubscriptionRepository
import network.ApiServiceProvider
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import dialogs.showPopup
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates
import moxy.presenterScope
import retrofit2.HttpException

/**
 * hotelEntryPointType picks analytics event names and, for "from_hotel_history", how
 * onSearchChange sets the arrival. collectionIds is sent only with the collection event, and
 * departureId only with the visit event. hotelName is used by the favourite, share and
 * search-change calls, while several events take the name from the loaded item or from a parameter
 * instead.
 */
class HotelOverviewPresenter(
    val hotelId: Int,
    private val hotelName: String?,
    private val hotelEntryPointType: String?,
    private val collectionIds: String? = "",
    val countryId: Int?,
    val regionId: Int?,
    private val departureId: Int?,
) : BasePresenter<HotelOverviewView>() {

    /**
     * Each of these fields is set by the init block below, which builds the four repositories from
     * component providers and takes the other fields from providers directly.
     */
    @Inject
    lateinit var favoritesRepository: FavoritesRepository

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var permissionForNotifications: PreferencesHolder

    @Inject
    lateinit var metricaEventHotelScreen: MetricaEventHotelScreenImpl

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var subscribeRepository: SubscribeRepository

    @Inject
    lateinit var favoritesStore: FavoritesStore

    @Inject
    lateinit var profileSummaryService: ProfileSummaryService

    @Inject
    lateinit var favoriteHotelsState: FavoriteHotelsState

    /**
     * Only logs, so a failure in the ticket-offer search is never shown to the user; start and
     * polling errors are turned into a null offer instead.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, throwable.message, throwable)
    }

    /**
     * The running offer search, if any. startSearchCalreRio reads it to refuse a second search,
     * and onDestroy cancels and clears it.
     */
    private var calreRioJob: Job? = null

    // The shared favorites state wins over the local flag once it has been injected
    var hotelIsFavorite = false
        get() = if (::favoriteHotelsState.isInitialized) favoriteHotelsState.isFavorite(hotelId, field) else field

    /**
     * A random id for each presenter instance; it keys the UsageTracker counter that holds the
     * shared offer and is passed to the reviews and gallery screens.
     */
    val flowId = UUID.randomUUID().toString()

    /**
     * Taken once at construction, with copy(), from the state of the null tab. In this class it
     * only seeds the initial state's selected parameters; subscribeToPriceBody and onSearchChange
     * read the app feature afresh.
     */
    val searchState: SearchParametersState = getAppFeature().getStateForTab(null).copy()

    /**
     * Each new state with a loaded hotel is shown; the best offer is shown once its search has
     * ended, else the search is started (a running one is not started twice).
     */
    var state by Delegates.observable(
        TourOverviewState(
            hotelId,
            getSelectedParameters(
                searchState
            ),
            null,
            false,
            false,
            false,
            null,
        )
    ) { _, _, newValue ->
        newValue.overviewItem?.let { item ->
            setCurrentHotel(item)
            viewState.onInfoLoaded(item)
            if (newValue.calreRioSearchEnded) {
                viewState.onCalreRioLoaded(item)
            } else {
                // Uses the JSON last stored by loadInfo; while an earlier search is still active,
                // this call returns without effect.
                startSearchCalreRio(calreRioJson)
            }
        }
    }

    /**
     * Stored by loadInfo before it starts loading. The state observer fires only on assignments
     * after the initial value, so it reads the caller's value rather than this empty default.
     */
    var calreRioJson: String? = ""

    /**
     * Null until the first onPageChanged call, which only records the starting page.
     */
    private var lastPosition: Int? = null

    init {
        // Runs after the property initializers above, so searchState and the initial state are
        // built before any injected field is set.
        val component: AppComponent = AppComponentRegistry.appComponent
        HotelOverviewPresenter_MembersInjector.injectPermissionForNotifications(this, component.permissionForNotificationsProvider.get() as PreferencesHolder)
        HotelOverviewPresenter_MembersInjector.injectMetricaEventHotelScreen(this, component.metricaEventHotelScreenProvider.get() as MetricaEventHotelScreenImpl)
        HotelOverviewPresenter_MembersInjector.injectFavoritesStore(this, component.favoritesStoreProvider.get() as FavoritesStore)
        HotelOverviewPresenter_MembersInjector.injectFavoriteHotelsState(this, component.favoriteHotelsStateProvider.get() as FavoriteHotelsState)
        HotelOverviewPresenter_MembersInjector.injectProfileSummaryService(this, component.profileSummaryServiceProvider.get() as ProfileSummaryService)
        // Only the repositories are built here; the other five fields come straight from component
        // providers, cast to the field types.
        HotelOverviewPresenter_MembersInjector.injectFavoritesRepository(this, AppComponent.createFavoriteHotelsRepository(component))
        HotelOverviewPresenter_MembersInjector.injectReviewsRepository(this, TourRepository2(component.apiServiceProvider.get() as ApiServiceProvider))
        HotelOverviewPresenter_MembersInjector.injectSubscribeRepository(this, AppComponent.createSubscriptionRepository(component))
        HotelOverviewPresenter_MembersInjector.injectHistoryRepository(
            this,
            SearchHistoryRepository(component.preferenceServiceProvider.get() as PreferenceService, component.appFeatureProvider.get() as SearchParametersStore)
        )
    }

    override fun onFirstViewAttach() {
        // Registers this presenter as a user of the flow's counter; the coroutine below releases
        // it.
        UsageTracker.getOrCreateCounter(flowId).incrementActiveCount()
        // Suspends until presenterScope is cancelled, so the finally block releases the counter
        // when the presenter's scope ends, whatever ends it.
        presenterScope.launch {
            try {
                awaitCancellation()
            } finally {
                UsageTracker.release(flowId)
            }
        }
        // Each emission of the shared favourites redraws the icon, and each favourites store event
        // re-syncs the local flag through updateState.
        presenterScope.launch {
            favoriteHotelsState.favorites.collect { viewState.updateFavoriteIcon() }
        }
        presenterScope.launch {
            favoritesStore.events.collect { updateState() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the search explicitly and drops the reference, so the isActive check no longer
        // sees it.
        calreRioJob?.cancel()
        calreRioJob = null
    }

    fun loadContacts() {
        presenterScope.launch {
            loadCustomerEmail()
        }
    }

    suspend fun getReviews(): List<ReviewModel> {
        // A failed result gives an empty list rather than an error, and the mapped reviews keep
        // their order.
        return (reviewsRepository.getReviewList(hotelId).getOrNull() ?: emptyList())
            .map { model -> model.toReviewModel() }
    }

    fun openReviews(rating: Int? = null) {
        // The event is sent before the reviews screen opens; a null rating is passed through
        // unchanged.
        sendEventClickReview()
        viewState.onShowReviews(flowId, rating)
    }

    private fun sendEventClickReview() {
        val hotelName = state.overviewItem?.hotelName
        metricaEventHotelScreen.sendEventHotel(
            "CLICK_REVIEW_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    fun sendEventShowHotelScreen(hotelName: String?) {
        // Collection entries send this extra event, with the collection ids, before the common
        // visit event.
        if (hotelEntryPointType == "from_collection") {
            metricaEventHotelScreen.sendEventHotel(
                "GO_HOTEL_FROM_COLLECTION_MAIN_SCREEN", hotelName, hotelId, hotelEntryPointType, eventContent = collectionIds
            )
        }
        // For example, "from_favorites" gives VISIT_HOTEL_SCREEN_FROM_FAVORITES, while
        // "from_collection" falls through to VISIT_HOTEL_SCREEN after the extra event above.
        val eventName = when (hotelEntryPointType) {
            "from_favorites" -> "VISIT_HOTEL_SCREEN_FROM_FAVORITES"
            "from_subscribe" -> "VISIT_HOTEL_SCREEN_FROM_SUBSCRIBES"
            else -> "VISIT_HOTEL_SCREEN"
        }
        // Only this event carries departureId.
        metricaEventHotelScreen.sendEventHotel(
            eventName,
            hotelName,
            hotelId,
            hotelEntryPointType,
            departureId
        )
    }

    fun sendEventScrollReviewCard() {
        val hotelName = state.overviewItem?.hotelName
        metricaEventHotelScreen.sendEventHotel(
            "SCROLL_REVIEWS_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    private fun sendEventPhotoScroll() {
        val hotelName = state.overviewItem?.hotelName
        metricaEventHotelScreen.sendEventHotel(
            "PHOTO_SCROLL_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    /**
     * Sends a photo-scroll event only when the page really changes. Calls with 0, 0 and 2 record
     * page 0, ignore the repeat, and send one event on 2.
     */
    fun onPageChanged(position: Int) {
        val current = lastPosition
        if (current == null) {
            lastPosition = position
            return
        }
        if (position != current) {
            lastPosition = position
            sendEventPhotoScroll()
        }
    }

    fun onSearchChange() {
        // A history entry searches for this hotel itself: with hotelId 42 the arrival becomes
        // [42], named hotelName or an empty string, with region type "Hotel". Other entry points
        // keep the current state's arrival.
        if (hotelEntryPointType == "from_hotel_history") {
            updateSearchState(
                getAppFeature().getCurrentState().copy(
                    selectedArrivalId = intArrayOf(hotelId),
                    selectedArrivalName = arrayOf(hotelName ?: ""),
                    arrivalRegionType = "Hotel",
                ),
                false
            )
        } else {
            updateSearchState(getAppFeature().getCurrentState(), false)
        }
        // Runs after the update above, reading the ticket type and the null-tab state afresh from
        // the app feature.
        saveSearchParamsToHistory(getAppFeature().ticketType)
        historyRepository.saveSearchHistory(getAppFeature().getStateForTab(null))
    }

    fun updateState() {
        // Errors here go to the base class's exception helper, not to setError.
        presenterScope.launch(getExceptionHandler().helper) {
            // Sets the local flag from the shared favorites state, which wins in the getter too.
            hotelIsFavorite = favoriteHotelsState.isFavorite(hotelId, hotelIsFavorite)
            viewState.updateFavoriteIcon()
        }
    }

    fun sendEventClickByButtonSelectTour(hotelName: String) {
        metricaEventHotelScreen.sendEventHotel("SELECT_TOURS_HOTEL_SCREEN", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickAddHotelToFavorite() {
        metricaEventHotelScreen.sendEventHotel("ADD_HOTEL_TO_FAV_FROM_HOTEL", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickDeleteHotelToFavorite() {
        metricaEventHotelScreen.sendEventHotel("DEL_HOTEL_FROM_FAV_FROM_HOTEL", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickHotelScreenMainPhotoGallery(hotelName: String?) {
        metricaEventHotelScreen.sendEventHotel("CLICK_HOTEL_SCREEN_MAIN_PHOTO_GALLERY", hotelName, hotelId, hotelEntryPointType)
    }

    fun sendEventClickShareHotel() {
        metricaEventHotelScreen.sendEventHotel("SHARE_HOTEL_TAPPED", hotelName, hotelId, hotelEntryPointType)
    }

    fun subscribe() {
        presenterScope.launch {
            try {
                // getOrThrow turns a failed result into an exception for the catch below; a
                // missing title or message shows as an empty string.
                val response = subscribeRepository.subscribeToPrice(subscribeToPriceBody).getOrThrow()
                viewState.successSubscribe(response.payload?.notification?.title.orEmpty(), response.payload?.notification?.message.orEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setError(e)
            }
        }
    }

    /**
     * Built afresh on each read, from the null tab's current search state and the email held in
     * state.
     */
    private val subscribeToPriceBody: SubscribeToPriceBody
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val searchParameters = getAppFeature().getStateForTab(null)
            // A missing time becomes Date(0). Both dates are formatted as yyyy-MM-dd in the device
            // time zone, so 0 comes out as 1970-01-01 only at UTC or east of it.
            val departureDateFrom = Date(searchParameters.startFromTime ?: 0L)
            val departureDateTo = Date(searchParameters.startToTime ?: 0L)
            val email = state.email
            val departureId = searchParameters.selectedDepartureId
            val hotelId = hotelId
            // A child with no age is sent as 0, and the second field is always null here.
            return SubscribeToPriceBody(
                email,
                null,
                departureId,
                hotelId,
                format.format(departureDateFrom),
                format.format(departureDateTo),
                searchParameters.durationFrom,
                searchParameters.durationTo,
                searchParameters.tourists.adultCount,
                searchParameters
                    .tourists.children.map { it.age ?: 0 },
                searchParameters.ticketType,
            )
        }

    fun userAuthorized(): Boolean {
        // Any non-empty stored token counts as authorized.
        return !getPreferenceService().getToken().isNullOrEmpty()
    }

    fun saveViewedHistoryHotel(info: HotelInfoResponse) {
        // Without main info, nothing is saved.
        val mainInfo = info.main ?: return

        val hotel = ViewedHotelHistoryModel(
            hotelId = hotelId,
            imageUrl = mainInfo.photoGallery?.firstOrNull(),
            hotelName = mainInfo.fullName ?: "",
            destination = mainInfo.location ?: "",
            stars = mainInfo.stars,
            viewedAt = System.currentTimeMillis()
        )
        val storage = getPreferenceService()
        val hotels = storage.getViewedHotelsHistory().toMutableList()
        // Drops any earlier entry for this hotel and puts the new one first, so a revisit moves
        // the hotel to the top instead of duplicating it. With ids [7, 42, 9] and hotelId 42, the
        // list becomes [42, 7, 9] before filtering.
        hotels.removeAll { it.hotelId == hotel.hotelId }
        hotels.add(0, hotel.copy(viewedAt = System.currentTimeMillis()))
        // Keeps the ten most recently viewed hotels
        storage.saveViewedHotelsHistory(
            SearchHistoryRepository.filterRecentViewedHotels(hotels)
                .sortedByDescending { it.viewedAt }
                .take(10)
        )
    }

    fun loadInfo(calreRioJson: String?) {
        this.calreRioJson = calreRioJson
        // A call that finds an item already loaded shows it again, and shows the offer only if its
        // search has ended. This branch never reloads or restarts the search.
        if (state.overviewItem != null) {
            viewState.onInfoLoaded(state.overviewItem)
            viewState.updateFavoriteIcon()
            viewState.onHideProgressDialog()
            if (state.calreRioSearchEnded) viewState.onCalreRioLoaded(state.overviewItem)
        } else {
            // Both progress indicators appear only on the loading path.
            viewState.onShowProgressDialog()
            viewState.onShowBottomPanelProgress()
            // The hotel info and its reviews load together; the new state shows them and starts the
            // ticket search.
            presenterScope.launch(getExceptionHandler().helper) {
                loadHotelData(this)
            }
        }
    }

    /**
     * Only one ticket-offer search runs at a time. A call while one is active is ignored,
     * including its calreRio argument. Once it finishes, a new call starts another search.
     */
    fun startSearchCalreRio(calreRio: String?) {
        val job = calreRioJob
        if (job != null && job.isActive) {
            return
        }
        // A failed start request ends the shared offer's search with no offer (OfferLoadCoroutine),
        // as the polling catch blocks do.
        // The search runs in the flow's shared offer, so the reviews and gallery screens opened
        // from here show the same offer; its ended state, even with no offer, ends the loading.
        calreRioJob = presenterScope.launch(handler) {
            val offers = UsageTracker.getOrCreateCounter(flowId)
            offers.load(LoadCalreRioAction(this@HotelOverviewPresenter, calreRio))
            offers.collectTicketOffers(this@HotelOverviewPresenter)
        }
    }

    /**
     * Requests the result list, then reads its status: "success" returns the first offer,
     * "failure" returns null, and any other status waits intervalMillis and asks again. With a
     * 2000 ms interval and the statuses pending, pending, success, it makes three requests and
     * waits about 4 s. The loop has no limit of its own on the number of polls.
     */
    suspend fun startPollingCalreRio(searchId: String, intervalMillis: Long): CalreRio? {
        try {
            // The first page of one result, cheapest first, is this hotel's best offer.
            var response: SearchByIdResponseModel = withContext(Dispatchers.IO) {
                getResultList(searchId, emptyList(), 1, "price", "asc", 1)
            }

            // Polls until the search ends with success or failure
            while (true) {
                val status = response.search.status
                if (status == "success") {
                    val firstOffer = response.data.firstOrNull()
                    // Only the first offer is used; with empty data createCalreRio gets null.
                    return CalreRioFactory.createCalreRio(firstOffer, response.search)
                }
                if (status == "failure") {
                    return null
                }
                // A cancelled caller stops the loop here, and its CancellationException is
                // rethrown below instead of becoming null.
                delay(intervalMillis)

                response = withContext(Dispatchers.IO) {
                    getResultList(searchId, emptyList(), 1, "price", "asc", 1)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            Log.w("CalreRio", "Backend timeout", e)
            return null
        } catch (e: HttpException) {
            Log.e("CalreRio", "HTTP error ${e.code()}", e)
            return null
        } catch (e: IOException) {
            Log.e("CalreRio", "Network error", e)
            return null
        } catch (e: Throwable) {
            Log.e("CalreRio", "Unexpected error", e)
            return null
        }
    }

    fun openGallery() {
        // The gallery event is sent even while the pictures are still loading and nothing opens;
        // with no loaded item, the id passed is 0.
        sendEventClickHotelScreenMainPhotoGallery(state.overviewItem?.hotelName)
        if (state.isPicturesLoading) return
        viewState.onShowGallery(state.overviewItem?.hotelId ?: 0, flowId)
    }

    fun addToFavorite(clickMetricEventEnabled: Boolean = false) {
        // The event is sent before the request, whether or not the request succeeds.
        sendEventClickAddHotelToFavorite()
        presenterScope.launch(getExceptionHandler().helper) {
            // On failure, getOrThrow ends the coroutine in the exception helper. The flag, shared
            // state, counter and icon then keep their old values, and no popup shows.
            val response = favoritesRepository.addFavoriteById(hotelId).getOrThrow()
            hotelIsFavorite = true
            favoriteHotelsState.setFavorite(hotelId, true)
            updateFavoritesCount(response.count)
            viewState.updateFavoriteIcon()
            // The added hotel's popup offers to follow its price (as the favourites' toggle does).
            showPopup(viewState, R.string.hotel_favorite_popup_title, R.string.hotel_favorite_popup_text,
                positiveButtonRes = R.string.hotel_favorite_popup_subscribe, onPositiveClick = { subscribe() })
        }
    }

    fun removeFromFavorite() {
        sendEventClickDeleteHotelToFavorite()
        presenterScope.launch(getExceptionHandler().helper) {
            // As in addToFavorite, a failed request changes nothing locally.
            val response = favoritesRepository.removeFavoriteById(hotelId).getOrThrow()
            hotelIsFavorite = false
            favoriteHotelsState.setFavorite(hotelId, false)
            updateFavoritesCount(response.count)
            viewState.updateFavoriteIcon()
        }
    }

    private fun updateFavoritesCount(count: Int?) {
        // A null count is stored and shown as 0.
        profileSummaryService.favoritesCount = count ?: 0
        viewState.updateFavoritesCounter(count ?: 0)
    }

    private fun validationError() {
        // The snackbar's action opens the profile screen.
        viewState.showSnackBarNotification(R.string.progres_dialog_title, R.string.progres_dialog_description, R.string.progres_dialog_cta_negative, null, null) { viewState.openProfileScreen() }
    }

    private fun notFoundError(error: ErrorOTP?) {
        val title = error?.title ?: ""
        val description = error?.detail ?: ""
        viewState.showErrorNotFoundDialog(title, description)
    }

    suspend fun setError(e: Throwable) {
        // Non-HTTP exceptions go to the base handler along with a block that shows the
        // network-error dialog. A Throwable that is not an Exception, such as an Error, is
        // ignored.
        val httpException = e as? HttpException
        if (httpException == null) {
            val exception = e as? Exception
            if (exception != null) {
                getExceptionHandler().handle(exception) {
                    viewState.showNetworkErrorDialog()
                }
            }
            return
        }
        val errorHandler = getExceptionHandler()
        // The error body is parsed on the IO dispatcher; if parsing gives null or an unlisted
        // code, nothing is shown.
        val response = withContext(Dispatchers.IO) {
            errorHandler.parseNotificationResponse(httpException)
        }
        val error = response?.error
        when (response?.error?.code) {
            "validation_error" -> validationError()
            "not_found" -> notFoundError(error)
            "duplicate_offer_notification" -> duplicationError(error)
        }
    }

    private fun duplicationError(error: ErrorOTP?) {
        val title = error?.title ?: ""
        val description = error?.detail ?: ""
        viewState.setErrorNotification(title, description)
    }

    companion object {
        /**
         * Tag for the handler's log lines; the polling method logs under "CalreRio" instead.
         */
        private const val TAG = "HotelOverviewPresenter"
        private const val PER_PAGE = 5
        private const val CURRENT_PAGE = 1
        private const val NOT_FOUND = "not_found"
        private const val VALIDATION_ERROR = "validation_error"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }
}
