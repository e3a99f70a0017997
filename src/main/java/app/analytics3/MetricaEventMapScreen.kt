package app.analytics3

/**
 * The analytics events of the results map, as the presenters receive them from the component
 * (HotelEventTracker).
 */
interface MetricaEventMapScreen {
    /** A hotel event of the map screens (e.g. VISIT_HOTEL_MAP_SCREEN) with the screen it came from. */
    fun trackEventHotel(hotelId: Int?, eventName: String?, hotelName: String?, entryPoint: String?)
}
