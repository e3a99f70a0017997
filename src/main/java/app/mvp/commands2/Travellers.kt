/*
 * View state for one traveller, with its item id taken from the traveller model's hash code.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel

data class Travellers(
    val traveller: OrderDetailsTravellerModel
) : ViewStateBase() {
    override val itemId get() = traveller.hashCode()
}
