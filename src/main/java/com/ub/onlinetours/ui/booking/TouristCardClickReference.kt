/*
 * Wraps a bound function reference as a three-argument callback that passes a tapped tourist card
 * and its two indices to the bound TouristsDetailsFragment.
 */
package com.ub.onlinetours.ui.booking

import com.ub.onlinetours.ui.booking.models.BookingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class TouristCardClickReference(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function3<BookingViewModel.TouristDataItem, Int, Int, Unit> {
    /**
     * Both indices are passed through unchanged and in the same order.
     */
    override fun invoke(item: BookingViewModel.TouristDataItem, firstIndex: Int, secondIndex: Int) {
        (this.receiver as TouristsDetailsFragment).onClickTouristCard(item, firstIndex, secondIndex)
    }
}
