package analytics

import app.analytics.AnalyticsManager

/**
 * Holds an analyticsManager but declares no members for callers.
 */
internal class AnalyticsBridge(private val analyticsManager: AnalyticsManager) {

}
