/*
 * Immutable value holding one cancellation choice: its type, an optional booking item, an optional
 * string resource with optional free-date and amount texts, and an icon flag.
 */
package app.order.cancellation

import androidx.annotation.StringRes
import com.ub.onlinetours.views.cancellation.model.CancellationType as CancelOptionType
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem

data class CurrentCancellation(
    val type: CancelOptionType,
    val bookingItem: CancellationBookingItem.Cancel? = null,
    @StringRes val cancelText: Int? = null,
    val cancelFreeDate: String? = null,
    val cancelAmount: String? = null,
    val isIconCancelServiceVisible: Boolean,
)
