/*
 * Shows the selected filters as chips: star filters use the star layout and every other type uses
 * the text layout. The layout id doubles as the row type, and onCreateViewHolder maps it to a
 * FilterViewHolder kind, 1 for stars and 0 otherwise, which decides how bind fills the row.
 * Holders read the listener field when a chip is removed.
 */
package app.hotelsearch.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import ui.common.adapter.BaseItemAdapter
import app.hotelsearch.listeners.FilterRemoveListener

class FilterAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: FilterRemoveListener? = null

    override fun getItemViewType(position: Int): Int {
        // Only the exact type "stars" selects the star layout, and each item must be a
        // SelectedFilterModel.
        val isStars = (getItem(position) as SelectedFilterModel).type == "stars"
        return if (isStars) R.layout.item_selected_filter_star else R.layout.item_selected_filter_ta
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_selected_filter_star -> {
                FilterViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_selected_filter_star, parent, false), 1)
            }
            else -> {
                FilterViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_selected_filter_ta, parent, false), 0)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as FilterViewHolder
        baseHolder.bind(getItem(position) as SelectedFilterModel)
    }
}
