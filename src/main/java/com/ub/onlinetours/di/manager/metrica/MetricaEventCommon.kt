/*
 * Holds an analytics manager for common events and declares no methods.
 */
package com.ub.onlinetours.di.manager.metrica

import com.ub.onlinetours.di.manager.analytics.AnalyticsManagerImpl

class MetricaEventCommon(val analyticsManager: AnalyticsManagerImpl)
