/*
 * Shows widget rows of two kinds and uses each row's layout resource id as its view type, so
 * onCreateViewHolder can pick the matching holder directly. Binding dispatches on the holder class
 * and casts the item to the model that holder expects.
 */
package app.talnotro.widget

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.ub.onlinetours.R

import ui.common.adapter.BaseItemAdapter

internal class TalnoTroWidgetAdapter : BaseItemAdapter<WidgetItem>() {

    /**
     * Any WidgetItem other than FullWidget or HalfWidget throws here, before a holder is ever
     * created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FullWidget -> R.layout.view_profit_header
            is HalfWidget -> R.layout.view_profit_segment
            else -> error("view type not found")
        }
    }

    /**
     * The casts rely on getItemViewType having paired FullWidget with FullWidgetViewHolder and
     * HalfWidget with HalfWidgetViewHolder for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullWidgetViewHolder -> {
                val item = getItem(position) as FullWidget
                holder.binding.run {
                    titleText.text = item.header
                    image.load(item.iconUrl)
                    subtitleText.text = item.text
                    // Only the subtitle takes the style's colour and the item's size; the title is
                    // left as the layout styles it.
                    subtitleText.setTextColor(ContextCompat.getColor(root.context, item.style.colorRes))
                    subtitleText.setTextSize(item.size.value)
                }
            }
            is HalfWidgetViewHolder -> {
                val item = getItem(position) as HalfWidget
                holder.binding.run {
                    // firstRef shows the left side and secondRef the right side.
                    firstRef.run {
                        titleText.text = item.left.header
                        subtitleText.text = item.left.text
                        image.load(item.left.iconUrl)
                    }
                    secondRef.run {
                        titleText.text = item.right.header
                        subtitleText.text = item.right.text
                        image.load(item.right.iconUrl)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_profit_header -> FullWidgetViewHolder(parent)
            R.layout.view_profit_segment -> HalfWidgetViewHolder(parent)
            else -> error("view holder not create")
        }
    }
}
