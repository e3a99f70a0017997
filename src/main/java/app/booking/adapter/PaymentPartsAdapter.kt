/*
 * Shows a list of payment lines, each a title and a cost, and can add one optional bonus line
 * after the base lines. setBonusItem rebuilds items from baseItems followed by bonusItems and then
 * refreshes the whole list. baseItems therefore has to be assigned before that call for its lines
 * to appear, because assigning baseItems alone changes nothing on screen.
 */
package app.booking.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapters.TextPairViewHolder
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.PaymentPartsViewModel
import formatting.FormatUtils
import java.text.DecimalFormat
import views.ViewInflater

public class PaymentPartsAdapter(public val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public var items: List<PaymentPartsViewModel> = emptyList()
    public var baseItems: List<PaymentPartsViewModel> = emptyList()
    public var bonusItems: List<PaymentPartsViewModel> = emptyList()

    // Groups of three separated by spaces, e.g. 1234567 as "1 234 567".
    public val decimalFormat = lazy { DecimalFormat("###,###", FormatUtils.decimalFormatSymbols(' ', '.')) }

    override public fun getItemCount(): Int = items.size

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TextPairViewHolder
        val item = items[position]
        holder.titleView.text = item.title
        holder.valueView.text = item.cost

        with(holder.itemView) {
            // Both branches set the text colour because a recycled holder keeps the colour of the
            // row it showed before.
            if (item.isBonus) {
                val color = ColorResolver.getColor(this.context, R.color.TextPositive)

                holder.titleView.setTextColor(color)
                holder.valueView.setTextColor(color)
            } else {
                val color = ColorResolver.getColor(this.context, R.color.TextTertiary)

                holder.titleView.setTextColor(color)
                holder.valueView.setTextColor(color)
            }
        }
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextPairViewHolder(
        ViewInflater.inflate(
            parent, "parent", R.layout.rv_payment_part, parent, false
        )!!
    )

    /**
     * A null amount leaves bonusItems empty. An amount of 0 is shown as the formatted "0" with no
     * sign. Any other amount gets a leading "-", so 1500 becomes "-" plus price_formatter applied
     * to "1 500".
     */
    public fun setBonusItem(amount: Int?, string: String) {
        bonusItems = ArrayList<PaymentPartsViewModel>().apply {
            if (amount != null) {
                val cost = when (amount) {
                    0 -> context.getString(R.string.price_formatter, "0")
                    else -> "-" + context.getString(R.string.price_formatter, decimalFormat.value.format(amount))
                }
                add(PaymentPartsViewModel(string, cost, true))
            }
        }
        items = ArrayList<PaymentPartsViewModel>().apply {
            addAll(baseItems)
            addAll(bonusItems)
        }
        // Every row is redrawn because the rebuilt list may differ in length from the one shown
        // before.
        notifyDataSetChanged()
    }
}
