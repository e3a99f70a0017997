/*
 * Exposes an AnalyticsTracker as a MetricaEventScreen without adding members.
 */
package app.metrica.events

import analytics.AnalyticsTracker

class MetricaEventWrapper(val metricaEventBase: AnalyticsTracker) : MetricaEventScreen
