/*
 * Wraps a bound function reference as a two-argument callback that forwards an exclude-service
 * toggle and its checked flag to the bound TouristsDetailsFragment.
 */
package com.ub.onlinetours.ui.booking

import com.ub.onlinetours.ui.booking.models.BookingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ExcludeServiceToggleReference(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<BookingViewModel.ExcludeServicesData.ServiceExcludeData, Boolean, Unit> {
    /**
     * The cast throws if the bound receiver is not that fragment.
     */
    override fun invoke(data: BookingViewModel.ExcludeServicesData.ServiceExcludeData, isChecked: Boolean) {
        (this.receiver as TouristsDetailsFragment).onToggleExcludeService(data, isChecked)
    }
}
