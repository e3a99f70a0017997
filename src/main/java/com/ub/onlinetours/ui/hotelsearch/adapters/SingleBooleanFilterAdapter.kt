/*
 * Shows a fixed list of BooleanItem rows as radio-style options. The selected id given at
 * construction is passed to every view holder as it is created. A tap reports the item's id and
 * position to onCheckedChange and then asks RecyclerView to rebind that row.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters

import com.ub.onlinetours.di.services.api.models.response.BooleanItem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel

class SingleBooleanFilterAdapter(
    private val currentSelected: String?,
    private val items: List<BooleanItem>,
    private val onCheckedChange: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_checkbox, parent, false)

        // Each holder receives currentSelected only once, here, and it is not updated on later
        // binds.
        return SingleBooleanFilterItemViewHolder(
            view,
            currentSelected
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        with(holder as SingleBooleanFilterItemViewHolder) {
            val item = items[position]
            // The callback is invoked before notifyItemChanged, so the caller's handler runs
            // before the row is rebound.
            val onClickListener =
                { selected: String ->
                    onCheckedChange(selected, position)
                    notifyItemChanged(position)
                }

            bind(item, onClickListener)
        }

    /**
     * The list is never replaced after construction, so its size is fixed for the adapter's life.
     */
    override fun getItemCount(): Int = items.size

}
