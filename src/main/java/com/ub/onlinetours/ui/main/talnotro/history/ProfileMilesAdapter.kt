/*
 * Binds ProfileInfoViewModel.TransactionsItem objects to DetailBinding rows held by
 * ProfileMilesViewHolder. Each holder keeps a reference to this adapter so its click handler can
 * fetch the clicked item through itemAt. onBindViewHolder sets the title, subject, dates and
 * balance. It then sets the expiration line a second time, so that line's final text depends on
 * the frozen flag. Items live in BaseItemAdapter and are cast to TransactionsItem when they are
 * bound.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.ui.binding2.DetailBinding
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel
import ui.common.adapter.BaseItemAdapter
import java.text.DecimalFormat

class ProfileMilesAdapter(): BaseItemAdapter<RecyclerView.ViewHolder>() {

    /**
     * Groups thousands and drops decimals, for example 12500 becomes "12,500" in an English locale
     * and -2000 becomes "-2,000". The grouping separator follows the default locale.
     */
    private val decimalFormat by lazy { DecimalFormat("#,###") }

    // Gives the view holder access to the protected getItem
    internal fun itemAt(position: Int) = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProfileMilesViewHolder(
            this,
                DetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as ProfileMilesViewHolder
        // Throws ClassCastException if any other holder or item type reaches this adapter.
        val item = getItem(position) as ProfileInfoViewModel.TransactionsItem
        with(holderItem.itemView) {
            with(item) {
                holderItem.titleView.text = title
                if (subject != null) {
                    holderItem.subjectView.text = subject
                    // Visibility is set in both branches because a recycled holder may still carry
                    // GONE from an earlier row.
                    holderItem.subjectView.visibility = View.VISIBLE
                } else {
                    holderItem.subjectView.visibility = View.GONE
                }
                if (expirationDate != null) {
                    holderItem.expirationDateView.text = expirationDate
                    holderItem.expirationDateView.visibility = View.VISIBLE
                } else {
                    holderItem.expirationDateView.visibility = View.GONE
                }
                holderItem.createdAtView.text = createdAt
                // The sign is tested on the toInt value, while the text is formatted from the
                // original balance. When balance is null, this block leaves balanceView unchanged.
                balance?.toInt()?.also { balanceValue ->
                    if (item.balance != null) {
                        when {
                            // The frozen check comes first, so a frozen row gets the "+" prefix
                            // and the frozen color whatever the sign of its balance.
                            isFrozen == true -> {
                                holderItem.balanceView.text = "+" + decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(ContextCompat.getColor(context, R.color.miles_frozen))
                            }

                            // Example: a balance of 1500 shows "+1,500" in the positive color.
                            balanceValue > 0 -> {
                                holderItem.balanceView.text = "+" + decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(ContextCompat.getColor(context, R.color.miles_positive))
                            }

                            balanceValue == 0 -> {
                                // Zero is shown with toString, without grouping or a sign, and no
                                // color is set on this path.
                                holderItem.balanceView.text = item.balance.toString()
                            }

                            else -> {
                                // The minus sign comes from DecimalFormat, so no prefix is added
                                // here.
                                holderItem.balanceView.text = decimalFormat.format(item.balance)
                                holderItem.balanceView.setTextColor(ContextCompat.getColor(context, R.color.color_negative))
                            }
                        }
                    }
                }

                // Overwrites the text set from expirationDate above. A frozen row shows the
                // blocked-miles text, but the view stays hidden if expirationDate was null, since
                // it was set GONE earlier.
                if (item.isFrozen == true) {
                    holderItem.expirationDateView.text = resources.getString(R.string.profile_block_bonus_miles)
                } else {
                    // Replaces the raw date with the formatted string resource, passing
                    // expirationDate as its argument.
                    if (item.expirationDate != null) holderItem.expirationDateView.text = resources.getString(R.string.profile_bonus_miles_date, item.expirationDate)
                    else
                        holderItem.expirationDateView.visibility = View.GONE
                }
            }
        }

    }
}
