/*
 * Captures the row's views once, when the holder is created, so each later bind only sets text,
 * color and image on these fields.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.RvTransactionMilesPreviewItemBinding

/**
 * Holds the row views for one TransactionItem. TalnoTroAdapter fills these fields in
 * onBindViewHolder.
 */
class TalnoTroViewHolder(
    private val adapter: TalnoTroAdapter,
    binding: RvTransactionMilesPreviewItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val titleView: TextView = binding.tvMilesTransactionTitle
    val expirationDateView: TextView = binding.tvMilesTransactionExpirationDate
    /**
     * Shows the transaction icon, one of three drawables that the adapter picks from the frozen
     * flag and the balance sign.
     */
    val iconView: ImageView = binding.imageView21
    val balanceView: TextView = binding.ivTalnoTroCount
}
