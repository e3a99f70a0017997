package app.analytics

/**
 * Sends one analytics event with its parameters to every analytics service; AnalyticsTracker is the app's one.
 */
interface AnalyticsManager {
    fun trackEvent(eventName: String, params: Map<String, Any?> = emptyMap())
}
