/*
 * View state for an order header, with its item id taken from the hotel's hash code alone, so
 * changes to alerts or cancellation keep that id.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

data class Header(
    val title: String,
    val subtitle: String?,
    val hotel: OrderDetailsHotelModel,
    val status: List<String>,
    val alerts: List<String>,
    val topAlerts: List<String>,
    val cancelOptionModel: CancelOptionModel,
    val cancellationAvailable: Boolean
) : ViewStateBase() {
    override val itemId get() = hotel.hashCode()
}
