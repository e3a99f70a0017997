/*
 * Binds API TransactionItem objects to preview rows held by TalnoTroViewHolder. It sets a title,
 * an expiration line, the balance text and color, and an icon. The frozen flag and the balance
 * sign choose the balance's color and icon together. The expiration line is set a second time
 * after the balance, so the frozen flag decides its final text. The holders set no click listener.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.TransactionItem
import com.ub.onlinetours.databinding.RvTransactionMilesPreviewItemBinding
import ui.common.adapter.BaseItemAdapter
import java.text.DecimalFormat

class TalnoTroAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {

    /**
     * Formats whole numbers with thousands grouping, for example 25000 becomes "25,000". The
     * formatter is created on first bind and shared by every row.
     */
    private val decimalFormat by lazy { DecimalFormat("#,###") }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalnoTroViewHolder(
            this,
            RvTransactionMilesPreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as TalnoTroViewHolder
        // Throws ClassCastException if an item of any other type is stored in this adapter.
        val item = getItem(position) as TransactionItem
        with(holderItem.itemView) {
            with(item) {
                holderItem.titleView.text = title
                if (expirationDate != null) {
                    holderItem.expirationDateView.text = expirationDate
                    // Set back to VISIBLE because a recycled row may have been hidden by an
                    // earlier bind.
                    holderItem.expirationDateView.visibility = View.VISIBLE
                } else {
                    holderItem.expirationDateView.visibility = View.GONE
                }
                // toInt is used only to pick the branch; the displayed number is formatted from
                // item.balance. A null balance leaves the text, color and icon as they were.
                balance?.toInt()?.also { balanceValue ->
                    if (item.balance != null) {
                        when {
                            // Checked before the sign, so a frozen transaction always gets the
                            // return color and icon with a "+" prefix.
                            isFrozen == true -> {
                                holderItem.balanceView.text = "+" + decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(ContextCompat.getColor(context, R.color.bonus_miles_return))
                                holderItem.iconView.setImageResource(R.drawable.ic_return_bonus_miles)
                            }

                            balanceValue > 0 -> {
                                // Example: a balance of 25000 shows "+25,000" in the plus color
                                // with the ic_miles icon.
                                holderItem.balanceView.text = "+" + decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(ContextCompat.getColor(context, R.color.bonus_miles_plus))
                                holderItem.iconView.setImageResource(R.drawable.ic_miles)
                            }

                            balanceValue == 0 -> {
                                // Zero is shown through toString, not the formatter, and this
                                // branch leaves the text color unchanged.
                                holderItem.balanceView.text = item.balance.toString()
                                holderItem.iconView.setImageResource(R.drawable.ic_miles)
                            }

                            else -> {
                                // A negative balance, for example -750, keeps the minus sign from
                                // DecimalFormat and gets the spend icon.
                                holderItem.balanceView.text =
                                    decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.bonus_miles_minus
                                    )
                                )
                                holderItem.iconView.setImageResource(R.drawable.ic_spend_bonus_miles)
                            }
                        }
                    }
                }
                if (item.isFrozen == true) {
                    // Replaces the expiration text set above with the blocked-miles string. If
                    // expirationDate was null, the view was already set GONE and stays hidden.
                    holderItem.expirationDateView.text = resources.getString(R.string.profile_block_bonus_miles)
                   } else {
                    // The raw date shown earlier is replaced by the formatted resource string that
                    // takes the date as its argument.
                    if (item.expirationDate != null) holderItem.expirationDateView.text = resources.getString(R.string.profile_bonus_miles_date, item.expirationDate)
                    else
                        holderItem.expirationDateView.visibility = View.GONE
                        }
                    }
                }
            }
}
