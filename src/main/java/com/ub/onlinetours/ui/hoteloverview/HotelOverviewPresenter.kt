package com.ub.onlinetours.ui.hoteloverview

import android.util.Log
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.auth.presenters.PropertyBinding
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import app.di.component.AppComponent
import dialogs.BonusMilesChecker
import app.favorites.FavoriteHotelsState
import app.favorites.FavoritesViewModel
import app.favorites.UsageTracker
import formatters.DateFormatter
import injection.PresenterComponentImpl
import metrica.HotelScreenMetricaImpl
import metrica.MetricaEventHotelScreen
import app.galvenor.PreferencesHolder
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import app.account.sync.HistoryRepository
import app.account.sync.ReviewsRepository
import repository.ReviewsRepositoryImpl
import app.account.sync.SearchHistoryRepository
import app.account.sync.SubscribeRepository
import app.tracking.ViewUtils
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException

class HotelOverviewPresenter(
    private val hotelId: Int,
    private val hotelName: String?,
    private val hotelEntryPointType: String?,
    private val collectionIds: String? = "",
    private val countryId: Int?,
    private val regionId: Int?,
    private val departureId: Int?,
) : BasePresenter<HotelOverviewView>() {

    @Inject
    lateinit var favoritesRepository: FavoritesRepository

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var permissionForNotifications: PreferencesHolder

    @Inject
    lateinit var metricaEventHotelScreen: MetricaEventHotelScreen

    @Inject
    lateinit var reviewsRepository: ReviewsRepository

    @Inject
    lateinit var subscribeRepository: SubscribeRepository

    @Inject
    lateinit var favoritesStore: FavoritesViewModel

    @Inject
    lateinit var profileSummaryService: ProfileSummaryService

    @Inject
    lateinit var favoriteHotelsState: FavoriteHotelsState

    /**
     * Only logs, so a failure in the ticket-offer search start is never shown to the user; polling
     * errors are turned into a null offer instead.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, throwable.message, throwable)
    }

    private var calreRioJob: Job? = null

    // The shared favorites state wins over the local flag once it has been injected
    var hotelIsFavorite = false
        get() = if (::favoriteHotelsState.isInitialized) favoriteHotelsState.favorites.value.isFavorite(hotelId, field) else field

    /**
     * Unique per presenter, so the usage counter, reviews and gallery screens opened from here
     * share one flow.
     */
    private val flowId = UUID.randomUUID().toString()

    /**
     * Search parameters as they were when the presenter was built; later edits to the shared
     * parameters do not change it.
     */
    private val searchState: SearchParametersState = appFeature.getSearchParameters(null).copy()

    var state by PropertyBinding(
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
        ),
        this
    )

    var calreRioJson: String? = ""

    private var lastPosition: Int? = null

    /**
     * All dependencies are set here, before any method runs. The component is created on first use
     * and reused after that.
     */
    init {
        if (c_2.e == null) {
            c_2.e = PresenterComponentImpl(c_2.b.appComponentImpl)
        }
        val component = c_2.e!!.appComponentImpl as AppComponent
        HotelOverviewPresenter_MembersInjector.injectPermissionForNotifications(this, component.permissionForNotificationsProvider.get())
        HotelOverviewPresenter_MembersInjector.injectMetricaEventHotelScreen(this, component.metricaEventHotelScreenProvider.get())
        HotelOverviewPresenter_MembersInjector.injectFavoritesStore(this, component.favoritesStoreProvider.get())
        HotelOverviewPresenter_MembersInjector.injectFavoriteHotelsState(this, component.favoriteHotelsStateProvider.get())
        HotelOverviewPresenter_MembersInjector.injectProfileSummaryService(this, component.profileSummaryServiceProvider.get())
        HotelOverviewPresenter_MembersInjector.injectFavoritesRepository(this, AppComponent.createFavoritesRepository(component))
        HotelOverviewPresenter_MembersInjector.injectReviewsRepository(this, ReviewsRepositoryImpl(component.apiServiceProvider.get()))
        HotelOverviewPresenter_MembersInjector.injectSubscribeRepository(this, AppComponent.createSubscribeRepository(component))
        // Must be a SearchHistoryRepository; onSearchChange and saveViewedHistoryHotel cast to it.
        HotelOverviewPresenter_MembersInjector.injectHistoryRepository(
            this,
            SearchHistoryRepository(component.viewedHotelsStorageProvider.get(), component.searchHistoryStorageProvider.get())
        )
    }

    override fun onFirstViewAttach() {
        // The counter for this flowId stays acquired while presenterScope lives. The coroutine
        // below waits only to release it in finally when the scope is cancelled.
        val u = UsageTracker.getOrCreateCounter(flowId)
        u.acquire()
        presenterScope.launch {
            val counter = u
            try {
                awaitCancellation()
            } finally {
                counter.release()
            }
        }
        presenterScope.launch {
            favoriteHotelsState.favorites.collect { viewState.updateFavoriteIcon() }
        }
        presenterScope.launch {
            favoritesStore.updates.collect { updateState() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        calreRioJob?.cancel()
        calreRioJob = null
    }

    fun loadContacts() {
        presenterScope.launch {
            val summary = profileSummaryService.getSummary()
            // Email becomes null when no summary is returned; the price subscription sends it as
            // is.
            state = state.copy(email = summary?.email)
        }
    }

    private suspend fun getReviews(): List<ReviewModel> {
        // A failed review request yields an empty list, so the overview still loads.
        return (reviewsRepository.getReviewList(hotelId).getOrNull() ?: emptyList())
            .map { model ->
                ReviewModel(
                    model,
                    formatVisitDate(model.visitDate, model.groupTypeName),
                    formatRating(model.rating),
                )
            }
    }

    private fun formatVisitDate(visitDate: String?, groupTypeName: String?): String {
        val date = DateFormatter.formatDate(visitDate)
        return when {
            // Example: both present gives "<date> • <group>"; only a group gives the group;
            // neither gives "".
            date.isNotEmpty() && !groupTypeName.isNullOrBlank() -> date + " \u2022 " + groupTypeName
            date.isNotEmpty() -> date
            else -> groupTypeName ?: ""
        }
    }

    private fun formatRating(rating: Double?): String {
        if (rating == null) return ""
        // Locale.US keeps a dot as the separator: 4.56 becomes "4.6"; null becomes "".
        return String.format(Locale.US, "%.1f", rating)
    }

    fun openReviews(rating: Int? = null) {
        sendEventClickReview()
        viewState.onShowReviews(flowId, rating)
    }

    private fun sendEventClickReview() {
        val hotelName = state.overviewItem?.hotelName
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent(
            "CLICK_REVIEW_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    private fun sendEventShowHotelScreen(hotelName: String?) {
        // Collection entries send this extra event before the common visit event. The defaults map
        // is copied into a new map so the tracker's defaults stay unchanged.
        if (hotelEntryPointType == "from_collection") {
            val metrica = metricaEventHotelScreen as HotelScreenMetricaImpl
            val params = metrica.tracker.defaultParams.toMutableMap()
            params["hotelId"] = hotelId
            if (hotelName != null) {
                params["hotelName"] = hotelName
            }
            if (collectionIds != null) {
                params["eventContent"] = collectionIds
            }
            metrica.tracker.reportEvent("GO_HOTEL_FROM_COLLECTION_MAIN_SCREEN", params, hotelEntryPointType)
        }
        // Any other entry type, "from_collection" included, is reported as VISIT_HOTEL_SCREEN.
        val eventName = when (hotelEntryPointType) {
            "from_favorites" -> "VISIT_HOTEL_SCREEN_FROM_FAVORITES"
            "from_subscribe" -> "VISIT_HOTEL_SCREEN_FROM_SUBSCRIBES"
            else -> "VISIT_HOTEL_SCREEN"
        }
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent(
            eventName,
            hotelName,
            hotelId,
            hotelEntryPointType,
            departureId
        )
    }

    fun sendEventScrollReviewCard() {
        val hotelName = state.overviewItem?.hotelName
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent(
            "SCROLL_REVIEWS_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    private fun sendEventPhotoScroll() {
        val hotelName = state.overviewItem?.hotelName
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent(
            "PHOTO_SCROLL_HOTEL_SCREEN",
            hotelName,
            hotelId,
            hotelEntryPointType
        )
    }

    /**
     * The first call only records the starting page; after that, an event is sent only when the
     * page actually changes.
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
        // From hotel history, the search is narrowed to this one hotel. A null name becomes "".
        if (hotelEntryPointType == "from_hotel_history") {
            updateSearchState(
                appFeature.getEditedSearchParameters().copy(
                    hotelIds = intArrayOf(hotelId),
                    hotelNames = arrayOf(hotelName ?: ""),
                    searchType = "Hotel",
                ),
                false
            )
        } else {
            updateSearchState(appFeature.getEditedSearchParameters(), false)
        }
        // Runs after updateSearchState, so history stores the parameters just applied.
        saveSearchParamsToHistory(appFeature.searchParametersStore)
        (historyRepository as SearchHistoryRepository).saveSearch(appFeature.getSearchParameters(null))
    }

    fun updateState() {
        presenterScope.launch(exceptionHandler.coroutineHandler) {
            // Sets the local flag; the getter may still report the shared favorites state.
            hotelIsFavorite = favoritesRepository.isFavorite(hotelId)
            viewState.updateFavoriteIcon()
        }
    }

    fun sendEventClickByButtonSelectTour(hotelName: String) {
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent("SELECT_TOURS_HOTEL_SCREEN", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickAddHotelToFavorite() {
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent("ADD_HOTEL_TO_FAV_FROM_HOTEL", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickDeleteHotelToFavorite() {
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent("DEL_HOTEL_FROM_FAV_FROM_HOTEL", hotelName, hotelId, hotelEntryPointType)
    }

    private fun sendEventClickHotelScreenMainPhotoGallery(hotelName: String?) {
        (metricaEventHotelScreen as HotelScreenMetricaImpl).trackHotelEvent("CLICK_HOTEL_SCREEN_MAIN_PHOTO_GALLERY", hotelName, hotelId, hotelEntryPointType)
    }

    fun sendEventClickShareHotel() {
        (metricaEventHotelScreen as HotelScreenMetricaImpl).tracker.sendEvent("SHARE_HOTEL_TAPPED")
    }

    fun subscribe() {
        presenterScope.launch {
            try {
                // Cancellation is rethrown so it never reaches setError and shows no dialog.
                subscribeRepository.subscribeToPrice(subscribeToPriceBody)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setError(e)
            }
        }
    }

    /**
     * Rebuilt on each read from the current shared search parameters, not from searchState.
     * Example: children with ages null and 7 are sent as [0, 7].
     */
    private val subscribeToPriceBody: SubscribeToPriceBody
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val departureDateFrom = ViewUtils.getDateFrom(appFeature.getSearchParameters(null))
            val departureDateTo = ViewUtils.getDateTo(appFeature.getSearchParameters(null))
            val email = state.email
            val departureId = appFeature.getSearchParameters(null).selectedDepartureId
            val hotelId = hotelId
            return SubscribeToPriceBody(
                email,
                null,
                departureId,
                hotelId,
                format.format(departureDateFrom),
                format.format(departureDateTo),
                appFeature.getSearchParameters(null).durationFrom,
                appFeature.getSearchParameters(null).durationTo,
                appFeature.getSearchParameters(null).tourists.adultCount,
                appFeature.getSearchParameters(null)
                    .tourists.children.map { it.age ?: 0 },
                appFeature.getSearchParameters(null).ticketType,
            )
        }

    fun userAuthorized(): Boolean {
        // Authorized only when a non-empty token is stored.
        return !preferenceService.getToken().isNullOrEmpty()
    }

    private fun saveViewedHistoryHotel(info: HotelInfoResponse) {
        // Without main info, nothing is recorded in viewed history.
        val mainInfo = info.main ?: return

        val hotel = ViewedHotelHistoryModel(
            hotelId = hotelId,
            photo = mainInfo.photoGallery?.firstOrNull(),
            hotelName = mainInfo.fullName ?: "",
            location = mainInfo.location ?: "",
            stars = mainInfo.stars,
            timestamp = System.currentTimeMillis()
        )
        val repository = historyRepository as SearchHistoryRepository
        val storage = repository.viewedHotelsStorage
        val hotels = storage.getViewedHotels().toMutableList()
        // Removing the old entry first keeps each hotel listed once, with the newest visit in
        // front.
        hotels.removeAll { it.hotelId == hotel.hotelId }
        hotels.add(0, hotel.copy(timestamp = System.currentTimeMillis()))
        // Keeps the ten most recently viewed hotels
        storage.setViewedHotels(
            SearchHistoryRepository.filterHotels(hotels)
                .sortedByDescending { it.timestamp }
                .take(10)
        )
    }

    /**
     * The field is read again at the end of the load, so a value passed while the hotel info is
     * still loading is the one the ticket search uses.
     */
    fun loadInfo(calreRioJson: String?) {
        this.calreRioJson = calreRioJson
        // On reattach with loaded info, the screen is rebuilt from state without a request. The
        // offer panel is refreshed only if the search already ended.
        if (state.overviewItem != null) {
            viewState.onInfoLoaded(state.overviewItem)
            viewState.updateFavoriteIcon()
            viewState.onHideProgressDialog()
            if (state.calreRioSearchEnded) viewState.onCalreRioLoaded(state.overviewItem)
        } else {
            viewState.onShowProgressDialog()
            viewState.onShowBottomPanelProgress()
            presenterScope.launch(exceptionHandler.coroutineHandler) {
                // Reviews are fetched after the hotel info, and the ticket search starts only once
                // the info is shown. A failure in any step goes to exceptionHandler and skips the
                // rest.
                val response = withContext(Dispatchers.IO) { apiService.getHotelInfo(hotelId, countryId, regionId) }
                saveViewedHistoryHotel(response)
                sendEventShowHotelScreen(response.main?.fullName)
                state = state.copy(overviewItem = HotelOverviewItem(response, getReviews()))
                viewState.onInfoLoaded(state.overviewItem)
                viewState.updateFavoriteIcon()
                viewState.onHideProgressDialog()
                startSearchCalreRio(this@HotelOverviewPresenter.calreRioJson)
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
        // The shared handler covers failures of the start request, which the polling catch blocks
        // do not reach.
        calreRioJob = presenterScope.launch(handler) {
            val search = withContext(Dispatchers.IO) { apiService.startCalreRioSearch(hotelId, calreRio) }
            // A null offer still marks the search as ended, so the view leaves its loading state
            // with no offer.
            val offer = startPollingCalreRio(search.searchId, search.pollingInterval)
            state = state.copy(calreRioSearchEnded = true)
            viewState.onCalreRioLoaded(state.overviewItem?.copy(calreRio = offer))
        }
    }

    /**
     * Each request error ends polling with null instead of an exception. There is no cap on
     * attempts; any status other than "success" or "failure" means another poll after
     * intervalMillis.
     */
    suspend fun startPollingCalreRio(searchId: String, intervalMillis: Long): CalreRio? {
        try {
            var response: SearchByIdResponseModel = withContext(Dispatchers.IO) {
                apiService.getSearchById(searchId)
            }

            // Polls until the search ends with success or failure
            while (true) {
                val status = response.search.status
                if (status == "success") {
                    val firstOffer = response.data.firstOrNull()
                    // Only the first offer is used; with empty data createCalreRio gets null.
                    return CalreRio.createCalreRio(firstOffer, response.search)
                }
                if (status == "failure") {
                    return null
                }
                // delay is cancellable, so cancelling the job stops polling here between requests.
                delay(intervalMillis)

                response = withContext(Dispatchers.IO) {
                    apiService.getSearchById(searchId)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling in onDestroy is not logged as an error or read as "no
            // offer".
            throw e
        } catch (e: SocketTimeoutException) {
            // Must stay above the IOException catch, because SocketTimeoutException is a subclass
            // of it.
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
        // The click is reported even when the gallery does not open because pictures are loading.
        sendEventClickHotelScreenMainPhotoGallery(state.overviewItem?.hotelName)
        if (state.isPicturesLoading) return
        // Falls back to 0 when the overview has not loaded.
        viewState.onShowGallery(state.overviewItem?.hotelId ?: 0, flowId)
    }

    fun addToFavorite(clickMetricEventEnabled: Boolean = false) {
        // The event is sent before the request, so it is counted even if adding fails.
        sendEventClickAddHotelToFavorite()
        presenterScope.launch(exceptionHandler.coroutineHandler) {
            favoritesRepository.addHotel(hotelId, clickMetricEventEnabled)
            // Set only after the repository call succeeds.
            hotelIsFavorite = true
            viewState.updateFavoriteIcon()
        }
    }

    fun removeFromFavorite() {
        sendEventClickDeleteHotelToFavorite()
        presenterScope.launch(exceptionHandler.coroutineHandler) {
            favoritesRepository.removeHotel(hotelId)
            hotelIsFavorite = false
            viewState.updateFavoriteIcon()
        }
    }

    private fun validationError() {
        BonusMilesChecker.showDialog(viewState, R.string.progres_dialog_title, R.string.progres_dialog_description, R.string.progres_dialog_cta_negative) { viewState.openProfileScreen() }
    }

    private fun notFoundError(error: ErrorOTP?) {
        val title = error?.title ?: ""
        val description = error?.detail ?: ""
        viewState.showErrorNotFoundDialog(title, description)
    }

    /**
     * HTTP errors are parsed off the main thread. Throwables that are not Exceptions are dropped.
     * Unknown codes or an unparsable body show nothing.
     */
    private suspend fun setError(e: Throwable) {
        val httpException = e as? HttpException
        if (httpException == null) {
            val exception = e as? Exception
            if (exception != null) {
                exceptionHandler.handleError(exception) {
                    viewState.showNetworkErrorDialog()
                }
            }
            return
        }
        val errorHandler = exceptionHandler
        val response = withContext(Dispatchers.IO) {
            errorHandler.parseNotificationResponse(httpException)
        }
        val error = response?.error
        // Codes match the constants in the companion object.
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
        private const val TAG = "HotelOverviewPresenter"
        private const val PER_PAGE = 5
        private const val CURRENT_PAGE = 1
        private const val NOT_FOUND = "not_found"
        private const val VALIDATION_ERROR = "validation_error"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }
}
