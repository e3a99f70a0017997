package analytics2

/**
 * The analytics events of the hotel photo gallery, as its presenter receives them from the
 * component (HotelEventTracker).
 */
interface MetricaEventGalleryScreen {
    fun trackHotelEvent(
        eventType: String?,
        hotelId: Int?,
        hotelName: String?,
        fromPage: String?,
        eventContent: String? = null
    )
}
