package metrica

/**
 * The favourites screens' analytics events.
 */
interface MetricaEventFavoritesScreen {
    fun sendEventFavoritesScreen(countryTravelName: Int?, eventContent: Int?, eventName: String)
}
