/*
 * Sends a favourites-screen event through the tracker's sendUserEvent, starting from a copy of its
 * baseParams. countryTravelName and eventContent are set only when non-null, so a null argument
 * leaves any matching base entry untouched.
 */
package com.ub.onlinetours.di.manager.metrica.favoritesscreen

import metrica.MetricaEventFavoritesScreen

import analytics.AnalyticsTracker

class MetricaEventFavoritesScreenImpl(val metricaEventBase: AnalyticsTracker) : MetricaEventFavoritesScreen {

    override fun sendEventFavoritesScreen(countryTravelName: Int?, eventContent: Int?, eventName: String) =
        metricaEventBase.sendUserEvent(
            eventName,
            metricaEventBase.baseParams.toMutableMap().apply {
                countryTravelName?.let { this["countryTravelName"] = it }
                eventContent?.let { this["eventContent"] = it }
            })
}
