/*
 * Shows a block of attached documents: an optional title above a vertical list whose rows come
 * from a DocumentsAdapter built once per holder. Document taps go straight to onItemDocumentClick,
 * and bind only swaps the title and the list contents.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orderdetail.documents.DocumentsAdapter
import app.tours.adapters.CollectionSpacingDecoration
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.AttachmentListBlock
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel

class AttachmentListViewHolder(
    view: View,
    val onItemDocumentClick: (OrderDetailsDocumentsModel) -> Unit
) : BaseViewHolder(view) {

    private val titleView = view.findViewById<TextView>(R.id.title)!!
    private val documentAdapter: DocumentsAdapter

    init {
        val itemsList = view.findViewById<RecyclerView>(R.id.items)!!
        itemsList.context.apply {
            itemsList.layoutManager = LinearLayoutManager(this)
            itemsList.addItemDecoration(CollectionSpacingDecoration(12, 4))
        }
        documentAdapter = DocumentsAdapter(onItemDocumentClick)
        itemsList.adapter = documentAdapter
        // With no item animator, updates from submitList appear at once instead of animating.
        itemsList.itemAnimator = null
    }

    override fun bind(model: Any) {
        model as AttachmentListBlock

        // A non-null title is shown even when it is empty; only null hides it.
        model.title?.apply {
            titleView.text = model.title
            titleView.visibility = View.VISIBLE
        } ?: run {
            titleView.visibility = View.GONE
        }

        documentAdapter.submitList(model.items)
    }
}
