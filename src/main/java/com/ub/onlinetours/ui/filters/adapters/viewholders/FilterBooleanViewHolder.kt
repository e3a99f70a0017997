/*
 * Binds one on/off filter: a title, a switch, an icon loaded by URL and an optional description.
 * Toggling the switch reports the change to onFilterChooseListener and writes the new state back
 * into the filter item, so the next bind shows it.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import listeners.OnCheckedChangeListener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.utils.vibrate
import com.ub.onlinetours.views.switches.SwitchView

class FilterBooleanViewHolder(
    val binding: ItemFlightBinding,
    val onFilterChooseListener: IFilterChooseListener?
) : FilterViewHolder(binding.root) {
    override fun bind(model: SearchFiltersItem) {
        val filter = model as SearchFiltersItem.BooleanFilterItem
        (binding.blockTransfer as TextView).text = filter.title

        val value = filter.value
        // Only a Boolean true checks the switch; null, false or a value of any other type leaves
        // it off.
        with(binding.blockFlightCity as SwitchView) {
            setChecked(if (value != null && value is Boolean && value) true else false)
        }
        with(binding.blockFlightTime as ImageView) {
            // A pending load and a failed load both show the same rounded background.
            load(filter.iconUrl) {
                placeholder(R.drawable.bg_rounded_semitransparent)
                error(R.drawable.bg_rounded_semitransparent)
            }
        }
        (binding.blockFlightCity as SwitchView).setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchView?, isChecked: Boolean) {
                // This listener is attached after setChecked, so the state set above is not
                // reported through it. Unchecking stores null rather than false, so after any
                // toggle the value is either true or null.
                view?.context.vibrate()
                if (isChecked) {
                    onFilterChooseListener?.filterSelected(filter.key, true, true, "")
                    filter.value = true
                } else {
                    onFilterChooseListener?.filterRemoved(filter.key, "")
                    filter.value = null
                }
            }
        })

        with(binding.infoText as TextView) {
            if (filter.description == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = filter.description
            }
        }
    }
}
