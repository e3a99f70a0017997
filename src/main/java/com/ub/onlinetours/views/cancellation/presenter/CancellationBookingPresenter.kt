/*
 * Drives the order-cancellation screen: it sends the cancel request, turns the reply into a single
 * confirmation row and a cancel state, and logs analytics events. The rows live in uiState, which
 * is collected into the view once the view first attaches. On success, the saved option type
 * selects SUCCESS or NON_REFUNDABLE. An HTTP failure is parsed into an ERROR result, and other
 * failures go to the shared exception handler.
 */
package com.ub.onlinetours.views.cancellation.presenter

import app.analytics4.MetricaEventOrderScreen

import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView

import com.ub.onlinetours.views.cancellation.model.CancellationType as CancelOptionType
import app.order.cancellation.CancelStateModel

import com.google.gson.Gson
import com.ub.onlinetours.di.services.api.models.response.CancelOrderErrorResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import app.cancellation2.OrderDetailsRepository
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData

import retrofit2.HttpException

@InjectViewState
@Suppress("LongParameterList")
class CancellationBookingPresenter constructor(
    val orderDetailsRepository: OrderDetailsRepository,
    private val orderDetailsSaveData: OrderDetailsSaveData,
    private val metricaEventOrderScreen: MetricaEventOrderScreen
) : BasePresenter<CancellationBookingView>() {

    private var loadJob: Job? = null
    private var flowJob: Job? = null
    /**
     * These hotel fields are set by init and read only when analytics events are logged. They stay
     * null until init runs.
     */
    private var hotelName: String? = null
    private var hotelId: Int? = null
    private var hotelEntryPointType: String? = null
    private var tourPrice: Int? = null

    /**
     * Seeded from the saved order at construction, so a missing saved model or option gives an
     * empty list. Later writes come only from confirmResult.
     */
    val uiState: MutableStateFlow<List<CancellationBookingItem>> =
        MutableStateFlow(
            orderDetailsSaveData.orderDetailsSaveModel?.cancelOptionModel?.cancellationBookingItem ?: emptyList()
        )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The collector is started before the cancel state is reset to DEFAULT. It delivers the
        // current rows and every later change.
        updateFlowCancellation()
        viewState.setCancelState(CancelStateModel.DEFAULT)
    }

    private fun updateFlowCancellation() {
        flowJob?.cancel()
        flowJob = presenterScope.launch {
            uiState.collect { items ->
                viewState.update(items)
            }
        }
    }

    fun init(
        hotelName: String?,
        hotelId: Int?,
        hotelEntryPointType: String?,
        tourPrice: Int?,
    ) {
        this.hotelName = hotelName
        this.hotelId = hotelId
        this.hotelEntryPointType = hotelEntryPointType
        this.tourPrice = tourPrice
    }

    private fun sendEventCancellation(eventName: String) {
        // logHotelEvent(hotel id, tour price, event, hotel name, entry point, cancel option).
        metricaEventOrderScreen.logHotelEvent(
            hotelId,
            tourPrice,
            eventName,
            hotelName,
            hotelEntryPointType,
            orderDetailsSaveData.orderDetailsSaveModel?.cancelOptionModel?.type?.type
        )
    }

    fun sendEventCancelDismiss() {
        sendEventCancellation("CLICK_NO_CANCEL_ORDER_SCREEN")
    }

    private fun sendEventLoadCancel() {
        sendEventCancellation("CLICK_CONTINUE_CANCEL_ORDER_SCREEN")
    }

    private fun sendEventSuccessCancel() {
        sendEventCancellation("SUCCESS_CANCEL_ORDER_SCREEN")
    }

    /**
     * Logs the continue event and shows the shimmer and the LOADING state, then cancels the order
     * in presenterScope. Success goes to setUiState and any failure goes to setError.
     */
    fun loadCancelOrder(orderId: String) {
        sendEventLoadCancel()
        viewState.setShimmer(true)
        viewState.setCancelState(CancelStateModel.LOADING)
        presenterScope.launch {
            try {
                val response = orderDetailsRepository.cancelOrder(orderId).getOrThrow()
                setUiState(response.payload.title, response.payload.text)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                setError(throwable)
            }
            // Reached after both the success path and the handled-error path, so the shimmer is
            // hidden once the result is set.
            viewState.setShimmer(false)
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        flowJob?.cancel()
        super.onDestroy()
    }

    /**
     * Marked suspend because parsing the HTTP error body switches to Dispatchers.IO. A throwable
     * that is neither an HttpException nor an Exception, such as an Error, is dropped with no
     * change to the view.
     */
    suspend fun setError(throwable: Throwable) {
        (throwable as? HttpException).let { httpException ->
            if (httpException == null) {
                (throwable as? Exception)?.let { exception ->
                    getExceptionHandler().handleException(exception, {
                        viewState.showNetworkErrorDialog()
                    })
                }
            } else {
                // Parse the error body off the main thread
                val errorResponse = withContext(Dispatchers.IO) {
                    runCatching {
                        // A missing response or body becomes an empty string. Gson returns null
                        // for empty input, so the result then carries an empty title and detail.
                        val body = httpException.response()?.errorBody()?.string().orEmpty()
                        Gson().fromJson(body, CancelOrderErrorResponse::class.java)
                    }.getOrElse { exception ->
                        (exception as? Exception)?.let { getExceptionHandler().handleException(it) }
                        null
                    }
                }
                // Even when no error was parsed, the view still gets the ERROR state and an empty
                // confirmation row.
                confirmResult(
                    title = errorResponse?.error?.title.orEmpty(),
                    detail = errorResponse?.error?.detail.orEmpty(),
                    cancelStateModel = CancelStateModel.ERROR
                )
            }
        }
    }

    fun setUiState(title: String?, detail: String?) {
        // The success event is logged before the type check, so NONE or a missing option logs it
        // without showing any result.
        sendEventSuccessCancel()
        when (orderDetailsSaveData.orderDetailsSaveModel?.cancelOptionModel?.type) {
            CancelOptionType.FREE -> confirmResult(
                title = title,
                detail = detail,
                cancelStateModel = CancelStateModel.SUCCESS
            )
            CancelOptionType.PARTIAL -> confirmResult(
                title = title,
                detail = detail,
                cancelStateModel = CancelStateModel.SUCCESS
            )
            // NON_REFUNDABLE is the only type that reports NON_REFUNDABLE.
            CancelOptionType.NON_REFUNDABLE -> confirmResult(
                title = title,
                detail = detail,
                cancelStateModel = CancelStateModel.NON_REFUNDABLE
            )
            // When reached from loadCancelOrder, NONE or a missing option leaves the rows
            // unchanged and the cancel state at LOADING.
            CancelOptionType.NONE -> Unit
            null -> Unit
        }
    }

    /**
     * Replaces the whole list with one Confirm row and turns null texts into empty strings. The
     * uiState collector then passes the row to viewState.update. Example: a null title and the
     * detail "Refund sent" give Confirm(title = "", message = "Refund sent").
     */
    private fun confirmResult(title: String?, detail: String?, cancelStateModel: CancelStateModel) {
        uiState.value = listOf(
            CancellationBookingItem.Confirm(
                title = title.orEmpty(),
                message = detail.orEmpty(),
            )
        )
        viewState.setCancelState(cancelStateModel)
    }
}
