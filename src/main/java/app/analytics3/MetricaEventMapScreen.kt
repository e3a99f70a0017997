package app.analytics3

/**
 * The analytics events of the results map, as the presenters receive them from the component
 * (HotelEventTracker).
 */
interface MetricaEventMapScreen
