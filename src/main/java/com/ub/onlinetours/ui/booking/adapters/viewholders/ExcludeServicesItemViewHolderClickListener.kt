/*
 * Handles taps on the four counter buttons of an excluded-service row. Each instance is bound to
 * one button by classId and changes the ServiceExcludeData in place. It then has the holder redraw
 * the counter text, price subtitles and button icons, and sets data.checked and the switch from
 * isAllSelected. Finally it passes the service to onEmpty or onNotEmpty through switchService. A
 * tap that would take a count below 0 or above its maximum does nothing.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData

class ExcludeServicesItemViewHolderClickListener(
        private val data: ServiceExcludeData,
        private val holder: ExcludeServicesItemViewHolder,
        private val onNotEmpty: (ServiceExcludeData) -> Unit,
        private val onEmpty: (ServiceExcludeData) -> Unit,
        private val classId: Int // идентификатор нажатой кнопки
) : View.OnClickListener {

        override fun onClick(clickedView: View?) {
            // Ids 0, 1 and 2 select adult minus, adult plus and kids minus. Any other id falls
            // through to the kids-plus branch.
            when (classId) {
                // A null count reads as 0 here, so a tap on minus leaves it unchanged.
                BUTTON_ID_ADULT_MINUS ->
                    if (data.currentAdultCount?:0 > 0) {
                        // The redraw calls below read holder.service, so they show this change
                        // only when holder.service is this same data object.
                        data.currentAdultCount = data.currentAdultCount?.minus(1)
                        holder.binding.tvServiceAdultsCount.text =
                            (data.currentAdultCount).toString()
                        holder.configurePriceSubtitles()
                        holder.configureButtons()
                        data.checked = holder.isAllSelected()
                        holder.binding.scServiceSwitch.setChecked(holder.isAllSelected())
                        holder.switchService(data, onNotEmpty, onEmpty)
                    }
                BUTTON_ID_ADULT_PLUS ->
                    if (data.currentAdultCount?:0 < data.maxAdultsCount?:0 ) {
                        // With a maximum of 2 and a count of 1, a tap sets 2 and greys the plus
                        // icon. If the kids are also at their maximum, it turns the switch on.
                        data.currentAdultCount = data.currentAdultCount?.plus(1)
                        holder.binding.tvServiceAdultsCount.text =
                            (data.currentAdultCount).toString()
                        holder.configurePriceSubtitles()
                        holder.configureButtons()
                        data.checked = holder.isAllSelected()
                        holder.binding.scServiceSwitch.setChecked(holder.isAllSelected())
                        holder.switchService(data, onNotEmpty, onEmpty)
                    }
                BUTTON_ID_KIDS_MINUS  ->
                    if (data.currentKidsCount?:0 > 0) {
                        data.currentKidsCount = data.currentKidsCount?.minus(1)
                        holder.binding.tvServiceChildCount.text =
                            (data.currentKidsCount).toString()
                        data.checked = holder.isAllSelected()
                        holder.binding.scServiceSwitch.setChecked(holder.isAllSelected())
                        holder.configurePriceSubtitles()
                        holder.configureButtons()
                        holder.switchService(data, onNotEmpty, onEmpty)
                        }
                else ->
                    if (data.currentKidsCount?:0 < data.maxKidsCount?:0 ){
                            data.currentKidsCount = data.currentKidsCount?.plus(1)
                            holder.binding.tvServiceChildCount.text =
                                (data.currentKidsCount).toString()
                            holder.configurePriceSubtitles()
                            data.checked = holder.isAllSelected()
                            holder.configureButtons()
                            holder.binding.scServiceSwitch.setChecked(holder.isAllSelected())
                            holder.switchService(data, onNotEmpty, onEmpty)
                    }
            }
        }

        /**
         * Only three ids are named. Kids plus is whatever other id the caller passes.
         */
        companion object {
            private const val BUTTON_ID_ADULT_MINUS = 0
            private const val BUTTON_ID_ADULT_PLUS = 1
            private const val BUTTON_ID_KIDS_MINUS = 2
        }
}
