/*
 * Shows price-graph cells, one PriceGraphViewHolder for each GraphViewItem. setItems replaces the
 * whole list and redraws every cell. onBindViewHolder works out a subtitle color, a title color
 * and a background from the item's selection flags. bindViewElements then writes the price or a
 * fallback text, the date, the colors and the background, and attaches a HotelSearchClickListener
 * built from onClickItem and the item.
 */
package app.tours.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPriceGraphBinding
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.reviews.dialogs.ReceiverBinding
import com.ub.onlinetours.ui.tourslist.GraphViewItem
import views.ViewInflater

class TourListAdapter(
    val onClickItem: ReceiverBinding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<GraphViewItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PriceGraphViewHolder(
            ViewInflater.inflateView(parent, R.layout.item_price_graph, parent, false, "inflate(...)")
        )
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. notifyDataSetChanged then rebinds every visible cell.
     */
    fun setItems(getList: List<GraphViewItem>) {
        this.items.clear()
        this.items.addAll(getList)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (holder as PriceGraphViewHolder).binding

        // These starting values stay in effect for an unselected item. In the selected branches
        // they are the values the later steps replace or copy.
        var selectionColor = 2131099765
        var backgroundRes = 2131230888
        var textColor: Int

        // Worked cases for a selected item. If it both starts and ends the range, it gets its own
        // background and the title uses the starting selection value. If it only starts the range
        // and is highlighted, the title ends up with 2131099764 through selectionColor. If it is
        // mid-range and not highlighted, the title takes the starting value 2131099765.
        if (item.isSelected) {
            val rangeEnd = item.isRangeEnd
            val rangeStart = item.isRangeStart
            if (rangeStart && rangeEnd) {
                backgroundRes = 2131230887
                textColor = selectionColor
            } else {
                textColor = 2131099764
                val highlighted = item.isHighlighted
                if (rangeStart) {
                    if (highlighted) {
                        backgroundRes = 2131230886
                        selectionColor = 2131099764
                    } else {
                        backgroundRes = 2131230885
                    }
                }
                // Start and end cannot both be true here, so at most one of these two blocks sets
                // the background.
                if (rangeEnd) {
                    if (highlighted) {
                        backgroundRes = 2131230882
                        selectionColor = 2131099764
                    } else {
                        backgroundRes = 2131230881
                    }
                }
                if (!rangeEnd && !rangeStart) {
                    if (highlighted) {
                        backgroundRes = 2131230884
                    } else {
                        backgroundRes = 2131230883
                        textColor = selectionColor
                    }
                } else {
                    textColor = selectionColor
                }
            }
            // Every selected item ends with this same subtitle color. The selectionColor changes
            // made above only feed into textColor.
            selectionColor = 2131099760
        } else {
            // An unselected item keeps the starting background and subtitle color, and its title
            // color equals that subtitle color.
            textColor = 2131099765
        }

        bindViewElements(
            binding,
            item = item,
            selectionColor = selectionColor,
            textColor = textColor,
            backgroundRes = backgroundRes
        )
    }

    private fun bindViewElements(
        binding: ItemPriceGraphBinding,
        item: GraphViewItem,
        selectionColor: Int,
        textColor: Int,
        backgroundRes: Int
    ) {

        // When cost is null, a selected item shows the choose-price text and an unselected one
        // shows the price-not-found text.
        binding.titleView.text = item.cost ?: binding.titleView.context.getString(
            if (item.isSelected) R.string.button_choose_price else R.string.price_not_found
        )

        binding.subtitleView.text = item.dateString
        // Both color values are resolved with getColor, so they must be color resource ids.
        binding.subtitleView.setTextColor(binding.subtitleView.context.getColor(selectionColor))
        binding.titleView.setTextColor(binding.titleView.context.getColor(textColor))

        binding.root.background = DrawableResources.getDrawable(binding.root.context, backgroundRes)

        // A new listener is set on every bind, so a recycled cell always reports the item now
        // bound to it.
        binding.root.setOnClickListener(HotelSearchClickListener(23, onClickItem, item))
    }
}
