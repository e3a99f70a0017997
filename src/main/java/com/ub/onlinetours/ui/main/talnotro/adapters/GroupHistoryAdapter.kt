/*
 * Shows transaction groups in a list, where each row puts the group's data text in its time label
 * and passes the group's items to a nested adapter. Row views are inflated and bound by hand in
 * onCreateViewHolder. Each view holder creates one inner adapter and attaches it to its nested
 * list once, so binding only swaps in new data.
 */
package com.ub.onlinetours.ui.main.talnotro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockTransferBinding
import com.ub.onlinetours.di.services.api.models.response.GroupTransactionItem
import com.ub.onlinetours.ui.main.talnotro.history.HistoryPreviewTransactionMilesAdapter
import androidx.viewbinding.ViewBindings

class GroupHistoryAdapter(
) : RecyclerView.Adapter<GroupHistoryAdapter.GroupViewHolder>() {

    /**
     * Rows are read from this list by position. Nothing in this adapter notifies it of changes, so
     * whoever edits the list must do that.
     */
    val items = arrayListOf<GroupTransactionItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_group_transaction_item, parent, false)
        // Binds the item layout by hand and reports the first view that is missing.
        var missingId = R.id.textView28
        val time = ViewBindings.findChildViewById<TextView>(view, R.id.textView28)
        if (time != null) {
            missingId = R.id.transactionsRecyclerView
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.transactionsRecyclerView)
            if (recycler != null) {
                val binding = BlockTransferBinding(view as ConstraintLayout, time, recycler, 1)
                return GroupViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: GroupViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.binding.time.text = item.data
        // The holder's existing inner adapter is reused, so a recycled row refills its nested list
        // instead of rebuilding it.
        holder.innerAdapter.update(item.items)
    }

    class GroupViewHolder(
        val binding: BlockTransferBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        val innerAdapter = HistoryPreviewTransactionMilesAdapter()

        init {
            binding.transferRecycler.apply {
                // The nested list does not scroll on its own, which leaves scrolling to the outer
                // list.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                adapter = innerAdapter
                // With no item animator, replacing a recycled row's contents shows no item
                // animations.
                itemAnimator = null
            }
        }
    }
}
