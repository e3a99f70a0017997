/*
 * Wraps one order model as a list item whose id comes from that model.
 */
package orders.adapter

import com.ub.onlinetours.ui.orders.model.OrdersListModel
import ui.common.adapter.ListItem

data class OrdersItem(val ordersListModel: OrdersListModel) : ListItem {
    /**
     * The id is recomputed on every read from the model's hashCode, so models that are equal give
     * equal ids.
     */
    override val itemId: Int get() {
        return ordersListModel.hashCode()
    }
}
