package analytics

import app.analytics.AnalyticsManager

/**
 * Hands the shared analyticsManager to the handlers that report common events.
 */
class AnalyticsBridge(val analyticsManager: AnalyticsManager) {

    fun sendEvent(eventName: String) = analyticsManager.trackEvent(eventName)
}
