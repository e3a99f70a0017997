/*
 * Shows the price breakdown of a booking as rows of title and cost, with bonus rows in the
 * TextSuccess color and all others in TextTertiary. items is what the RecyclerView displays.
 * updateBonuses rebuilds it as payPartsItems followed by a freshly built bonusPartsItems, then
 * redraws the whole list. Each row's cost is shown as the ready-made string from
 * PaymentPartsViewModel.
 */
package com.ub.onlinetours.ui.booking.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.adapters.viewholders.PaymentPartsItemViewHolder
import com.ub.onlinetours.ui.booking.models.PaymentPartsViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class PaymentPartsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = listOf<Any>()

    var payPartsItems = listOf<Any>()
    var bonusPartsItems = listOf<Any>()

    /**
     * Formats whole numbers with spaces between thousand groups and no fraction digits, so 1500
     * becomes "1 500"; it is built on first use.
     */
    private val priceFormatter by lazy {
        DecimalFormat("#,##0").apply {
            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.groupingSeparator = ' '
            decimalFormatSymbols.decimalSeparator = '.'
            this.decimalFormatSymbols = decimalFormatSymbols
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PaymentPartsItemViewHolder
        val item = items[position] as PaymentPartsViewModel

        val title = item.title

        vh.titleView.run {
            text = title
        }

        val cost = item.cost
        vh.costView.run {
            text = cost
        }

        val isBonus = item.isBonus
        // Both branches set the color because holders are reused and would otherwise keep the
        // previous row's color.
        if (isBonus) {
            vh.titleView.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.TextSuccess))
            vh.costView.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.TextSuccess))
        } else {
            vh.titleView.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.TextTertiary))
            vh.costView.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.TextTertiary))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_tour_overview_pay_item_new, parent, false)
        return PaymentPartsItemViewHolder(view)
    }

    /**
     * Holds at most one bonus row. A null integer leaves bonusPartsItems empty, and zero is shown
     * without a minus. Any other value gets a "-" prefix, so 1500 gives "-" followed by
     * common_price filled with "1 500".
     */
    fun updateBonuses(integer: Int?, string: String) {
        bonusPartsItems = mutableListOf<PaymentPartsViewModel>().apply {
            if (integer != null) {
                val price = if (integer != 0) "-${context.getString(
                    R.string.common_price,
                    priceFormatter.format(integer)
                )}"
                else context.getString(R.string.common_price, "0")
                val bonusPart = PaymentPartsViewModel(string, price, true)
                this.add(bonusPart)
            }
        }
        // payPartsItems is used as currently stored; this method does not change it.
        items = mutableListOf<Any>().apply {
            this.addAll(payPartsItems)
            this.addAll(bonusPartsItems)
        }
        notifyDataSetChanged()
    }
}
