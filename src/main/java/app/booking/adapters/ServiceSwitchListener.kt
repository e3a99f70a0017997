/*
 * Reacts to a service row's switch when the holder is armed. It stores the checked state and sets
 * or clears the service's adult and kid counts. It then redraws the holder's counters and prices
 * and calls onSelected or onDeselected with the service.
 */
package app.booking.adapters

import app.booking.adapter.ServiceToggleHandler
import android.widget.TextView
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData
import com.ub.onlinetours.views.switches.SwitchView
import listeners.OnCheckedChangeListener as SwitchCheckedListener

class ServiceSwitchListener(
    val viewHolder: ExcludeServiceViewHolder,
    val service: ServiceExcludeData,
    onSelected: ServiceToggleHandler,
    onDeselected: ServiceToggleHandler
) : SwitchCheckedListener {

    val onSelected: (ServiceExcludeData) -> Unit = onSelected
    val onDeselected: (ServiceExcludeData) -> Unit = onDeselected

    override fun onCheckedChanged(view: SwitchView, isChecked: Boolean) {
        // Changes that arrive while isUpdating is false are ignored. Clearing the flag below means
        // one arming handles a single change.
        if (!viewHolder.isUpdating) {
            return
        }
        viewHolder.isUpdating = false
        service.checked = isChecked
        val binding = viewHolder.binding
        if (isChecked) {
            // Checking selects every place, so the counts jump to their maximums before the views
            // are redrawn.
            service.currentAdultCount = service.maxAdultsCount
            service.currentKidsCount = service.maxKidsCount
            viewHolder.updateCountBackgrounds()
            (binding.imageL as TextView).text = service.currentAdultCount.toString()
            (binding.viewN as TextView).text = service.currentKidsCount.toString()
            viewHolder.updatePrices()
            onSelected.invoke(service)
        } else {
            // Unchecking clears the counts only when the service was fully selected; a partial
            // choice, such as 1 of 2 adults, is kept.
            if (service.currentAdultCount == service.maxAdultsCount &&
                service.currentKidsCount == service.maxKidsCount
            ) {
                service.currentAdultCount = 0
                service.currentKidsCount = 0
            }
            viewHolder.updateCountBackgrounds()
            (binding.imageL as TextView).text = service.currentAdultCount.toString()
            (binding.viewN as TextView).text = service.currentKidsCount.toString()
            viewHolder.updatePrices()
            onDeselected.invoke(service)
        }
    }
}
