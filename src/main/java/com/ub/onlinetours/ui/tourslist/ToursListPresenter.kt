/*
 * Drives a hotel's tour list screen. It starts a server search for the hotel with the current
 * search parameters, polls the results and sends every new state to the view. All view updates go
 * through resultState, whose observer runs each assigned copy through ToursTransformer.
 * startSearch is the main entry point: it takes a fresh copy of searchState from the app feature,
 * loads room types on the first run and contacts when no email is known, then calls search, which
 * starts the search and hands its id to pollSearch. loadJob holds the running search so that a
 * restart, a filter change or destruction cancels it, and setPresenterData must set hotelId first
 * or search returns without doing anything.
 */
package com.ub.onlinetours.ui.tourslist

import app.analytics5.HotelEventLogger
import com.ub.onlinetours.views.cancellation.service.CancellationService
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
import app.tracking.SearchFilterUtils
import app.tracking.ViewUtils
import com.ub.onlinetours.di.services.api.models.response.ToursListResponse
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

@InjectViewState
class ToursListPresenter(
    val metricaEventToursListScreenImpl: HotelEventLogger,
    val cancellationService: CancellationService,
    internal val subscribeRepository: SubscribeRepository,
    private val historyRepository: HistoryRepository,
) : BasePresenter<ToursListView>() {

    /**
     * Turns each resultState, together with searchState, into the model the view shows; the
     * resultState observer calls it on every assignment.
     */
    val transformer = ToursTransformer()

    /**
     * tourPrice and departureId are set only by setPresenterData and read only by
     * sendEventShowToursListScreen.
     */
    private var tourPrice: Int? = null
    var hotelEntryPointType: String? = null
    private var departureId: Int? = null
    var hotelName: String? = null

    /**
     * The coroutine of the current search. startSearch and startNewSearch replace it, while
     * applyFilters, a restarting startSearch and onDestroy cancel it first.
     */
    private var loadJob: Job? = null
    /**
     * While null, search and getTourGraph return without calling the server, and startSearch skips
     * the room types.
     */
    internal var hotelId: Int? = null
    /**
     * Read by the resultState observer and by getSubscribeToPriceBody; set by setEmail or from the
     * loaded contacts in startSearch.
     */
    internal var email: String? = null

    /**
     * The filter values as they were at the last applyFilters; comparing against them tells
     * whether the filters changed since.
     */
    internal var previousFilters = mutableMapOf<String, Any>()

    /**
     * Copy of the app feature's state for the null tab. Only startSearch takes a new copy, so
     * edits made elsewhere reach this screen on the next startSearch.
     */
    internal var searchState = getAppFeature().getStateForTab(null).copy()

    /**
     * Every assignment to resultState, even one that changes nothing, shows the state on the view
     * through the transformer, with the email last given. The initial state is built from the
     * searchState snapshot taken at construction.
     */
    internal var resultState: ToursListResultState by Delegates.observable(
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
            getFilterService().activeFilters(),
            "",
            "",
            emptyList(),
            null,
            null,
            null,
            "",
        )
    ) { _, _, newState ->
        viewState.onShowTours(transformer.invoke(newState.copy(emailUsers = email), searchState))
    }

    /**
     * Runs LoadContactsCoroutine on the IO dispatcher and returns a thrown error inside the Result
     * instead of throwing it; loadContacts reads the failure from there.
     */
    private suspend fun getContacts(): Result<AutoCompleteCustomerResponseModel> = runCatching {
        withContext(Dispatchers.IO) {
            LoadContactsCoroutine(this@ToursListPresenter)()
        }
    }

    /**
     * Loads the price graph for searchState and stores the matching list in graphList. Failures
     * other than cancellation are only logged, so graphList keeps its previous value.
     */
    internal suspend fun getPriceGraph(){
        try {
            val responseGetPriceGraph = withContext(Dispatchers.IO) {
                 getTourGraph(searchState)
            }

            // A ticketType of "include" picks includeTickets; any other value, null included,
            // picks excludeTickets.
            val values = if (searchState.ticketType == "include") {
                responseGetPriceGraph.includeTickets
            } else {
                responseGetPriceGraph.excludeTickets
            }
            // resultState is assigned on Main because its observer calls the view.
            withContext(Dispatchers.Main) {
                resultState = resultState.copy(
                    graphList = values,
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // swallow cancellation and the coroutine would not stop.
            throw e
        } catch (e: Exception) {
            LogUtils.e(TAG, "Get price graph failed: ${e.message}", e)
        }
    }

    /**
     * Formats the day 30 days after the given millis as yyyy-MM-dd, for example search end day N
     * gives day N+30; it is the end of the graph window.
     */
    private fun getPriceGraphDateTo(value: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = value
            add(Calendar.DATE, 30)
        }
        return format.format(calendar.timeInMillis)
    }

    /**
     * Start of the graph window: 30 days before the given millis, but never earlier than tomorrow.
     * A start 10 days from now gives tomorrow; a start 40 days from now gives 10 days from now.
     */
    private fun getPriceGraphMinDate(value: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val minDateValue = Calendar.getInstance().apply {
            timeInMillis = value
            add(Calendar.DATE, -30)
        }
        val today = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
        }
        return if (minDateValue.before(today)) {
            format.format(today.timeInMillis)
        } else {
            format.format(minDateValue.timeInMillis)
        }
    }

    /**
     * Fetches the hotel's room types, signed with a timestamp and an MD5 signature over the hotel
     * id and timestamp, with images requested at 800 by 800. Exceptions reach the caller, and
     * startSearch passes them to setError.
     */
    internal suspend fun getRoomTypes(hotelId: Int): List<RoomDetails> {
        val login = getTimeStamp()
        return getApiService().tourApi.loadRoomTypesByHotel(
            hotelId = hotelId,
            ts = login,
            signature = getMD5Signature(hotelId, login),
            imgWidth = 800,
            imgHeight = 800
        )
    }

    /**
     * Shows the duplicate-notification error; a missing title or detail is shown as an empty
     * string.
     */
    private fun duplicationError(otpError: ErrorOTP?) {
        viewState.setErrorNotification(otpError?.title.orEmpty(), otpError?.detail.orEmpty())
    }

    /**
     * Builds the price subscription request from the app feature's current null-tab state, not
     * from the searchState copy, plus email and hotelId. Dates are formatted as yyyy-MM-dd in the
     * US locale, and children without an age are sent as 0.
     */
    fun getSubscribeToPriceBody(): SubscribeToPriceBody {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFrom = ViewUtils.getDateFromMillis(getAppFeature().getStateForTab(null))
        val dateTo = ViewUtils.getDateToMillis(getAppFeature().getStateForTab(null))

        return SubscribeToPriceBody(
            email,
            null,
            getAppFeature().getStateForTab(null).selectedDepartureId,
            hotelId,
            dateFormat.format(dateFrom),
            dateFormat.format(dateTo),
            getAppFeature().getStateForTab(null).durationFrom,
            getAppFeature().getStateForTab(null).durationTo,
            getAppFeature().getStateForTab(null).tourists.adultCount,
            getAppFeature().getStateForTab(null).tourists.children.map { it.age ?: 0 },
            getAppFeature().getStateForTab(null).ticketType,
        )
    }

    /**
     * Requests the price graph for the hotel, signed over the timestamp alone. A null hotelId or a
     * null response both give a graph with two empty lists.
     */
    internal suspend fun getTourGraph(state: SearchParametersState): SearchGraphResponse {
        val login = getTimeStamp()
        val hash = getMD5Signature(login)
        val hotelId = hotelId ?: return SearchGraphResponse(emptyList(), emptyList())
        // The date window runs from 30 days before the search start, but no earlier than tomorrow,
        // to 30 days after the search end. Adults are sent as a count and children as ages.
        return getApiService().tourApi.loadToursListPriceGraph(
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

    /**
     * Returns null without a request when checkAuthUser is false. A failed load is passed to the
     * exception handler and also yields null.
     */
    suspend fun loadContacts(): AutoCompleteCustomerResponseModel? {
        if (!checkAuthUser()) {
            return null
        }

        val contactState = getContacts()
        // Only Exception failures are reported to the handler; any other Throwable just yields
        // null.
        if (contactState.exceptionOrNull() is Exception) {
            getExceptionHandler().handleException(contactState.exceptionOrNull() as Exception)
        }
        return contactState.getOrNull()
    }

    /**
     * Shows the not-found dialog with the server's title and detail, or empty strings when they
     * are missing.
     */
    private fun notFoundError(otpError: ErrorOTP?) {
        viewState.showErrorNotFoundDialog(otpError?.title.orEmpty(), otpError?.detail.orEmpty())
    }

    /**
     * Runs on IO: it starts the search, stores the search id and the given error text on Main,
     * then polls. With a null hotelId it returns before any request.
     */
    internal suspend fun search(validationError: String, hasApplyFilters: Boolean) {
        withContext(Dispatchers.IO) {
            val hotelId = hotelId ?: return@withContext
            val response = startSearchToursByHotel(hotelId, searchState)
            // A search the server did not start has no id to poll.
            val searchId = response.id ?: return@withContext

            withContext(Dispatchers.Main) {
                resultState = resultState.copy(
                    searchId = searchId,
                    emailUsers = email,
                    errorText = validationError,
                )
            }

            // The results are polled until the search ends. The price graph is reloaded after
            // them only when the flag is set. applyFilters passes whether the filters changed.
            pollSearch(searchId, hasApplyFilters)
        }
    }

    /**
     * Hands polling to SearchToursCoroutine with this presenter, the search id and the graph flag.
     */
    internal suspend fun pollSearch(searchId: String, checkGraph: Boolean) = SearchToursCoroutine(this, searchId, checkGraph)()

    /**
     * The search's results so far (status "working"); the list is not marked as ended.
     */
    internal fun appendToursData(data: ToursListResponse, filters: List<SearchFiltersItem>) {
        // Replaces toursList with the response's list rather than adding to it; null data and
        // hints become empty lists. The selected parameters are recomputed from searchState each
        // time.
        resultState = resultState.copy(
            toursList = data.data.orEmpty(),
            searchParameters = searchState,
            selectedParameters = getSelectedParameters(searchState),
            availableFilters = filters,
            hints = data.hints.orEmpty(),
            searchStatus = data.search?.status,
            offerNotifications = data.offerNotifications,
        )
    }

    /**
     * The search's final results (status "success"): the list is marked as ended.
     */
    internal fun refreshToursListData(data: ToursListResponse, filters: List<SearchFiltersItem>) {
        // The two assignments show the view twice, first with the data and then with the list
        // marked as ended.
        appendToursData(data, filters)
        resultState = resultState.copy(isSearching = false, isSearchEnded = true)
    }

    /**
     * Reports that the cancellation details were opened, with no tour price.
     */
    private fun sendEventClickByCancellation() {
        metricaEventToursListScreenImpl.reportHotelEvent(
            eventName = "CLICK_CANCEL_DETAILS_TOURS_LIST_SCREEN",
            hotelName = hotelName.orEmpty(),
            hotelId = hotelId,
            tourPrice = null,
            category = hotelEntryPointType.orEmpty()
        )
    }

    /**
     * Reports a tap on the price subscription, with no tour price.
     */
    private fun sendEventClickCatchPrice() {
        metricaEventToursListScreenImpl.reportHotelEvent(
            eventName = "CLICK_CATCH_PRICE_TOURS_LIST_SCREEN",
            hotelName = hotelName.orEmpty(),
            hotelId = hotelId,
            tourPrice = null,
            category = hotelEntryPointType.orEmpty()
        )
    }

    /**
     * An HTTP error's body is parsed on IO and its code picks the reaction. Other codes or an
     * unparsable body show nothing. Any other Exception goes to the exception handler, which is
     * given the network-error dialog as a callback, and a Throwable that is not an Exception is
     * ignored.
     */
    internal suspend fun setError(error: Throwable) {
        if (error is HttpException) {
            val notificationResponse = withContext(Dispatchers.IO) {
                getExceptionHandler().parseNotificationResponse(error)
            }
            val otpError = notificationResponse?.error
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
            getExceptionHandler().handleException(error, {
                viewState.showNetworkErrorDialog()
            })
        }
    }

    /**
     * An empty name gives an empty title. Otherwise ticketType "include" picks the first text and
     * any other value the second, each with the name appended.
     */
    private fun setHeaderTitle(hotelName: String?) {
        val headerTitle = when {
            hotelName?.isEmpty() == true ->
                ""

            searchState.ticketType == "include" ->
                "Туры в $hotelName"

            else ->
                "Номера в $hotelName"
        }
        resultState = resultState.copy(headerTitle = headerTitle, hotelName = hotelName)
    }

    /**
     * Starts a search on the current searchState without taking a new copy and without loading
     * room types or contacts; errors other than cancellation go to setError. It does not cancel
     * loadJob itself, so applyFilters cancels it first.
     */
    private fun startNewSearch(hasApplyFilters: Boolean) {
        loadJob = presenterScope.launch {
            try {
                search(resultState.errorText, hasApplyFilters)
            } catch (e: CancellationException) {
                throw e
            } catch (exception: Exception) {
                setError(exception)
            }
        }
    }

    /**
     * With restart, it cancels the running search, clears the list and marks it as searching
     * before launching. Without restart, room types are loaded first. updateFilterRows is passed
     * to search as the graph flag.
     */
    internal fun startSearch(restart: Boolean, updateFilterRows: Boolean = false) {
        searchState = getAppFeature().getStateForTab(null).copy()
        if (restart) {
            loadJob?.cancel()
            resultState = resultState.copy(
                toursList = emptyList(),
                searchParameters = searchState,
                selectedParameters = getSelectedParameters(searchState),
                isSearching = true,
                isSearchEnded = false,
                searchStatus = "working",
                emailUsers = email,
                errorText = ""
            )
            viewState.onRestartSearch()
        }

        loadJob = presenterScope.launch(getExceptionHandler().helper) {
            try {
                if (!restart) {
                    val hotelId = hotelId
                    if (hotelId != null) {
                        val roomTypes = getRoomTypes(hotelId)
                        resultState = resultState.copy(roomTypesList = roomTypes)
                    }
                }
                // Contacts are only loaded when no email is known yet; the price subscription
                // is sent to it.
                if (email.isNullOrEmpty()) {
                    // When loadContacts gives null or no email, email becomes an empty string, so
                    // the next startSearch tries the contacts again.
                    email = loadContacts()?.email.orEmpty()
                }
                search(resultState.errorText, updateFilterRows)
            } catch (e: CancellationException) {
                throw e
            } catch (exception: Exception) {
                setError(exception)
            }
        }
    }

    /**
     * Sends the start request, signed with a timestamp and an MD5 signature over the hotel id and
     * timestamp, with the filter service's active filters read at call time.
     */
    internal suspend fun startSearchToursByHotel(hotelId: Int, state: SearchParametersState): ToursListStartSearchResponse {
        val login = getTimeStamp()
        val hash = getMD5Signature(hotelId, login)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val filterParameters = getFilterService().activeFilters()
        val dateFrom = dateFormat.format(ViewUtils.getDateFromMillis(state))
        val dateTo = dateFormat.format(ViewUtils.getDateToMillis(state))
        // A null durationFrom throws IllegalStateException; the callers' catch passes it to
        // setError as a non-HTTP error.
        val durationFrom = checkNotNull(state.durationFrom) { "Duration is null" }

        return getApiService().tourApi.startSearchToursListByHotel(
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

    /**
     * Keeps only detail titles whose source pointer is "/email", joined by newlines. Two such
     * details titled A and B give "A\nB", and none give an empty string. The next search receives
     * this text as its error text.
     */
    private fun validationError(otpError: ErrorOTP?) {
        resultState = resultState.copy(
            errorText = otpError?.details?.groupBy {
            it.source?.pointer
            }?.get("/email")?.joinToString("\n") {
                it.title.orEmpty()
            }.orEmpty()
        )
    }

    /**
     * Cancels the running search, turns the current filters into request parameters, clears the
     * list and graph, then starts a new search on the unchanged searchState.
     */
    fun applyFilters() {
        loadJob?.cancel()
        val request = SearchFilterUtils.toRequestModels(getFilterService().currentFilters)
        getFilterService().setRequestParams(request)

        // True when the filters differ from those at the last apply; the first apply compares
        // against an empty map. The value is passed on as the graph flag.
        val hasValidationError = getFilterService().currentFilters != previousFilters
        // Stored as a copy, so later changes to currentFilters do not alter the baseline.
        previousFilters = getFilterService().currentFilters.toMutableMap()
        resultState = resultState.copy(
            roomTypesList = resultState.roomTypesList,
            toursList = emptyList(),
            graphList = emptyList(),
            searchParameters = searchState,
            selectedParameters = getSelectedParameters(searchState),
            isSearching = false,
            isSearchEnded = false,
            filterParameters = getFilterService().activeFilters(),
            searchStatus = "working"
        )
        startNewSearch(hasValidationError)

        viewState.startProgress()
    }

    /**
     * Parses the date in the default locale and uses it as both the start and the end, so the
     * search covers that one day; an unparsable date makes parse throw. The new parameters are
     * saved to history and a restarting search is run.
     */
    fun changeDateOnSearchParameters(date: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        updateSearchState(
            searchState.copy(
                startFromTime = dateFormat.parse(date)?.time,
                startToTime = dateFormat.parse(date)?.time
            ),
            false
        )

        updateSearchState(
            searchState.copy(
                startFromTime = dateFormat.parse(date)?.time,
                startToTime = dateFormat.parse(date)?.time
            ),
            true
        )

        saveSearchParamsToHistory(getAppFeature().ticketType)
        startSearch(true, true)

        viewState.startProgress()
    }

    /**
     * Empties the cancellation conditions kept in the shared cancellationService.
     */
    fun clearCancelService() {
        cancellationService.cancellationConditionsItem = emptyList<CancellationConditionsItem>()
    }

    /**
     * Clears the filters, resets the list and graph, then restarts the search, which takes a new
     * copy of searchState.
     */
    fun clearFilters() {
        getFilterService().clearFilters()

        resultState = resultState.copy(
            roomTypesList = resultState.roomTypesList,
            toursList = emptyList(),
            graphList = emptyList(),
            searchParameters = searchState,
            selectedParameters = getSelectedParameters(searchState),
            isSearching = false,
            isSearchEnded = false,
            filterParameters = getFilterService().activeFilters(),
            searchStatus = "working"
        )
        startSearch(true, false)

        viewState.startProgress()
    }

    /**
     * Cancels the running search before the presenter's scope is torn down.
     */
    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    /**
     * On the first attach the search runs without restart, so room types and contacts are loaded,
     * and the graph flag is set.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.startProgress()
        startSearch(false, true)
    }

    fun onSearchChange() {
        // Coming from hotel history, the current app state is kept but its arrival is forced to
        // this hotel with region type "Hotel". With a null hotelId the state is not updated at
        // all.
        if (hotelEntryPointType == "from_hotel_history") {
            val state = getAppFeature().getCurrentState()
            val hotelId = hotelId
            if (hotelId != null) {
                updateSearchState(
                    state.copy(
                        selectedArrivalId = intArrayOf(hotelId),
                        selectedArrivalName = arrayOf(hotelName.orEmpty()),
                        arrivalRegionType = "Hotel"
                    ),
                    false
                )
            }
        } else {
            updateSearchState(getAppFeature().getCurrentState(), false)
        }

        saveSearchParamsToHistory(getAppFeature().ticketType)
        // Saves the null-tab state after the update above, so the history holds the parameters
        // just searched.
        historyRepository.saveSearchHistory(getAppFeature().getStateForTab(null))

        // Restarting cancels the old search and takes a new searchState copy before searching.
        startSearch(true, true)

        viewState.startProgress()
    }

    /**
     * Only forwards the chosen card to the view to open booking.
     */
    fun openNextScreen(item: TourListCard) {
        viewState.openBookingScreen(item)
    }

    /**
     * Reports the chosen tour with its price and the type of the selected cancellation option.
     */
    fun sendEventClickByButtonSelectTourList(tourPriceEventClick: Int, cancelOptionEventClick: CancelOptionModel) {
        metricaEventToursListScreenImpl.reportHotelEvent(
            eventName = "SELECT_TOUR_TOURS_LIST_SCREEN",
            hotelName = hotelName.orEmpty(),
            hotelId = hotelId,
            tourPrice = tourPriceEventClick,
            category = hotelEntryPointType.orEmpty(),
            eventContent = cancelOptionEventClick.type.type
        )
    }

    /**
     * The event name depends on whether the entry point is "from_subscribe"; the departure id is
     * sent as text, or null when unknown.
     */
    fun sendEventShowToursListScreen() {
        metricaEventToursListScreenImpl.reportHotelEvent(
            eventName = if (hotelEntryPointType == "from_subscribe") {
                "VISIT_TOURS_LIST_SCREEN_FROM_SUBSCRIBES"
            } else {
                "VISIT_TOURS_LIST_SCREEN"
            },
            hotelName = hotelName.orEmpty(),
            hotelId = hotelId,
            tourPrice = tourPrice,
            category = hotelEntryPointType.orEmpty(),
            eventContent = departureId?.toString()
        )
    }

    /**
     * Replaces the shared cancellation conditions with the given list and reports the tap.
     */
    fun setCancellationItem(item: List<CancellationConditionsItem>) {
        cancellationService.cancellationConditionsItem = emptyList<CancellationConditionsItem>()
        cancellationService.cancellationConditionsItem = item
        sendEventClickByCancellation()
    }

    /**
     * Used by the resultState observer and the subscription body from the next state change on.
     */
    fun setEmail(email: String) {
        this.email = email
    }

    /**
     * Must run before a search so that hotelId is set; it also rebuilds the header title from the
     * name.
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

    /**
     * Reports the tap, then runs SubscribeToPriceContinuation in presenterScope. It is not stored
     * in loadJob, so cancelling a search does not cancel it.
     */
    fun subscribe() {
        sendEventClickCatchPrice()
        presenterScope.launch {
            SubscribeToPriceContinuation(this@ToursListPresenter)()
        }
    }

    /**
     * setError compares the error codes below with the server error's code.
     */
    companion object {
        private const val TAG = "ToursListPresenter"

        private const val VALIDATION_ERROR = "validation_error"
        private const val NOT_FOUND = "not_found"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }
}
