package analytics3

/**
 * The analytics events of the tour and hotel screens, as the presenters receive them from the
 * component; HotelAnalytics is the implementation.
 */
interface MetricaEventTourScreen
