/*
 * Bundles what the cancellation screen needs for one booking: the option type, the
 * free-cancellation date, the condition and booking rows, and an optional summary of the current
 * service. All of it is parcelable, so it can be written to a Parcel.
 */
package com.ub.onlinetours.views.cancellation.model

import com.ub.onlinetours.views.cancellation.model.CancellationType as CancelOptionType

import android.annotation.SuppressLint
import android.os.Parcelable

import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CancelOptionModel(
    val type: CancelOptionType,
    val freeCancelDate: String,
    val cancellationConditionsItem: List<CancellationConditionsItem>,
    val cancellationBookingItem: List<CancellationBookingItem>,
    val cancellationService: CurrentCancellationService?
) : Parcelable
