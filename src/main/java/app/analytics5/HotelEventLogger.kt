package app.analytics5

import analytics.AnalyticsTracker

/**
 * Логгер событий отелей/туров.
 * Дополняет базовые параметры названием и id отеля, ценой тура и `eventContent`.
 */
class HotelEventLogger(
    val metricaEventBase: AnalyticsTracker
) {
    /** Базовые параметры + параметры отеля в одном payload'е.
     *  @param eventContent строковое описание контекста события. */
    fun reportHotelEvent(
        eventName: String,
        hotelName: String,
        hotelId: Int?,
        tourPrice: Int?,
        category: String,
        position: Int? = null,
        eventContent: String? = null
    ) {
        // Base params go in first, so a hotel key with the same name replaces the base value.
        val metricaEventParams = mutableMapOf<String, Any?>().apply {
            putAll(metricaEventBase.baseParams)
            put("hotelName", hotelName)
            put("hotelId", hotelId)
            // tourPrice and eventContent are left out when null, while hotelId is always put, even
            // as null.
            tourPrice?.let { put("tourPrice", it) }
            eventContent?.let { put("eventContent", it) }
        }
        metricaEventBase.trackTourEvent(eventName, metricaEventParams, category, position)
    }

    fun sendEventToursList(eventName: String, hotelName: String?, hotelId: Int?, tourPrice: Int?, category: String?) =
        reportHotelEvent(eventName, hotelName.orEmpty(), hotelId, tourPrice, category.orEmpty())
}
