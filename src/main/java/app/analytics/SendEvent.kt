package app.analytics

/** Reports the event [eventName] with no parameters. */
fun AnalyticsManager.sendEvent(eventName: String) = trackEvent(eventName)
