/*
 * Binds one excludable service row, with the holder keeping the current service.
 * updateCountBackgrounds and updatePrices redraw the adult and child counters and prices from that
 * service's counts. isAllSelected and dispatchSelection read the same counts.
 * ServiceSwitchListener checks and clears isUpdating before it acts on a switch change.
 */
package app.booking.adapters

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScreenBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData
import app.tracking.AppUtils

class ExcludeServiceViewHolder(val binding: ScreenBinding) :
    RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout) {

    var service: ServiceExcludeData? = null
    var isUpdating: Boolean = false

    fun updateCountBackgrounds() {
        val adultCount = service?.currentAdultCount ?: 0
        binding.textC.setBackgroundResource(
            if (adultCount > 0) R.drawable.bg_adults_counter else R.drawable.bg_counter
        )
        val kidCount = service?.currentKidsCount ?: 0
        binding.textE.setBackgroundResource(
            if (kidCount > 0) R.drawable.bg_adults_counter else R.drawable.bg_counter
        )
        // The pressed background shows once the current count equals the maximum. With a null
        // service both sides are null and compare equal, so it is pressed then too.
        binding.textD.setBackgroundResource(
            if (service?.currentAdultCount == service?.maxAdultsCount) R.drawable.bg_adults_counter_pressed
            else R.drawable.bg_adults_counter_checked
        )
        binding.textF.setBackgroundResource(
            if (service?.currentKidsCount == service?.maxKidsCount) R.drawable.bg_adults_counter_pressed
            else R.drawable.bg_adults_counter_checked
        )
    }

    fun updatePrices() {
        val adultCount = service?.currentAdultCount ?: 0
        // With nobody selected the unit price is shown
        val adultCost = if (adultCount == 0) service?.pricePerAdult ?: 0
        else (service?.pricePerAdult ?: 0) * adultCount
        binding.textG.text = AppUtils.getStringWithArgs(
            R.string.price_formatter,
            AppUtils.formatNumber(adultCost).orEmpty()
        )
        // Counts of 0 and 1 get the tickets label and 2 or more get the tourists label; the child
        // texts below follow the same rule.
        binding.textH.text = if (adultCount < 2) {
            AppUtils.getString(R.string.tickets_formatter)
        } else {
            AppUtils.getString(R.string.tourists_formatter)
        }

        val childCount = service?.currentKidsCount ?: 0
        val childCost = if (childCount == 0) service?.pricePerKid ?: 0
        else (service?.pricePerKid ?: 0) * childCount
        (binding.rvPaymentInfo as TextView).text = AppUtils.getStringWithArgs(
            R.string.price_formatter,
            AppUtils.formatNumber(childCost).orEmpty()
        )
        (binding.tabR as TextView).text = if (childCount < 2) {
            AppUtils.getString(R.string.tickets_formatter_child)
        } else {
            AppUtils.getString(R.string.tourists_formatterChild)
        }

        // Only type "common" shows the service's own cost. Any other type shows the price of every
        // place, whatever is selected: for example, 1000×2 adults + 500×1 kid = 2500.
        val totalCost = if (service?.type == "common")
            service?.cost ?: 0
        else
            (service?.pricePerAdult ?: 0) * (service?.maxAdultsCount ?: 0) +
                (service?.pricePerKid ?: 0) * (service?.maxKidsCount ?: 0)

        (binding.imageM as TextView).text = AppUtils.getStringWithArgs(
            R.string.price_formatter,
            AppUtils.formatNumber(totalCost).orEmpty()
        )
    }

    fun isAllSelected(): Boolean {
        // This is true only when both counts equal their maximums, with a missing maximum taken as
        // 0; a null service gives false.
        return if (service?.currentAdultCount == (service?.maxAdultsCount ?: 0)) {
            service?.currentKidsCount == (service?.maxKidsCount ?: 0)
        } else {
            false
        }
    }

    fun dispatchSelection(
        data: ServiceExcludeData,
        onDefault: (ServiceExcludeData) -> Unit,
        onZero: (ServiceExcludeData) -> Unit
    ) {
        // The zero check reads the holder's current service, not data. A null service fails the
        // check and goes to onDefault.
        if (service?.currentAdultCount == 0 && service?.currentKidsCount == 0) {
            onZero(data)
        } else {
            onDefault(data)
        }
    }
}
