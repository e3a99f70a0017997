/*
 * Implements MetricaEventMainScreen through injection, exposing the tracker as a public property
 * and keeping the search parameters store private.
 */
package com.ub.onlinetours.di.manager.metrica.mainscreen

import analytics.AnalyticsTracker
import app.prefs.SearchParametersStore
import javax.inject.Inject
import metrica.MetricaEventMainScreen

class MetricaEventMainScreenImpl @Inject constructor(
    val metricaEventBase: AnalyticsTracker,
    private val appFeature: SearchParametersStore,
) : MetricaEventMainScreen
