/*
 * Inflates the full-width widget layout without attaching it to the parent and keeps its binding,
 * which TalnoTroWidgetAdapter fills on bind.
 */
package app.talnotro.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewProfitHeaderBinding

internal class FullWidgetViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_profit_header, parent, false)
) {
    val binding = ViewProfitHeaderBinding.bind(itemView)
}
