/*
 * Holds the five text views of one DetailBinding row, which ProfileMilesAdapter fills on bind. It
 * sends clicks on the whole row to the adapter's itemListener, together with the item and its
 * position.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailBinding
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel

class ProfileMilesViewHolder(
    private val adapter: ProfileMilesAdapter,
    binding: DetailBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }
    val titleView: TextView = binding.tvMilesTransactionTitle
    val subjectView: TextView = binding.tvMilesTransactionSubject
    val expirationDateView: TextView = binding.tvMilesTransactionExpirationDate
    val createdAtView: TextView = binding.tvMilesTransactionCreatedAt
    val balanceView: TextView = binding.ivTalnoTroCount

    override fun onClick(v: View) {
        // Read at click time, so it reflects inserts or moves made after the row was bound.
        val position = bindingAdapterPosition
        val currentList = adapter

        currentList.itemListener?.onClick(v, adapter.itemAt(position) as ProfileInfoViewModel.TransactionsItem, position)
    }
}
