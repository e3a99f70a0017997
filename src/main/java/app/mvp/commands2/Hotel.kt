/*
 * View state wrapping one hotel room, with its item id taken from the room's hash code.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel

data class Hotel(
    val hotelRoom: OrderDetailsRoomModel
) : ViewStateBase() {
    override val itemId get() = hotelRoom.hashCode()
}
