/*
 * Builds the RecyclerView view holder for the order details documents block by inflating
 * item_order_details_documents and wrapping its views in a BlockOrderDetailsRoomBinding. The
 * secondary constructor takes only the parent and delegates to bindDocuments. bindDocuments looks
 * up the all-documents text, the header and the recycler, and fails at once when any of them is
 * absent.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockOrderDetailsRoomBinding
import androidx.viewbinding.ViewBindings

class OrderDetailsDocumentsViewHolder(val binding: BlockOrderDetailsRoomBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(
        parent: ViewGroup
    ) : this(
        parent.bindDocuments()
    )

}

private fun ViewGroup.bindDocuments(): BlockOrderDetailsRoomBinding {
    val rootView =
        LayoutInflater.from(context).inflate(R.layout.item_order_details_documents, this, false)

    // Throws with the resource name of the absent ID, so a layout that lacks one of the three
    // views fails at inflation rather than on a later bind.
    fun missing(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
    )

    val allDocuments = ViewBindings.findChildViewById<TextView>(rootView, R.id.all_documents)
        ?: missing(R.id.all_documents)
    val header = ViewBindings.findChildViewById<TextView>(rootView, R.id.header)
        ?: missing(R.id.header)
    val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
        ?: missing(R.id.recycler)
    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    val viewBinding =
        BlockOrderDetailsRoomBinding(rootView as ConstraintLayout, allDocuments, header, recycler, 1)
    return viewBinding
}
