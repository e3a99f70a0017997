/*
 * Binds a list of cancellation condition rows into item views, one view per entry. For each row,
 * the first filled field among the free, non-refundable and partial texts sets the title and the
 * card colour. The matching date field sets the subtitle, so each item is expected to carry just
 * one kind of condition.
 */
package com.ub.onlinetours.views.cancellation.adapter.conditions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding

class CancellationConditionsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows shown by the adapter. The adapter never signals changes itself, so whoever fills this
     * list must call one of RecyclerView.Adapter's notify methods afterwards.
     */
    val cancelConditionsList = mutableListOf<CancellationConditionsItem>()

    override fun getItemCount(): Int {
        return cancelConditionsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CancellationConditionsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always creates a
        // CancellationConditionsViewHolder, whatever the view type.
        val binding: ItemServicesBinding = (holder as CancellationConditionsViewHolder).binding
        val item = cancelConditionsList[position]
        val context = binding.root.context

        // Title comes from the first available of free, non-refundable or partial text
        val title = item.freeText?.let { context.getString(it) }
            ?: item.nonRefundableText?.let { context.getString(it) }
            ?: item.partialText?.let { context.getString(it, item.penaltyAmount) }
        (binding.title as TextView).text = title

        // The subtitle follows the same priority as the title. A partial row needs both a start
        // and an end date, and without any date the subtitle is hidden and its text cleared.
        val subtitleText = item.freeData?.let { context.getString(R.string.free_cancellation_to_date, it) }
            ?: item.nonRefundableData?.let { context.getString(R.string.non_refundable_cancellation_to_date, it) }
            ?: if (item.startDate != null && item.endDate != null) {
                context.getString(R.string.partial_cancellation_to_date, item.startDate, item.endDate)
            } else {
                null
            }
        binding.subtitle.visibility = if (subtitleText != null) View.VISIBLE else View.GONE
        binding.subtitle.text = subtitleText

        // The colour order mirrors the title order. When no text field is set,
        // setCardBackgroundColor is not called at all.
        val colorId = when {
            item.freeText != null -> R.color.IconSuccess
            item.nonRefundableText != null -> R.color.IconError
            item.partialText != null -> R.color.IconYellow
            else -> null
        }
        colorId?.let {
            (binding.cancelButton as CardView).setCardBackgroundColor(ContextCompat.getColor(context, it))
        }
    }
}
