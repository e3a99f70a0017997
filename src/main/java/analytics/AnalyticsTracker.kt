/*
 * Builds parameter maps for analytics events and passes them to analyticsManager.trackEvent. Each
 * sender copies the empty baseParams and adds values read from the search state, the stored
 * preferences and the token. It then applies the caller's map last, so the caller's keys win.
 * sendEvent and trackTourEvent add trip and user fields, sendUserEvent adds only user fields, and
 * logEvent sends a bare name.
 */
package analytics

import app.analytics.AnalyticsManager
import app.prefs.PreferenceService
import app.prefs.SearchParametersStore

class AnalyticsTracker(
    private val preferenceService: PreferenceService,
    private val appFeature: SearchParametersStore,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * This empty map is the starting point for every sender, and each call takes a fresh mutable
     * copy, so no event's values leak into another.
     */
    val baseParams: Map<String, Any?> = emptyMap()

    // Основные методы отправки событий
    fun trackEvent(eventName: String) {
        // Goes through sendEvent with no extra values, so the event still carries the city, user
        // and tourType fields.
        sendEvent(eventName, mutableMapOf())
    }

    /**
     * Отправка события туров
     */
    fun trackTourEvent(
        eventName: String?,
        value: Map<String, Any?>,
        source: String?,
        cityId: Int? = null,
        withKids: Boolean = false
    ) {
        val eventParams = baseParams.toMutableMap().apply {
            // countryTravelName is added only for a positive arrival id, so a zero or negative id
            // leaves the key out.
            if (appFeature.getStateForTab(null).selectedArrivalIdForAnalytics > 0)
                put("countryTravelName", appFeature.getStateForTab(null).selectedArrivalIdForAnalytics)
            // An explicit cityId takes precedence over the departure id from the search state.
            put("city", cityId ?: appFeature.getStateForTab(null).selectedDepartureId)
            put("userAuth", getUserAuth())
            put("userId", preferenceService.getPreferences().getInt("PREF_USER_ID", 0))
            // Search, map and hotel-history sources report whether the ticket is included. Any
            // other source, including null, always reports "yes".
            put("tourType", when(source) {
                "from_search", "from_map", "from_hotel_history" -> getTicketIncluded()
                else -> "yes"
            })
            // Applied last, so a caller key such as city overrides the value set above.
            putAll(value)
        }

        val finalParams = if (withKids) {
            // The map plus operator lets the right side win, so kids, adults and kidsAgesRange
            // here replace any same keys passed in value.
            eventParams + baseParams.toMutableMap().apply {
                put("kids", appFeature.getStateForTab(null).tourists.children.size.toString())
                put("adults", appFeature.getStateForTab(null).tourists.adults.size.toString())

                // Собираем возраста детей
                val ageRange = appFeature.getStateForTab(null).tourists.children
                    .mapNotNull { it.age }
                    .filter { it >= 0 }
                    .let { ages ->
                        if (ages.isEmpty()) ""
                        else "${ages.min()}, ${ages.max()}"
                    }

                // The range is the minimum and maximum of the non-null, non-negative child ages.
                // Ages 3, null and 10 give "3, 10", a single age 5 gives "5, 5", and no valid ages
                // give an empty string.
                put("kidsAgesRange", ageRange)
            }
        } else {
            eventParams
        }

        // A null name returns here without sending anything, after the parameters have already
        // been built.
        analyticsManager.trackEvent(eventName ?: return, finalParams)
    }

    fun getTicketIncluded(): String {
        // The comparison is exact, so any other ticketType yields "no".
        return if (appFeature.getStateForTab(null).ticketType == "include") "yes" else "no"
    }

    /**
     * Базовый метод отправки событий
     */
    fun sendEvent(eventName: String?, value: Map<String, Any?>) {
        val eventParams = baseParams.toMutableMap().apply {
            if (appFeature.getStateForTab(null).selectedArrivalIdForAnalytics > 0 )
                put("countryTravelName", appFeature.getStateForTab(null).selectedArrivalIdForAnalytics)
            put("city", appFeature.getStateForTab(null).selectedDepartureId)
            put("userAuth", getUserAuth())
            put("userId", preferenceService.getPreferences().getInt("PREF_USER_ID", 0))
            put("tourType", getTicketIncluded())

            putAll(value)
        }

        analyticsManager.trackEvent(eventName ?: return, eventParams)
    }

    /**
     * Отправка пользовательских событий
     */
    fun sendUserEvent(eventName: String?, value: Map<String, Any?>) {
        // Adds only the user fields, with no city, country or tourType.
        val eventParams = baseParams.toMutableMap().apply {
            put("userAuth", getUserAuth())
            put("userId", preferenceService.getPreferences().getInt("PREF_USER_ID", 0))
            putAll(value)
        }

        analyticsManager.trackEvent(eventName ?: return, eventParams)
    }

    /**
     * Отправка события только по имени
     */
    fun logEvent(eventName: String) {
        // Skips parameter building entirely, so no user or trip fields are attached.
        analyticsManager.trackEvent(eventName)
    }

    fun sendEventNotValue(eventName: String) = logEvent(eventName)


    // Вспомогательные методы
    fun getUserAuth(): String {
        // A stored PREF_USER_AUTH string wins. Without it, the result is "1" when a non-empty
        // token exists and "0" otherwise.
        return preferenceService.getPreferences().getString("PREF_USER_AUTH", null)
            ?: if (preferenceService.getToken().isNullOrEmpty()) "0" else "1"
    }
}
