/*
 * Exposes its RvHotelPageAlertsBinding to the adapter and adds no state or behaviour of its own.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.databinding.RvHotelPageAlertsBinding

class TouristPassportFieldAlertViewHolder(
    val binding: RvHotelPageAlertsBinding
) : TouristPassportFieldViewHolder(binding.rootView)
