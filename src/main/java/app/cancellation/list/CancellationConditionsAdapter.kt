/*
 * Binds cancellation condition rows: onCreateViewHolder always builds a
 * CancellationConditionViewHolder, and onBindViewHolder picks a title, a subtitle and a card color
 * for each CancellationConditionsItem from whichever of its nullable fields is set. The title and
 * the color follow the same order (free, then non-refundable, then partial). The subtitle has its
 * own chain: free data, then non-refundable data, then the date period.
 */
package app.cancellation.list

import app.compat.ColorResolver
import app.ui.binding2.MultiViewBinding
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem

class CancellationConditionsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; the adapter sends no change
     * notifications itself, so code that edits this list must notify the adapter.
     */
    val items = arrayListOf<CancellationConditionsItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CancellationConditionViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val cancellationConditionViewHolder: CancellationConditionViewHolder =
            holder as CancellationConditionViewHolder
        val item: CancellationConditionsItem = items[position]
        val context: Context = cancellationConditionViewHolder.binding.rootView.context
        val freeText: Int? = item.freeText
        val itemBinding: MultiViewBinding = cancellationConditionViewHolder.binding
        val partialText: Int? = item.partialText
        val nonRefundableText: Int? = item.nonRefundableText
        // Title fallback: free text wins, else non-refundable text, else the partial text
        // formatted with penaltyAmount; if all three are null the TextView gets null and shows
        // nothing.
        var stringTitle: String? =
            if (freeText != null) itemBinding.rootView.context.getString(freeText.toInt()) else null
        if (stringTitle == null) {
            stringTitle = if (nonRefundableText != null) {
                itemBinding.rootView.context.getString(nonRefundableText.toInt())
            } else {
                null
            }
            if (stringTitle == null) {
                stringTitle = if (partialText != null) {
                    itemBinding.rootView.context.getString(
                        partialText.toInt(),
                        *arrayOf<Any?>(item.penaltyAmount)
                    )
                } else {
                    null
                }
            }
        }
        (itemBinding.secondView1 as TextView).setText(stringTitle)
        val stringSubTitle: String? = item.freeData?.let {
            context.getString(R.string.cancellationConditionsSubTitle, it)
        }
        var stringSubTitle2: String? = stringSubTitle
        if (stringSubTitle2 == null) {
            stringSubTitle2 = item.nonRefundableData?.let {
                context.getString(R.string.cancellationConditionsNonRefundableSubtitle, it)
            }
            if (stringSubTitle2 == null) {
                // The period subtitle needs both dates, so with only one of startDate or endDate
                // set the subtitle stays null.
                stringSubTitle2 =
                    if (item.startDate == null || item.endDate == null) {
                        null
                    } else {
                        context.getString(
                            R.string.cancellationConditionsPeriodSubtitle,
                            *arrayOf<Any?>(item.startDate, item.endDate)
                        )
                    }
            }
        }
        val cancellationContentView = itemBinding.firstView1
        // GONE rather than INVISIBLE when no subtitle was found, so the row collapses instead of
        // leaving a blank gap.
        cancellationContentView.visibility = if (stringSubTitle2 != null) View.VISIBLE else View.GONE
        cancellationContentView.text = stringSubTitle2
        var intExtra: Int? = null
        // Color follows the same priority as the title; for example, an item with only partialText
        // and a penaltyAmount of 50 gets the partial title formatted with 50 and
        // R.color.cancellation_part_paid.
        if (!(item.freeText == null)) {
            intExtra = R.color.cancellation_free
        } else if (nonRefundableText != null) {
            intExtra = R.color.cancellation_noncancellable
        } else if (partialText != null) {
            intExtra = R.color.cancellation_part_paid
        }
        // When none of the three texts is set, no color is applied, so the card keeps whatever
        // background the view already had.
        if (intExtra != null) {
            ColorResolver.resolveColor(
                context,
                intExtra.toInt()
            ).let { color ->
                (itemBinding.firstView as CardView).setCardBackgroundColor(
                    color
                )
            }
        }
    }
}
