package analytics

import app.analytics.AnalyticsManager

/**
 * Hands the shared analyticsManager to the handlers that report common events.
 */
class AnalyticsBridge(val analyticsManager: AnalyticsManager) {
    /** The same manager, under the name the profile and miles screens report through. */
    val reporter: AnalyticsManager get() = analyticsManager

    fun sendEvent(eventName: String) = analyticsManager.trackEvent(eventName)
}
