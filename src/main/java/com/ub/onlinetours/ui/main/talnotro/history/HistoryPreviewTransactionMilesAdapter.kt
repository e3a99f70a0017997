/*
 * Shows a list of miles transactions, each with a title, an expiry or frozen note, an amount and
 * an arrow icon. onCreateViewHolder inflates the row binding and wraps it in the inner holder,
 * which keeps references to four views. onBindViewHolder casts each item to TransactionItem and
 * fills those views. The amount's text, colour and icon depend first on the frozen flag and then
 * on the sign of the balance. The expiry view is written twice during a bind: first with the raw
 * date, then with either a formatted string or the frozen label.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvTransactionMilesPreviewItemBinding
import com.ub.onlinetours.di.services.api.models.response.TransactionItem
import com.ub.onlinetours.utils.base.BaseListAdapter
import java.text.DecimalFormat

class HistoryPreviewTransactionMilesAdapter : BaseListAdapter() {

    /**
     * Built once per adapter on first use. A DecimalFormat with no arguments uses the default
     * locale's pattern with grouping, so in a US locale 1500 prints as "1,500".
     */
    private val priceFormatter by lazy {
        DecimalFormat()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder as HistoryTransactionMilesViewHolder) {
            // Every item must be a TransactionItem, or this cast throws a ClassCastException.
            item as TransactionItem
            with(itemView) {
                val resources = resources
                with(tvTitle) {
                    text = item.title
                }
                with(tvExpirationDate) {

                    // Visibility is set in both branches so a reused row that was hidden for an
                    // earlier item shows again.
                    if (item.expirationDate != null) {
                        text = item.expirationDate
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }

                }
                if (item.balance != null && item.balance.toInt() != null && item.balance != null) {

                    val isFrozen = item.isFrozen ?: false
                    // Frozen rows always get a "+" prefix, the tertiary colour and the frozen
                    // icon, and the sign checks below are skipped.
                    if (isFrozen) {
                        with(tvCount) {
                            text =
                                "+" + priceFormatter.format(item.balance)
                            setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.TextTertiary
                                )
                            )
                        }
                        ivArrow.setImageResource(R.drawable.ic_frozen)

                    } else {
                        when {
                            // For example, a balance of 250 shows "+250" in the success colour
                            // with the down arrow.
                            item.balance.toInt() > 0 -> {
                                with(tvCount) {
                                    text =
                                        "+" + priceFormatter.format(item.balance)
                                    setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.TextSuccess
                                        )
                                    )
                                }
                                ivArrow.setImageResource(R.drawable.ic_long_arrow_down)

                            }
                            // Zero is printed with toString rather than the formatter and without
                            // the "+" prefix. The text colour is not set here.
                            item.balance.toInt() == 0 -> {
                                with(tvCount) {
                                    text =
                                        item.balance.toString()

                                }
                                ivArrow.setImageResource(R.drawable.ic_long_arrow_down)

                            }
                            else -> {
                                with(tvCount) {
                                    text =
                                        priceFormatter.format(item.balance)
                                    setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.TextPrimary
                                        )
                                    )
                                }
                                ivArrow.setImageResource(R.drawable.ic_long_arrow_up)

                            }
                        }
                    }


                }


                // This replaces the raw date set above. If the item is frozen but has no
                // expiration date, the view was already hidden, so the frozen label stays hidden
                // too.
                if (item.isFrozen == true) {
                    tvExpirationDate.text =
                        resources.getString(R.string.bonus_miles_transaction_is_frozen)
                } else {
                    if (item.expirationDate != null) {

                        // The date is passed as the format argument of the
                        // bonus_miles_transaction_action string.
                        tvExpirationDate.text = resources.getString(
                            R.string.bonus_miles_transaction_action,
                            item.expirationDate
                        )
                    } else {
                        tvExpirationDate.visibility = View.GONE
                    }
                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        val binding = RvTransactionMilesPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryTransactionMilesViewHolder(binding)
    }

    /**
     * Looks up the four row views once, when the holder is created, so binds reuse the same
     * references.
     */
    inner class HistoryTransactionMilesViewHolder(
        binding: RvTransactionMilesPreviewItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvMilesTransactionTitle
        val tvExpirationDate = binding.tvMilesTransactionExpirationDate
        val ivArrow = binding.imageView21
        val tvCount = binding.ivTalnoTroCount
    }
}
