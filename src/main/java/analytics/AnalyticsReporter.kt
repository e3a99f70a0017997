package analytics

import app.analytics.AnalyticsManager

/**
 * Hands the shared analyticsManager to the handlers that report click events.
 */
class AnalyticsReporter(
    val analyticsManager: AnalyticsManager
) {

}
