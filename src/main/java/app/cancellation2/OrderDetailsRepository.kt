package app.cancellation2

import com.ub.onlinetours.di.services.api.models.response.CancelOrderResponse
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel

/**
 * An order's details (GET v2/orders/{id}/details_extended) as the order screen lists them, its
 * cancellation and its travellers' passport changes.
 */
interface OrderDetailsRepository {

    suspend fun loadOrderDetails(orderId: String): OrderDetailsModel

    suspend fun cancelOrder(orderId: String): Result<CancelOrderResponse>

    /** The rows of the order screen, in screen order; keeps the order's documents, services and cancel options. */
    suspend fun buildOrderDetailItems(orderId: String): List<OrderDetailsUiModel>

    /** Saves a traveller's passport number and date; a failure carries the server's field errors. */
    suspend fun setTravellers(
        travellerId: String?,
        orderId: String?,
        passport: String,
        passportExpiryDate: String,
        passportIssueDate: String,
    ): Result<Any>
}
