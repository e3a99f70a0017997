/*
 * Empty-orders list item whose id is its description's hash code.
 */
package app.orders.ui

import ui.common.adapter.ListItem

data class OrdersEmptyItem(val description: String) : ListItem {

    override val itemId: Int get() {
        return description.hashCode()
    }
}
