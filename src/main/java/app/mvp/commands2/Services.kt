/*
 * View state wrapping the services model, with its item id taken from that model's hash code.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel

data class Services(
    val services: OrderDetailsServicesModel
) : ViewStateBase() {
    override val itemId get() = services.hashCode()
}
