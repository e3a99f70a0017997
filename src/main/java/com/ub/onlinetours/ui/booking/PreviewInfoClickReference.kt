/*
 * Wraps a bound function reference as a one-argument callback that passes a tapped preview info
 * item to the bound TouristsDetailsFragment.
 */
package com.ub.onlinetours.ui.booking

import com.ub.onlinetours.ui.booking.models.BookingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class PreviewInfoClickReference(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<BookingViewModel.PreviewInfoItem, Unit> {
    /**
     * The receiver must be that fragment, or the cast throws.
     */
    override fun invoke(item: BookingViewModel.PreviewInfoItem) {
        (this.receiver as TouristsDetailsFragment).onClickPreviewInfo(item)
    }
}
