/*
 * Builds a CalreRio from a hotel's cheapest offer and the search's ticket flag, and hands out its
 * serializer.
 */
package calrerio

import com.ub.onlinetours.di.services.api.models.response.HotelDataModel
import com.ub.onlinetours.di.services.api.models.response.SearchStatusModel
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import kotlinx.serialization.KSerializer

object CalreRioFactory {
    fun createCalreRio(hotelCheapest: HotelDataModel?, searchParams: SearchStatusModel): CalreRio? {
        // Yields null unless the hotel, its cheapest offer and that offer's price are all present.
        return if (hotelCheapest != null && hotelCheapest.cheapestOffer != null && hotelCheapest.cheapestOffer.price != null) {
            // Transport type is "flight" only when includeTickets is exactly true; false or null
            // both give "none".
            CalreRio(
                hotelCheapest.cheapestOffer.price.total,
                if (searchParams.includeTickets == true) "flight" else "none",
                hotelCheapest.cheapestOffer.duration,
                hotelCheapest.cheapestOffer.price.availableDiscount,
                hotelCheapest.cheapestOffer.price.withDiscount,
            )
        } else {
            null
        }
    }

    /**
     * Exposes the serializer of CalreRio (the one its @Serializable generates).
     */
    fun serializer(): KSerializer<CalreRio> {
        return CalreRio.serializer()
    }
}
