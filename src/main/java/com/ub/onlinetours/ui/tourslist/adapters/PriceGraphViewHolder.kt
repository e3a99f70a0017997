/*
 * Draws one price-graph cell: the cost and date texts, their colours, a background chosen from the
 * item's selection flags, and the click handler. Each bind starts from tertiary text on a
 * transparent border, which is what unselected cells keep. A selected cell instead gets a single,
 * start, end or middle background, with a "best" variant and the success cost colour when the item
 * has the minimum price.
 */
package com.ub.onlinetours.ui.tourslist.adapters

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPriceGraphBinding
import com.ub.onlinetours.ui.tourslist.GraphViewItem

class PriceGraphViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding by viewBinding(ItemPriceGraphBinding::bind)

    @SuppressLint("ResourceAsColor", "UseCompatLoadingForColorStateLists")
    fun bind(model: GraphViewItem, onClickItem: ((GraphViewItem) -> Unit)) {
        // A missing cost shows the not-found text in a selected cell and the check-price prompt
        // otherwise; for example, an unselected item with a null cost reads the check_price
        // string.
        binding.costText.text =
            if (model.isSelected) model.cost ?: binding.costText.context.getString(R.string.no_find_tour)
            else model.cost ?: binding.costText.context.getString(R.string.check_price)
        binding.dateText.text = model.dateString
        // These are the values an unselected cell keeps, and each branch below overrides only what
        // differs, so every bind resets a recycled view.
        var colorDate = binding.dateText.context.getColor(R.color.TextTertiary)
        var colorCost = binding.costText.context.getColor(R.color.TextTertiary)
        var drawableBg: Int = R.drawable.bg_border_price_graph_transparent
        if (model.isSelected) {
            colorDate = binding.dateText.context.getColor(R.color.TextPrimary)
            // A cell that is both start and end is a one-cell selection, and it keeps the tertiary
            // cost colour even when isMinPrice is set.
            if (model.isStart && model.isEnd) {
                colorCost = binding.costText.context.getColor(R.color.TextTertiary)
                drawableBg = R.drawable.bg_border_price_graph_single_select
            } else if (model.isStart){
                if (model.isMinPrice){
                    colorCost = binding.costText.context.getColor(R.color.TextSuccess)
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_start_best
                }else {
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_start
                }
            } else if (model.isEnd){
                if (model.isMinPrice){
                    colorCost = binding.costText.context.getColor(R.color.TextSuccess)
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_end_best
                }else {
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_end
                }
            } else {
                if (model.isMinPrice){
                    colorCost = binding.costText.context.getColor(R.color.TextSuccess)
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_middle_best
                }else {
                    colorCost = binding.costText.context.getColor(R.color.TextTertiary)
                    drawableBg = R.drawable.bg_border_price_graph_multi_select_middle
                }
            }
        }
        binding.dateText.setTextColor(colorDate)
        binding.costText.setTextColor(colorCost)
        binding.root.background = ContextCompat.getDrawable(binding.root.context, drawableBg)
        // Taps on an end cell are ignored, and that includes a single-selected cell because it is
        // also an end; every other cell forwards its model.
        binding.root.setOnClickListener { if (!model.isEnd) onClickItem(model) }
    }
}
