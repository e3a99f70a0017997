package com.ub.onlinetours.views.cancellation.model

// PENDING(P07): import app.order.cancellation.CancelOptionType

import android.annotation.SuppressLint
import android.os.Parcelable

// PENDING(P07): import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem

import kotlinx.parcelize.Parcelize

/**
 * The presenter reads this option from saved state: type picks the result state, and
 * cancellationBookingItem seeds the initial list.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CancelOptionModel(
    // PENDING(P07): val type: CancelOptionType,
    val freeCancelDate: String,
    val cancellationConditionsItem: List<CancellationConditionsItem>,
    // PENDING(P07): val cancellationBookingItem: List<CancellationBookingItem>,
    val cancellationService: CurrentCancellationService?
) : Parcelable
