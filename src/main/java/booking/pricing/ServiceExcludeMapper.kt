/*
 * Converts tour services from an overview response into booking exclude-service entries in one
 * pass and keeps their order. Absent fields fall back to 0, an empty string or false, so no nulls
 * from the response reach the entries.
 */
package booking.pricing

import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** Maps tour services to booking exclude-service entries, keeping each one's list index. */
object ServiceExcludeMapper {

    fun toExcludeServices(
        services: ArrayList<TourOverviewResponse.Service>,
    ): ArrayList<BookingViewModel.ExcludeServicesData.ServiceExcludeData> =
        services.mapIndexedTo(ArrayList()) { index, service ->
            BookingViewModel.ExcludeServicesData.ServiceExcludeData(
                id = service.id ?: 0,
                position = index,
                title = service.name ?: "",
                cost = service.cost ?: 0,
                description = service.description ?: "",
                included = service.included == true,
                available = service.available ?: false,
                locked = service.locked ?: false,
                originalKey = service.originalKey ?: "",
                pricePerAdult = service.pricePerAdult ?: 0,
                pricePerKid = service.pricePerKid ?: 0,
                maxAdultsCount = service.maxAdultsCount ?: 0,
                maxKidsCount = service.maxKidsCount ?: 0,
                currentAdultCount = service.currentAdultCount ?: 0,
                currentKidsCount = service.currentKidsCount ?: 0,
                type = service.type ?: "",
                checked = false,
            )
        }
}
