/*
 * Turns a list of WidgetItem entries into full-width and half-width widget rows. getItemViewType
 * maps each item to a layout resource ID, and onCreateViewHolder maps that same ID back to the
 * matching holder. onBindViewHolder then copies the item's texts into the holder's views and loads
 * its icon URLs with Coil.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarDialogBinding
import com.ub.onlinetours.utils.base.BaseListAdapter

class TalnoTroWidgetAdapter : BaseListAdapter() {
    /**
     * Layout IDs double as view types, so this when and the one in onCreateViewHolder must list
     * the same IDs. Any other item subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WidgetItem.FullWidget -> R.layout.block_bonus_miles_widget_full
            is WidgetItem.HalfWidget -> R.layout.item_widget_half
            else -> throw IllegalStateException("view type not found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.block_bonus_miles_widget_full -> FullWidgetViewHolder(parent)
            R.layout.item_widget_half -> HalfWidgetViewHolder(parent)
            else -> throw IllegalStateException("view holder not create")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullWidgetViewHolder -> {
                // This cast holds because a FullWidgetViewHolder is created only for the full
                // layout type, and that type is returned only for FullWidget items.
                val item = getItem(position) as WidgetItem.FullWidget
                with(holder.binding) {
                    description.text = item.header
                    close.load(item.iconUrl)
                    title.text = item.text
                    // The color resource from style is resolved against the root view's context.
                    // size.size goes to textSize, which Android reads as scaled pixels.
                    title.setTextColor(ContextCompat.getColor(rootView.context, item.style.color))
                    title.textSize = item.size.size
                }
            }
            is HalfWidgetViewHolder -> {
                val item = getItem(position) as WidgetItem.HalfWidget
                // Each side of a half row gets only a header, a text and an icon. No color or size
                // is applied here.
                with(holder.binding) {
                    (leftWidget as ViewToolbarDialogBinding).description.text = item.left.header
                    (leftWidget as ViewToolbarDialogBinding).title.text = item.left.text
                    with((leftWidget as ViewToolbarDialogBinding).close) {
                        load(item.left.iconUrl)
                    }
                    (rightWidget as ViewToolbarDialogBinding).description.text = item.right.header
                    (rightWidget as ViewToolbarDialogBinding).title.text = item.right.text
                    with((rightWidget as ViewToolbarDialogBinding).close) {
                        load(item.right.iconUrl)
                    }
                }
            }
            else -> {}
        }
    }
}
