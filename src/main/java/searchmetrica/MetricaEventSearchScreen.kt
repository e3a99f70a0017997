package searchmetrica

/**
 * The analytics events of the search screen and its search dialog, as the presenters receive them
 * from the component (MetricaEventSearchScreenImpl).
 */
interface MetricaEventSearchScreen {
    val metricaEventBase: analytics.AnalyticsTracker
}
