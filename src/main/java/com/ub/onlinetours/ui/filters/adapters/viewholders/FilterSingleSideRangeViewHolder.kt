/*
 * Shows a one-sided range filter as a seek bar whose positions map to entries of the params list,
 * plus one extra last position that means no value. bind stores the item, sizes and positions the
 * bar, then attaches the listener. While the user drags, the listener rewrites data.value and the
 * subtitle, and on release it reports the value as selected or removed.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.utils.vibrate

internal class FilterSingleSideRangeViewHolder(
    private val binding: ItemServicesBinding,
    private val onFilterChooseListener: IFilterChooseListener?
) : FilterViewHolder(binding.rootView) {
    /**
     * Set in bind before the seek bar listener is attached, so the listener never runs before it
     * is assigned.
     */
    private lateinit var data: SearchFiltersItem.SingleSideRangeFilterItem

    private val seekerValueChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Ignores progress set from code, such as in bind, so only user drags change the
            // stored value.
            if (fromUser) {
                binding.cancelButton.context.vibrate()
                // The last position of the seek bar means no value is chosen
                data.value = if (bar != null && progress == bar.max) {
                    null
                } else {
                    // With three entries, max is 3: positions 0 to 2 give that entry's id and
                    // position 3 gives null.
                    data.params?.list?.get(progress)?.id
                }
                updateValueString()
            }
        }

        override fun onStartTrackingTouch(bar: SeekBar?) = Unit

        // The filter listener is told only when the drag ends, using the value left by the last
        // progress change.
        override fun onStopTrackingTouch(bar: SeekBar?) {
            val value = data.value

            if (value == null) {
                onFilterChooseListener?.filterRemoved(data.key, "")
            } else {
                onFilterChooseListener?.filterSelected(
                    data.key,
                    data.value
                )
            }
        }
    }

    override fun bind(model: SearchFiltersItem) {
        val priceItem = model as SearchFiltersItem.SingleSideRangeFilterItem

        data = priceItem

        val filterParams = priceItem.params
        val filterParamsList = filterParams?.list

        if (filterParamsList.isNullOrEmpty()) {
            binding.rootView.visibility = View.GONE
            return
        } else {
            binding.rootView.visibility = View.VISIBLE
        }

        (binding.title as TextView).text = priceItem.title

        (binding.cancelButton as SeekBar).apply {
            // One more position than entries, with the extra last position standing for no value.
            max = filterParamsList!!.size
            if (data.value == null) {
                progress = max
            } else {
                progress = data.params?.list
                    ?.indexOfFirst { it.id == data.value } ?: max
            }
        }

        updateValueString()

        (binding.cancelButton as SeekBar).setOnSeekBarChangeListener(seekerValueChangeListener)
    }

    /**
     * The subtitle is the chosen entry's name, or the overall name when nothing is chosen, and
     * empty if that lookup finds nothing.
     */
    private fun updateValueString() {
        binding.subtitle.text = if (data.value != null) {
            data.params?.list?.find { it.id == data.value }?.name
        } else {
            data.params?.overall?.name
        } ?: ""
    }
}
