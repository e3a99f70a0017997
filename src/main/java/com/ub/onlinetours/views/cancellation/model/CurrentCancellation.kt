/*
 * Holds the state of one cancellation: type and isIconCancelServiceVisible are required, while the
 * booking item, string-resource text, cancelFreeDate and cancelAmount default to null when absent.
 */
package com.ub.onlinetours.views.cancellation.model

import androidx.annotation.StringRes
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem

data class CurrentCancellation(
    val type: CancellationType,
    val bookingItem: CancellationBookingItem.Cancel? = null,
    @StringRes
    val cancelText: Int? = null,
    val cancelFreeDate: String? = null,
    val cancelAmount: String? = null,
    val isIconCancelServiceVisible: Boolean
)
