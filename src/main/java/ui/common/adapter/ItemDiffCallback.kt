/*
 * Compares list items for DiffUtil. The kind constructor argument picks which model type is
 * expected and which field counts as its identity, with kind 0 being the ListItem case that
 * BaseItemAdapter uses. areItemsTheSame compares that identity key, and areContentsTheSame
 * compares whole objects with equals. Every item given to an instance must be of the type its kind
 * expects, or the cast throws ClassCastException.
 */
package ui.common.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrdersDetailsPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel

class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            // A kind number outside 0 to 6 falls to the else branch, which treats the items as
            // Strings.
            0 -> (oldItem as ListItem).itemId == (newItem as ListItem).itemId
            1 -> (oldItem as OrderDetailsDocumentsModel).type == (newItem as OrderDetailsDocumentsModel).type
            // Kind 2 uses the hash code as the identity, so two photos count as the same item
            // whenever their hash codes match.
            2 -> (oldItem as OrdersDetailsPhotoModel).hashCode() == (newItem as OrdersDetailsPhotoModel).hashCode()
            3 -> (oldItem as OrdersAlertsModel).ordersId == (newItem as OrdersAlertsModel).ordersId
            4 -> (oldItem as AlertsResponse).key == (newItem as AlertsResponse).key
            5 -> (oldItem as OrdersHotelPhotoModel).orderId == (newItem as OrdersHotelPhotoModel).orderId
            6 -> (oldItem as OrdersStatusesModel).orderId == (newItem as OrdersStatusesModel).orderId
            else -> (oldItem as String) == newItem as String
        }
    }


    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            // DiffUtil calls this only for pairs that areItemsTheSame matched. When it returns
            // false, the row is rebound in place instead of being removed and inserted.
            0 -> (oldItem as ListItem) == newItem as ListItem
            1 -> (oldItem as OrderDetailsDocumentsModel) == newItem as OrderDetailsDocumentsModel
            2 -> (oldItem as OrdersDetailsPhotoModel) == newItem as OrdersDetailsPhotoModel
            3 -> (oldItem as OrdersAlertsModel) == newItem as OrdersAlertsModel
            4 -> (oldItem as AlertsResponse) == newItem as AlertsResponse
            5 -> (oldItem as OrdersHotelPhotoModel) == newItem as OrdersHotelPhotoModel
            6 -> (oldItem as OrdersStatusesModel) == newItem as OrdersStatusesModel
            else -> (oldItem as String) == newItem as String
        }
    }
}
