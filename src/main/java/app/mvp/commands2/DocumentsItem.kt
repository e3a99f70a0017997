/*
 * A list item for the documents section of order details, holding a title string resource and the
 * document models.
 */
package app.mvp.commands2

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel

data class DocumentsItem(
    val title: Int = R.string.documents,
    val orderDetailsDocumentsModel: List<OrderDetailsDocumentsModel>,
): ViewStateBase() {
    /**
     * The id is the list's hash, so items with equal document lists share an id, and the id
     * changes when the list content changes.
     */
    override val itemId: Int
        get() = orderDetailsDocumentsModel.hashCode()

    override fun toString(): String =
        "Documents(title=$title, orderDetailsDocumentsModel=$orderDetailsDocumentsModel)"
}
