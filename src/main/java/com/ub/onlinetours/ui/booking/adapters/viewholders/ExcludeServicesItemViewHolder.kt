/*
 * Binds one excluded-service row. The row's ServiceExcludeData is held in service, and every
 * counter and price is redrawn from it. configureButtons greys a minus icon at zero, and greys a
 * plus icon once its count reaches its maximum. configurePriceSubtitles rewrites the price texts.
 * isAllSelected and switchService let the click listener sync the switch and pick the empty or
 * non-empty callback. Set service before calling any of these methods: while it is null, counts
 * and prices read as 0.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvExcludeServiceBinding
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData
import com.ub.onlinetours.utils.Utils

class ExcludeServicesItemViewHolder(
        val binding: RvExcludeServiceBinding,
) : RecyclerView.ViewHolder(binding.root) {

    var service: ServiceExcludeData? = null
    var userAction: Boolean = false

    fun configureButtons() {
        with(binding) {
            // Minus icons go grey at zero or below. Plus icons go grey only when the count equals
            // the maximum exactly, so a null count with a non-null maximum keeps them active.
            ivServiceAdultMinus.setBackgroundResource(if ((service?.currentAdultCount?: 0 )<= 0) R.drawable.vector_minus_gray_200 else R.drawable.vector_minus)
            ivServiceChildMinus.setBackgroundResource(if ((service?.currentKidsCount?:0) <= 0) R.drawable.vector_minus_gray_200 else R.drawable.vector_minus)
            ivServiceAdultPlus.setBackgroundResource(if (service?.currentAdultCount == service?.maxAdultsCount ) R.drawable.vector_plus_gray_200 else R.drawable.vector_plus)
            ivServiceChildPlus.setBackgroundResource(if (service?.currentKidsCount == service?.maxKidsCount ) R.drawable.vector_plus_gray_200 else R.drawable.vector_plus)

        }
    }

    fun configurePriceSubtitles() {
        val adultsValue = service?.currentAdultCount?:0
        // At zero the subtitle shows the price of one adult instead of 0: pricePerAdult 1500 with
        // 3 adults gives 4500, and with 0 adults gives 1500.
        val adultTotalCost = if (adultsValue == 0) (service?.pricePerAdult?:0) else
            (service?.pricePerAdult?:0) * adultsValue


        binding.tvServiceAdultSubtitle.text = Utils.getString(
            R.string.common_price,
            Utils.formatCostToPriceString(adultTotalCost))
        // A count of 0 or 1 uses the singular title, and 2 or more uses the plural.
        val strAdultCounter = if (adultsValue < 2){
            Utils.getString(R.string.for_one_adult)
        } else {
            Utils.getString(R.string.for_many_adult)
        }
        binding.tvServiceAdultTitle.text = strAdultCounter

        val kidsValue = service?.currentKidsCount?: 0
        val kidsTotalCost = if (kidsValue == 0) (service?.pricePerKid?:0) else
            (service?.pricePerKid?:0) * kidsValue

        binding.tvServiceKidSubtitle.text = Utils.getString(
            R.string.common_price,
            Utils.formatCostToPriceString(kidsTotalCost))
        val strKidsCounter = if (kidsValue < 2){
            Utils.getString(R.string.for_one_child)
        } else {
            Utils.getString(R.string.for_many_child)
        }
        binding.tvTouristsChildsTitle.text = strKidsCounter

        // A "common" service shows its own cost. Any other type shows the price of every seat,
        // whatever the current counts are: 1000×2 adults + 500×1 kid = 2500.
        val totalServiceCost = if (service?.type == "common")
            service?.cost?:0 else
            (service?.pricePerAdult?:0) * (service?.maxAdultsCount?:0) +
                    (service?.pricePerKid?:0) * (service?.maxKidsCount?:0)
        binding.tvServiceAllSubtitle.text = Utils.getString(
            R.string.common_price,
            Utils.formatCostToPriceString(totalServiceCost))

    }

    /**
     * True only when both counts equal their maxima. A null current count never matches, because
     * the maximum falls back to 0.
     */
    fun isAllSelected(): Boolean = service?.currentAdultCount == (service?.maxAdultsCount ?: 0)
            && service?.currentKidsCount == (service?.maxKidsCount ?: 0)

    // Распределяем сервисы по необходимому обработчику
    fun switchService(data: ServiceExcludeData,
                      onNotEmpty: (ServiceExcludeData) -> Unit,
                      onEmpty: (ServiceExcludeData) -> Unit) {
        // Decides by the counts in service, not in data, and treats the row as empty only when
        // both are exactly 0.
        if (service?.currentAdultCount== 0 && service?.currentKidsCount == 0){
            onEmpty(data)
        } else onNotEmpty(data)
    }
}
