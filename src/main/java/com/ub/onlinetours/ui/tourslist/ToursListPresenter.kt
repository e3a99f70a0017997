package com.ub.onlinetours.ui.tourslist

import app.analytics5.HotelEventLogger
import cancellation.CancellationService
import com.ub.onlinetours.di.services.api.models.request.SearchBody
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.request.ToursListStartSearchRequest
import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SearchGraphResponse
import com.ub.onlinetours.di.services.api.models.response.ToursListStartSearchResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import com.ub.utils.LogUtils
import filters.hasValidationError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import app.account.sync.HistoryRepository
import app.account.sync.SubscribeRepository
import retrofit2.HttpException
import app.tracking.ViewUtils
import searchstate.toRequestModels
import utils.BundleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

@InjectViewState
class ToursListPresenter(
    private val metricaEventToursListScreenImpl: HotelEventLogger,
    private val cancellationService: CancellationService,
    private val subscribeRepository: SubscribeRepository,
    private val historyRepository: HistoryRepository,
) : BasePresenter<ToursListView>() {

    val transformer = ToursTransformer()

    private var tourPrice: Int? = null
    private var hotelEntryPointType: String? = null
    private var departureId: Int? = null
    private var hotelName: String? = null

    private var loadJob: Job? = null
    private var hotelId: Int? = null
    private var email: String? = null

    private var previousFilters = mutableMapOf<String, Any>()

    private var searchState = appFeature.getSearchParams(null).copy()

    /**
     * Every assignment to resultState, even one that leaves filterParameters unchanged, pushes the
     * current filter parameters to the view through applyFilters. The initial state is built from
     * the searchState snapshot taken at construction.
     */
    private var resultState: ToursListResultState by Delegates.observable(
        ToursListResultState(
            emptyList(),
            emptyList(),
            emptyList(),
            searchState,
            getSelectedParameters(searchState),
            false,
            false,
            "",
            null,
            filterService.getFilterParameters(),
            "",
            "",
            emptyList(),
            null,
            null,
            null,
            "",
        )
    ) { _, _, newState ->
        viewState.applyFilters(newState.filterParameters)
    }

    private suspend fun getContacts(): Result<AutoCompleteCustomerResponseModel> = runCatching {
        withContext(Dispatchers.IO) {
            apiService.tourApi.loadContacts()
        }
    }

    private suspend fun getPriceGraph(){
        try {
            val responseGetPriceGraph = withContext(Dispatchers.IO) {
                 getTourGraph(searchState)
            }

            // Only the exact value "include" selects the includeTickets series. Any other
            // ticketType, including null, uses excludeTickets.
            val values = if (searchState.ticketType == "include") {
                responseGetPriceGraph.includeTickets
            } else {
                responseGetPriceGraph.excludeTickets
            }
            withContext(Dispatchers.Main) {
                resultState = resultState.copy(
                    graphList = values,
                )
            }
        } catch (e: CancellationException) {
            // The CancellationException is rethrown so that a cancelled search is not logged as a
            // failed graph load. Any other failure only logs and leaves graphList as it was.
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "Get price graph failed: ${e.message}", e)
        }
    }

    /**
     * The graph window ends 30 days after the trip end date, formatted as yyyy-MM-dd.
     */
    private fun getPriceGraphDateTo(value: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            timeInMillis = value
            add(Calendar.DATE, 30)
        }
        return format.format(calendar.timeInMillis)
    }

    private fun getPriceGraphMinDate(value: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val minDateValue = Calendar.getInstance().apply {
            timeInMillis = value
            add(Calendar.DATE, -30)
        }
        val today = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
        }
        // The graph window starts 30 days before the trip start but never earlier than tomorrow.
        // For a start 10 days from now, minus 30 is 20 days ago, so tomorrow is used.
        return if (minDateValue.before(today)) {
            format.format(today.timeInMillis)
        } else {
            format.format(minDateValue.timeInMillis)
        }
    }

    private suspend fun getRoomTypes(hotelId: Int): List<RoomDetails> {
        val login = BundleUtils.getLogin()
        // Room images are requested at 800 by 800.
        return apiService.tourApi.loadRoomTypesByHotel(
            code = hotelId,
            login = login,
            hash = BundleUtils.getHash(hotelId, login),
            imageSizeX = 800,
            imageSizeY = 800
        )
    }

    private fun duplicationError(otpError: ErrorOTP?) {
        viewState.setErrorNotification(
            title = otpError?.title.orEmpty(),
            text = otpError?.detail.orEmpty(),
        )
    }

    /**
     * This reads the shared search parameters from appFeature, not the local searchState snapshot.
     * A child with no age is sent as 0.
     */
    fun getSubscribeToPriceBody(): SubscribeToPriceBody {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateFrom = ViewUtils.getDateFromMillis(appFeature.getSearchParams(null))
        val dateTo = ViewUtils.getDateToMillis(appFeature.getSearchParams(null))

        return SubscribeToPriceBody(
            email,
            null,
            appFeature.getSearchParams(null).selectedDepartureId,
            hotelId,
            dateFormat.format(dateFrom),
            dateFormat.format(dateTo),
            appFeature.getSearchParams(null).durationFrom,
            appFeature.getSearchParams(null).durationTo,
            appFeature.getSearchParams(null).tourists.adultCount,
            appFeature.getSearchParams(null).tourists.children.map { it.age ?: 0 },
            appFeature.getSearchParams(null).ticketType,
        )
    }

    private suspend fun getTourGraph(state: SearchParametersState): SearchGraphResponse {
        val login = BundleUtils.getLogin()
        // The graph hash is built from the login only. The room types and search hashes also
        // include the hotelId.
        val hash = BundleUtils.getHash(login)
        // Without a hotelId an empty graph is returned and no request is made.
        val hotelId = hotelId ?: return SearchGraphResponse(emptyList(), emptyList())
        return apiService.tourApi.loadToursListPriceGraph(
            hotelId,
            login,
            hash,
            state.selectedDepartureId.toString(),
            state.tourists.adults.size.toString(),
            state.tourists.children.map { it.age ?: 0 }.toTypedArray(),
            getPriceGraphMinDate(ViewUtils.getDateFromMillis(state)),
            getPriceGraphDateTo(ViewUtils.getDateToMillis(state)),
            state.durationFrom.toString(),
            state.durationTo.toString(),
        ) ?: SearchGraphResponse(emptyList(), emptyList())
    }

    suspend fun loadContacts(): AutoCompleteCustomerResponseModel? {
        // For a user who is not signed in, null is returned and no request is made.
        if (!checkAuthUser()) {
            return null
        }

        val contactState = getContacts()
        // Only Exception failures go to the handler. In every failure case null is returned.
        if (contactState.exceptionOrNull() is Exception) {
            exceptionHandler.handleException(contactState.exceptionOrNull() as Exception)
        }
        return contactState.getOrNull()
    }

    private fun notFoundError(otpError: ErrorOTP?) {
        viewState.showErrorNotFoundDialog(
            title = otpError?.title.orEmpty(),
            text = otpError?.detail.orEmpty(),
        )
    }

    private suspend fun search(validationError: String, hasApplyFilters: Boolean) {
        withContext(Dispatchers.IO) {
            // Without a hotelId the search returns without touching resultState, so isSearching
            // and isSearchEnded keep their previous values.
            val hotelId = hotelId ?: return@withContext
            val response = startSearchToursByHotel(hotelId, searchState)
            val toursList = transformer.transform(response, resultState.hotelName)

            withContext(Dispatchers.Main) {
                resultState = resultState.copy(
                    toursList = toursList,
                    customerEmail = email,
                    emailUsers = validationError,
                    isSearching = false,
                    isSearchEnded = true,
                )
            }

            // The price graph is reloaded only when the flag is set. applyFilters passes
            // hasValidationError as this flag.
            if (hasApplyFilters) {
                getPriceGraph()
            }
        }
    }

    private fun sendEventClickByCancellation() {
        metricaEventToursListScreenImpl.reportHotelEvent(
            nameEvent = "CLICK_CANCEL_DETAILS_TOURS_LIST_SCREEN",
            hotelName = hotelName,
            hotelId = hotelId,
            price = null,
            entryType = hotelEntryPointType
        )
    }

    private fun sendEventClickCatchPrice() {
        metricaEventToursListScreenImpl.reportHotelEvent(
            nameEvent = "CLICK_CATCH_PRICE_TOURS_LIST_SCREEN",
            hotelName = hotelName,
            hotelId = hotelId,
            price = null,
            entryType = hotelEntryPointType
        )
    }

    private suspend fun setError(error: Throwable) {
        // A Throwable that is neither an HttpException nor an Exception is ignored.
        if (error is HttpException) {
            val notificationResponse = withContext(Dispatchers.IO) {
                parseNotificationResponse(error, exceptionHandler)
            }
            val otpError = notificationResponse?.error
            // Error codes other than these three, and a response that cannot be parsed, produce no
            // message.
            when (notificationResponse?.error?.code) {
                VALIDATION_ERROR -> {
                    validationError(otpError)
                }

                NOT_FOUND -> {
                    notFoundError(otpError)
                }

                DUPLICATION_OFFER_NOTIFICATION -> {
                    duplicationError(otpError)
                }
            }
        } else if (error is Exception) {
            exceptionHandler.handleException(error) {
                viewState.showNetworkErrorDialog()
            }
        }
    }

    private fun setHeaderTitle(hotelName: String?) {
        val headerTitle = when {
            // An empty name gives an empty title. The ticket type then chooses between the tours
            // and rooms wording.
            hotelName?.isEmpty() == true ->
                ""

            searchState.ticketType == "include" ->
                "Туры в $hotelName"

            else ->
                "Номера в $hotelName"
        }
        resultState = resultState.copy(headerTitle = headerTitle, hotelName = hotelName)
    }

    private fun startNewSearch(hasApplyFilters: Boolean) {
        // loadJob is replaced without cancelling the previous job. The caller applyFilters cancels
        // it first.
        loadJob = presenterScope.launch {
            search(resultState.emailUsers, hasApplyFilters)
        }
    }

    private fun startSearch(restart: Boolean, updateFilterRows: Boolean = false) {
        // searchState is re-read from appFeature on every start, so searches use the latest shared
        // parameters.
        searchState = appFeature.getSearchParams(null).copy()
        if (restart) {
            // The old search is cancelled before the list is cleared, so a stale search stops at
            // its next suspension point.
            loadJob?.cancel()
            resultState = resultState.copy(
                toursList = emptyList(),
                searchParameters = searchState,
                selectedParameters = getSelectedParameters(searchState),
                isSearching = true,
                isSearchEnded = false,
                searchInProgress = "working",
                customerEmail = email,
                emailUsers = ""
            )
            viewState.onRestartSearch()
        }

        loadJob = presenterScope.launch(exceptionHandler.coroutineHandler) {
            try {
                // Room types are loaded only on the first run. Restarts keep the roomTypesList
                // already in resultState.
                if (!restart) {
                    val hotelId = hotelId
                    if (hotelId != null) {
                        val roomTypes = getRoomTypes(hotelId)
                        resultState = resultState.copy(roomTypesList = roomTypes)
                    }
                }
                search(resultState.emailUsers, updateFilterRows)
            } catch (e: CancellationException) {
                // The CancellationException is rethrown so that cancelling loadJob from a restart,
                // applyFilters or onDestroy ends the coroutine instead of reaching setError.
                throw e
            } catch (exception: Exception) {
                setError(exception)
            }
        }
    }

    private suspend fun startSearchToursByHotel(hotelId: Int, state: SearchParametersState): ToursListStartSearchResponse {
        val login = BundleUtils.getLogin()
        val hash = BundleUtils.getHash(hotelId, login)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val filterParameters = filterService.getFilterParameters()
        val dateFrom = dateFormat.format(ViewUtils.getDateFromMillis(state))
        val dateTo = dateFormat.format(ViewUtils.getDateToMillis(state))
        // durationFrom is required here. A null value throws IllegalStateException, which
        // startSearch passes to setError. A null durationTo falls back to durationFrom.
        val durationFrom = checkNotNull(state.durationFrom) { "Duration is null" }

        return apiService.tourApi.startSearchToursListByHotel(
            login,
            hash,
            ToursListStartSearchRequest(
                hotelId.toString(),
                SearchBody(
                    state.selectedDepartureId,
                    state.selectedArrivalId,
                    state.arrivalRegionType,
                    dateFrom,
                    dateTo,
                    durationFrom,
                    state.durationTo ?: durationFrom,
                    state.tourists.adults.size,
                    state.tourists.children.map { it.age ?: 0 }.toTypedArray(),
                    state.ticketType,
                    filterParameters
                )
            )
        )
    }

    private fun validationError(otpError: ErrorOTP?) {
        resultState = resultState.copy(
            emailUsers = otpError?.details?.groupBy {
            it.source?.pointer
            }?.get("/email")?.joinToString("\n") {
                it.title.orEmpty()
            }.orEmpty()
        )
    }

    fun applyFilters() {
        loadJob?.cancel()
        val request = filterService.getFilters().toRequestModels()
        filterService.setRequestFilters(request)

        // The flag is computed against previousFilters before resultState is reset. It decides
        // whether the graph is reloaded after the search.
        val hasValidationError =
            filterService.getFilters().hasValidationError(previousFilters, resultState.searchEntity)
        resultState = resultState.copy(
            roomTypesList = resultState.roomTypesList,
            toursList = emptyList(),
            graphList = emptyList(),
            searchParameters = searchState,
            selectedParameters = getSelectedParameters(searchState),
            isSearching = false,
            isSearchEnded = false,
            filterParameters = filterService.getFilterParameters(),
            searchInProgress = "working"
        )
        startNewSearch(hasValidationError)

        viewState.startProgress()
    }

    fun changeDateOnSearchParameters(date: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // The picked day becomes both the start and the end date. A string that is not yyyy-MM-dd
        // makes parse throw a ParseException.
        updateSearchState(
            searchState.copy(
                dateFrom = dateFormat.parse(date)?.time,
                dateTo = dateFormat.parse(date)?.time
            ),
            false
        )

        updateSearchState(
            searchState.copy(
                dateFrom = dateFormat.parse(date)?.time,
                dateTo = dateFormat.parse(date)?.time
            ),
            true
        )

        saveSearchParamsToHistory(appFeature.searchHistoryParams)
        startSearch(true, true)

        viewState.startProgress()
    }

    fun clearCancelService() {
        cancellationService.items = emptyList()
    }

    fun clearFilters() {
        filterService.clear()

        resultState = resultState.copy(
            roomTypesList = resultState.roomTypesList,
            toursList = emptyList(),
            graphList = emptyList(),
            searchParameters = searchState,
            selectedParameters = getSelectedParameters(searchState),
            isSearching = false,
            isSearchEnded = false,
            filterParameters = filterService.getFilterParameters(),
            searchInProgress = "working"
        )
        startSearch(true, false)

        viewState.startProgress()
    }

    override fun onDestroy() {
        // The search is cancelled before the base presenter tears down its scope.
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.startProgress()
        // The first run loads room types and, because updateFilterRows is true, also the price
        // graph.
        startSearch(false, true)
    }

    fun onSearchChange() {
        // When opened from hotel history, the changed parameters are pinned to this hotel as a
        // "Hotel" arrival. Without a hotelId the search state is not updated at all.
        if (hotelEntryPointType == "from_hotel_history") {
            val state = appFeature.getChangedSearchParams()
            val hotelId = hotelId
            if (hotelId != null) {
                updateSearchState(
                    state.copy(
                        selectedArrivalId = intArrayOf(hotelId),
                        arrivalRegionNames = arrayOf(hotelName.orEmpty()),
                        arrivalRegionType = "Hotel"
                    ),
                    false
                )
            }
        } else {
            updateSearchState(appFeature.getChangedSearchParams(), false)
        }

        saveSearchParamsToHistory(appFeature.searchHistoryParams)
        historyRepository.saveSearchHistory(appFeature.getSearchParams(null))

        startSearch(true, true)

        viewState.startProgress()
    }

    fun openNextScreen(item: TourListCard) {
        viewState.openBookingScreen(item)
    }

    fun sendEventClickByButtonSelectTourList(itemId: Int, cancelOption: CancelOptionModel) {
        metricaEventToursListScreenImpl.reportHotelEvent(
            nameEvent = "SELECT_TOUR_TOURS_LIST_SCREEN",
            hotelName = hotelName,
            hotelId = hotelId,
            price = itemId,
            entryType = hotelEntryPointType,
            offerType = cancelOption.type.type
        )
    }

    fun sendEventShowToursListScreen() {
        // Visits from a subscription are reported under a separate event name.
        metricaEventToursListScreenImpl.reportHotelEvent(
            nameEvent = if (hotelEntryPointType == "from_subscribe") {
                "VISIT_TOURS_LIST_SCREEN_FROM_SUBSCRIBES"
            } else {
                "VISIT_TOURS_LIST_SCREEN"
            },
            hotelName = hotelName,
            hotelId = hotelId,
            price = tourPrice,
            entryType = hotelEntryPointType,
            departureId = departureId
        )
    }

    fun setCancellationItem(item: List<CancellationConditionsItem>) {
        // Setting the items to empty before assigning means the items setter runs twice, first
        // with an empty list.
        cancellationService.items = emptyList()
        cancellationService.items = item
        sendEventClickByCancellation()
    }

    fun setEmail(email: String) {
        this.email = email
    }

    /**
     * hotelId is set only here. Until it is set, the search, the room types request and the price
     * graph all skip their requests.
     */
    fun setPresenterData(
        hotelId: Int,
        hotelName: String,
        tourPrice: Int?,
        hotelEntryPointType: String,
        departureId: Int?,
    ) {
        this.hotelId = hotelId
        this.hotelName = hotelName
        this.tourPrice = tourPrice
        this.hotelEntryPointType = hotelEntryPointType
        this.departureId = departureId

        setHeaderTitle(hotelName)
    }

    fun subscribe() {
        sendEventClickCatchPrice()
        presenterScope.launch {
            try {
                // The body is built when the coroutine runs, from the current shared search
                // parameters and the email last passed to setEmail.
                subscribeRepository.subscribeToPrice(getSubscribeToPriceBody())
                viewState.startCatchPriceAnimation()
            } catch (error: Exception) {
                setError(error)
            }
        }
    }

    companion object {
        private const val TAG = "ToursListPresenter"

        private const val VALIDATION_ERROR = "validation_error"
        private const val NOT_FOUND = "not_found"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }
}
