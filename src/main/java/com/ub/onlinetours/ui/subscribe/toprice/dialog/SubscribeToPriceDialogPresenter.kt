/*
 * Presenter for the price-subscription dialog. init stores the hotel data and ticket type, then
 * switches the shared search state into price-tracking mode. The first view attach loads the
 * signed-in user's contacts. subscribe sends an analytics event, disables the button and launches
 * subscribeToPriceCoroutine. getSubscribeToPriceBody builds the request from the stored email and
 * hotel id, with everything else read from getAppFeature().getCurrentState(). setError turns HTTP
 * error codes from the response body into field errors or dialogs.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

import app.account.sync.SubscribeRepository
import app.prefs.SearchParamsStorage
import app.tracking.ViewUtils
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.ui.base.BasePresenter
import metrica.MetricaEventSubscribeScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Locale

class SubscribeToPriceDialogPresenter(
    internal val subscribeRepository: SubscribeRepository,
    private val metricaEventSubscribeScreen: MetricaEventSubscribeScreen
) : BasePresenter<SubscribeToPriceDialogView>() {

    companion object {
        /**
         * These codes are compared with error.code parsed from an HTTP error body in setError.
         */
        private const val NOT_FOUND = "not_found"
        private const val VALIDATION_ERROR = "validation_error"
        private const val DUPLICATION_OFFER_NOTIFICATION = "duplicate_offer_notification"
    }

    /**
     * Holds "include" until init replaces it; setStateSearchMode uses it to pick the search state.
     */
    private var ticketType: String

    private var hotelId: Int? = null
    private var hotelName: String? = null
    private var hotelEntryPointType: String? = null
    /**
     * Set only through setEmail. It is the only contact field put into the request body.
     */
    private var email: String? = null

    init {
        ticketType = "include"
    }

    /**
     * Moxy calls this once per presenter, so reattaching the view, for example after rotation,
     * does not reload contacts.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContacts()
    }

    fun resetSearch() {
        // A "from_collection" entry point re-applies the current collection type. Any other or
        // null entry point uses resetSearchMode.
        if (hotelEntryPointType == "from_collection") {
            this.setCurrentCollectionType(getCurrentCollectionType())
        } else {
            resetSearchMode()
        }
    }

    private fun sendEventClickSubscribe() {
        metricaEventSubscribeScreen.sendEventSubscribe(
            hotelId,
            "CLICK_SUBSCRIBE_TOURS_LIST_SCREEN",
            hotelName,
            hotelEntryPointType,
            getAppFeature().getCurrentState().selectedDepartureId
        )
    }

    /**
     * Call this before subscribe. It switches the shared search state that getSubscribeToPriceBody
     * reads.
     */
    fun init(
        hotelId: Int?,
        hotelName: String?,
        hotelEntryPointType: String?,
        ticketType: String
    ) {
        this.hotelId = hotelId
        this.hotelName = hotelName
        this.hotelEntryPointType = hotelEntryPointType
        this.ticketType = ticketType
        setStateSearchMode()
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    private fun setStateSearchMode() {
        // The state is built from ticketType before the PRICE_TRACKING tab mode is cleared to
        // null, and is then applied as the default.
        val screenSearchMode = getAppFeature().getStateByTicketType(ticketType, false)
        getAppFeature().setModeForTab(SearchParamsStorage.PRICE_TRACKING, null)
        getAppFeature().applyDefaultState(screenSearchMode, null)
    }

    private fun loadContacts() {
        // Users who are not signed in get empty contacts without a request.
        if (checkAuthUser()) {
            viewState.setStateLoader(true)
            presenterScope.launch {
                getContacts()
                    .onSuccess { viewState.setContacts(it?.phone, it?.email) }
                    .onFailure { setError(it) }
                // getContacts turns every throwable into a failed Result, so the loader is hidden
                // after both success and failure.
                viewState.setStateLoader(false)
            }
        } else {
            viewState.setContacts(null, null)
        }
    }

    fun subscribe() {
        sendEventClickSubscribe()
        // The button is disabled before the request starts, which blocks repeat taps while it
        // runs.
        viewState.setStateButton(false)
        presenterScope.launch { subscribeToPriceCoroutine() }
    }

    // HTTP errors carry an error code in the body; other exceptions go to the common handler
    internal suspend fun setError(throwable: Throwable) {
        val exceptionHandler = getExceptionHandler()
        when (throwable) {
            is HttpException -> {
                // Parsing the error body runs on the IO dispatcher, off the main thread.
                val error = withContext(Dispatchers.IO) {
                    exceptionHandler.parseNotificationResponse(throwable)
                }
                // Other codes, or a body that can't be parsed, produce no view call.
                when (error?.error?.code) {
                    VALIDATION_ERROR -> validationError(error?.error)

                    NOT_FOUND -> notFoundError(error?.error)

                    DUPLICATION_OFFER_NOTIFICATION -> duplicationError(error?.error)
                }
            }

            is Exception -> exceptionHandler.handleException(throwable) {
                viewState.showNetworkErrorDialog()
            }
        }
    }

    private fun validationError(body: ErrorOTP?) {
        // Details are grouped by JSON pointer. Two "/phone" details titled A and B give
        // phoneErrors "A\nB", and emailErrors becomes empty. A null title adds an empty line.
        val parsedErrors = body?.details?.groupBy { it.source?.pointer } ?: emptyMap()
        val phoneErrors = parsedErrors["/phone"]?.joinToString("\n") { it.title ?: "" } ?: ""
        val emailErrors = parsedErrors["/email"]?.joinToString("\n") { it.title ?: "" }

        // A field with no errors gets an empty string, so the view can clear its old message.
        viewState.setInputError(phoneErrors, emailErrors ?: "")
    }

    private fun notFoundError(body: ErrorOTP?) {
        viewState.showErrorNotFoundDialog(body?.title ?: "", body?.detail ?: "")
    }

    private fun duplicationError(body: ErrorOTP?) {
        viewState.setErrorNotification(
            body?.title ?: "",
            body?.detail ?: ""
        )
    }

    internal fun getSubscribeToPriceBody(): SubscribeToPriceBody {
        // Dates go out as yyyy-MM-dd, for example 2024-07-01, in Latin digits whatever the
        // device's locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // SimpleDateFormat uses the device's default time zone, so these millis become calendar
        // dates in that zone.
        val startDate: Long = ViewUtils.startDateMillis(getAppFeature().getCurrentState())
        val endDate: Long = ViewUtils.endDateMillis(getAppFeature().getCurrentState())
        val email = this.email
        val departure = getAppFeature().getCurrentState().selectedDepartureId
        // phone is always null, even though contacts load a phone. Children with a null age are
        // sent as age 0. ticketStrategy comes from the current state, not from this presenter's
        // ticketType field.
        return SubscribeToPriceBody(
            email = email,
            phone = null,
            departCityId = departure,
            hotelId = hotelId,
            startFrom = formatter.format(startDate),
            startTo = formatter.format(endDate),
            durationFrom = getAppFeature().getCurrentState().durationFrom,
            durationTo = getAppFeature().getCurrentState().durationTo,
            adults = getAppFeature().getCurrentState().tourists.adultCount,
            kidsAges = getAppFeature().getCurrentState().tourists.children.map { it.age ?: 0 },
            ticketStrategy = getAppFeature().getCurrentState().ticketType
        )
    }

    /**
     * The fetch runs on IO, and any throwable, cancellation included, comes back as
     * Result.failure.
     */
    private suspend fun getContacts(): Result<AutoCompleteCustomerResponseModel?> = try {
        Result.success(withContext(Dispatchers.IO) {
            FetchContactsCoroutine(this@SubscribeToPriceDialogPresenter).fetch()
        })
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
