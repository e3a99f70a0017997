package com.ub.onlinetours.di.manager.metrica.favoritesscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase

class MetricaEventFavoritesScreenImpl(val metricaEventBase: MetricaEventBase) {

    /**
     * Null arguments are left out rather than sent. Goes through sendEventMinValue, so no city or
     * tourType is added.
     */
    fun sendEventFavoritesScreen(countryTravelName: Int?, eventContent: Int?, eventName: String) =
        metricaEventBase.sendEventMinValue(
            eventName,
            metricaEventBase.eventValues.toMutableMap().apply {
                countryTravelName?.let { this["countryTravelName"] = it }
                eventContent?.let { this["eventContent"] = it }
            })
}
