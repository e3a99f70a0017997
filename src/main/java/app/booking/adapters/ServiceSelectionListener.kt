package app.booking.adapters

import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** What the excludable services list does when a service is taken (true) or dropped (false). */
class ServiceSelectionListener(val action: (BookingViewModel.ExcludeServicesData.ServiceExcludeData, Boolean) -> Unit)
