/*
 * Wraps a ServicesAdapter as a function that forwards a service to its listener's action, read at
 * call time; nothing happens while the listener or its action is null.
 */
package app.booking.adapter

import app.booking.adapters.ServiceSelectionListener
import com.ub.onlinetours.ui.booking.models.BookingViewModel

class ServiceToggleHandler(
    private val parent: ServicesAdapter,
    private val arity: Int,
) : Function1<BookingViewModel.ExcludeServicesData.ServiceExcludeData, Unit> {
    override fun invoke(service: BookingViewModel.ExcludeServicesData.ServiceExcludeData) {
        // arity 0 passes true; any other value passes false.
        when (arity) {
            0 -> (parent.listener as ServiceSelectionListener?)?.action?.invoke(service, true)
            else -> (parent.listener as ServiceSelectionListener?)?.action?.invoke(service, false)
        }
    }
}
