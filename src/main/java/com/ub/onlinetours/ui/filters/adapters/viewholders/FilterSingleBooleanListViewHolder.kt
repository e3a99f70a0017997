/*
 * Binds a single-choice filter: an overall row with a radio icon that is on when no value is set,
 * and a RecyclerView of options from SingleBooleanFilterAdapter. A click on the row and a pick
 * from the list both write data.value and then call filterSelected with the filter key, so the
 * model and the listener match. The radio icon changes only on the next bind. Fast filters hide
 * the title and show the overall row; other filters show the title and hide the row.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.adapters.SingleBooleanFilterAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener

class FilterSingleBooleanListViewHolder(val binding: ViewToolbarBinding, val onFilterChooseListener: IFilterChooseListener?, val isFastFilter: Boolean?) : FilterViewHolder(
    binding.textBlock
) {

    /**
     * Both drawables are loaded once per holder and reused by every bind.
     */
    val radioOnDrawable = ContextCompat.getDrawable(binding.textBlock.context, R.drawable.radio_on)
    val radioOffDrawable = ContextCompat.getDrawable(binding.textBlock.context, R.drawable.radio_off)

    override fun bind(model: SearchFiltersItem) {
        val data = model as SearchFiltersItem.SingleBooleanListFilterItem
        // The value is read once per bind; the radio icon, the row click and the adapter all use
        // this copy, not later changes to data.value.
        val value = data.value
        binding.apply {
            if (isFastFilter == true) {
                title.visibility = View.GONE
                rootView.visibility = View.VISIBLE
            } else {
                title.text = data.title
                title.visibility = View.VISIBLE
                rootView.visibility = View.GONE
            }
            subtitle.text = data.params?.overall?.name
            (back as ImageView).setImageDrawable(
                if (value.isNullOrEmpty()) radioOnDrawable else radioOffDrawable
            )
            rootView.setOnClickListener {
                // The click toggles from the value read at bind: null or empty sends "1", any
                // other value sends ""; e.g. a bind with null followed by a click sends "1".
                val newValue = if (value.isNullOrEmpty()) "1" else ""
                data.value = newValue
                onFilterChooseListener?.filterSelected(
                    data.key ?: "", newValue
                )
            }

            val list = data.params?.list ?: emptyList()
            // The adapter gets the current value to mark the chosen row; a pick stores the chosen
            // id as value and reports it with checked true, using "" when key is null.
            val adapter = SingleBooleanFilterAdapter(value, list,
                { id, _ ->
                    data.value = id
                    onFilterChooseListener?.filterSelected(
                        data.key ?: "", id, true
                    )
                }
            )
            (rightIcon as RecyclerView).adapter = adapter
            (rightIcon as RecyclerView).layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

        }
    }
}
