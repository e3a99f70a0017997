/*
 * Renders the block list of one details card, using each layout id as its own view type so that
 * getItemViewType, onCreateViewHolder and onBindViewHolder stay in step. Title and text blocks go
 * to their own holders' bind methods. Each bind of a widget block gets a new
 * TalnoTroWidgetAdapter, fed with WidgetItem values built from that block's widgetBlocks. Items
 * come from BaseListAdapter's getItem and must be TalnoTroDetailsBlockItem.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget.TalnoTroWidgetAdapter
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget.WidgetItem
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget.WidgetItemDecoration
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.base.BaseListAdapter

class TalnoTroDetailsBlockAdapter : BaseListAdapter() {

    override fun getItemViewType(position: Int): Int {
        // Items must be TalnoTroDetailsBlockItem, or the cast throws ClassCastException.
        return when (getItem(position) as TalnoTroDetailsBlockItem) {
            is TalnoTroDetailsBlockItem.TextBlockItem -> R.layout.item_bonus_miles_details_text_block
            is TalnoTroDetailsBlockItem.WidgetBlockItem -> R.layout.item_bonus_miles_details_widget_block
            is TalnoTroDetailsBlockItem.Title -> R.layout.item_bonus_miles_details_title
            else -> throw IllegalStateException("view type not found")
        }
    }

    /**
     * RecyclerView passes in the value returned by getItemViewType, so viewType is one of the
     * three layout ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_bonus_miles_details_text_block -> {
                TalnoTroDetailsTextBlockViewHolder(parent)
            }

            R.layout.item_bonus_miles_details_widget_block -> {
                TalnoTroDetailsWidgetBlockViewHolder(parent)
            }

            R.layout.item_bonus_miles_details_title -> TalnoTroDetailsTitleViewHolder(parent)

            else -> throw IllegalStateException("view holder not create")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TalnoTroDetailsTextBlockViewHolder) {
            holder.bind(getItem(position) as TalnoTroDetailsBlockItem.TextBlockItem)
        } else if (holder is TalnoTroDetailsTitleViewHolder) {
            holder.bind(getItem(position) as TalnoTroDetailsBlockItem.Title)
        } else if (holder is TalnoTroDetailsWidgetBlockViewHolder) {
            val item = getItem(position) as TalnoTroDetailsBlockItem.WidgetBlockItem
            val widgetAdapter = TalnoTroWidgetAdapter()
            with(holder.binding) {
                recyclerSocial.adapter = widgetAdapter
                recyclerSocial.itemAnimator = null
                // Holders are recycled and the decoration stays on the view across binds, so
                // adding it only when none exists keeps the spacing from stacking up on each
                // rebind.
                if (recyclerSocial.itemDecorationCount == 0) {
                    recyclerSocial.addItemDecoration(WidgetItemDecoration(8.getDp(), 12.getDp()))
                }
                // Visibility is reset on every bind, since a recycled holder may come from an
                // empty block.
                if (item.widgetBlocks.isEmpty()) {
                    recyclerSocial.visibility = View.GONE
                } else {
                    recyclerSocial.visibility = View.VISIBLE
                    // Full-width widgets and left/right pairs become separate widget items
                    val widgetItems = arrayListOf<WidgetItem>()
                    // The two checks are independent: a full_width_widget block adds one
                    // FullWidget, and any block with both leftSide and rightSide adds one
                    // HalfWidget, so a block can add both or neither. For blocks [full width, left
                    // A with right B, left C only] the list gets FullWidget, then HalfWidget(A,
                    // B), and the third block adds nothing.
                    for (miles in item.widgetBlocks) {
                        if (miles.type == "full_width_widget") {
                            widgetItems.add(
                                WidgetItem.FullWidget(
                                    miles.style,
                                    miles.size,
                                    miles.header,
                                    miles.iconUrl,
                                    miles.text
                                )
                            )
                        }
                        val leftSide = miles.leftSide
                        val rightSide = miles.rightSide
                        if (leftSide != null && rightSide != null) {
                            widgetItems.add(WidgetItem.HalfWidget(leftSide, rightSide))
                        }
                    }
                    // The widget adapter is new on each bind, so it receives the complete list in
                    // one call.
                    widgetAdapter.update(widgetItems)
                }
            }
        }
    }

}
