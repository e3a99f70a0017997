/*
 * Builds analytics event parameter maps and hands them to analyticsManager.sendEvent. Each send
 * method copies eventValues, adds shared context read at call time from appFeature.state and
 * preferenceService, then merges the caller's map with +, so caller keys override the shared ones.
 * The class changes no state of its own.
 */
package com.ub.onlinetours.di.manager.metrica

import com.ub.onlinetours.di.manager.analytics.AnalyticsManagerImpl
import com.ub.onlinetours.di.services.AppFeature
import com.ub.onlinetours.di.services.PreferenceService

@Suppress("UNUSED")
class MetricaEventBase(val preferenceService: PreferenceService, val appFeature: AppFeature, val analyticsManager: AnalyticsManagerImpl) {

    /**
     * Assigned once to an empty map, so each toMutableMap copy starts empty.
     */
    val eventValues: Map<String, Any?> = emptyMap()

    internal fun sendEvent(eventName: String, value: Map<String, Any?> = mutableMapOf()) {
        analyticsManager.sendEvent(eventName, eventValues.toMutableMap().apply {

            // countryTravelName is added only for ids above zero, while city is always written.
            appFeature.state.selectedArrivalIdForAnalytics.takeIf { it > 0 }?.let {
                this["countryTravelName"] = it
            }

            this["city"] = appFeature.state.selectedDepartureId
            this["userAuth"] = userAuth()
            this["userId"] = preferenceService.prefs.getInt("PREF_USER_ID", 0)
            this["tourType"] = tourType

        } + value)
    }

    /**
     * Is "yes" only when ticketType equals "include"; any other value, null included, gives "no".
     */
    val tourType: String
        get() {
            val ticketType = appFeature.state.ticketType
            return if (ticketType == "include") "yes" else "no"
        }

    /**
     * withKids appends tourist counts after value, so those keys override matching caller keys.
     */
    internal fun sendEventHotelEntryPoint(
        eventName: String,
        value: Map<String, Any?>,
        source: String?,
        cityId: Int? = null,
        withKids: Boolean = false
    ) {
        analyticsManager.sendEvent(eventName, eventValues.toMutableMap().apply {

            appFeature.state.selectedArrivalIdForAnalytics.takeIf { it > 0 }?.let {
                this["countryTravelName"] = it
            }

            // A given cityId replaces the departure id stored in app state.
            this["city"] = cityId ?: appFeature.state.selectedDepartureId
            this["userAuth"] = userAuth()
            this["userId"] = preferenceService.prefs.getInt("PREF_USER_ID", 0)

            // Only search and map entry points report the selected ticket type
            this["tourType"] =
                if (source == "from_search" || source == "from_map") tourType else "yes"

        } + value + if (withKids) eventValues.toMutableMap().apply {
            this["kids"] = appFeature.state.tourists.children.size.toString()
            this["adults"] = appFeature.state.tourists.adults.size.toString()
            // Null and negative ages are dropped before min and max are taken: ages 5, null, 12
            // and -1 give "5, 12", and no usable ages give "". The kids count still includes
            // children whose age is missing.
            this["kidsAgesRange"] = appFeature.state.tourists.children
                .mapNotNull { it.age }
                .filter { it >= 0 }
                .let { kidsAge ->
                    if (kidsAge.isEmpty()) "" else "${kidsAge.minOrNull()!!}, ${kidsAge.maxOrNull()!!}"
                }
        } else mapOf())
    }

    /**
     * A stored PREF_USER_AUTH string wins; without one, a non-empty token gives "1" and otherwise
     * "0".
     */
    fun userAuth(): String {
        return preferenceService.prefs.getString("PREF_USER_AUTH", null)
            ?: if (preferenceService.token.isNullOrEmpty()) "0" else "1"
    }

    /**
     * Sends only userAuth and userId with the caller's values, leaving out city, country and
     * tourType.
     */
    internal fun sendEventMinValue(eventName: String, value: Map<String, Any?>) {
        analyticsManager.sendEvent(eventName, eventValues.toMutableMap().apply {
            this["userAuth"] = userAuth()
            this["userId"] = preferenceService.prefs.getInt("PREF_USER_ID", 0)
        } + value)
    }

    /**
     * Sends the event with an empty parameter map.
     */
    internal fun sendEventNotValue(eventName: String) {
        analyticsManager.sendEvent(eventName, emptyMap())
    }
}
