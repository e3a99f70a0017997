/*
 * Inflates the two-segment widget layout without attaching it and keeps its binding, whose two
 * halves the adapter fills from one HalfWidget.
 */
package app.talnotro.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewProfitSegmentBinding

internal class HalfWidgetViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_profit_segment, parent, false)
) {
    val binding = ViewProfitSegmentBinding.bind(itemView)
}
