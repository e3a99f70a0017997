/*
 * View state for a flight section, with its item id taken from the flight's hash code, so a null
 * flight gives 0.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsAccommodationModel

data class Flight(
    val flight: FlightModel?,
    val hints: List<String>?,
    val accommodation: OrderDetailsAccommodationModel?,
    val kidsAges: List<String>?,
    val groupId: String?
) : ViewStateBase() {
    override val itemId get() = flight.hashCode()
}
