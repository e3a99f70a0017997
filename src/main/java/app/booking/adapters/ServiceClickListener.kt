package app.booking.adapters

import android.view.View
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData

/**
 * The count buttons of an excludable service row (arity 0 adults minus, 1 adults plus, 2 children minus, 3 children
 * plus): the count stays within 0..its maximum; the service is taken while anyone is counted and dropped at zero.
 */
class ServiceClickListener(
    val service: ServiceExcludeData,
    val viewHolder: ExcludeServiceViewHolder,
    val onServiceApply: (ServiceExcludeData) -> Unit,
    val onServiceRemove: (ServiceExcludeData) -> Unit,
    val arity: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adults = service.currentAdultCount ?: 0
        val kids = service.currentKidsCount ?: 0
        when (arity) {
            0 -> if (adults > 0) service.currentAdultCount = adults - 1 else return
            1 -> if (adults < (service.maxAdultsCount ?: 0)) service.currentAdultCount = adults + 1 else return
            2 -> if (kids > 0) service.currentKidsCount = kids - 1 else return
            else -> if (kids < (service.maxKidsCount ?: 0)) service.currentKidsCount = kids + 1 else return
        }
        val binding = viewHolder.binding
        binding.tvAdultCount.text = (service.currentAdultCount ?: 0).toString()
        binding.tvKidsCount.text = (service.currentKidsCount ?: 0).toString()
        viewHolder.updateCountBackgrounds()
        viewHolder.updatePrices()
        service.checked = (service.currentAdultCount ?: 0) + (service.currentKidsCount ?: 0) > 0
        binding.switchService.setChecked(service.checked)
        viewHolder.dispatchSelection(service, onServiceApply, onServiceRemove)
    }
}
