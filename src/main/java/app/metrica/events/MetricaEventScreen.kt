package app.metrica.events

/**
 * The analytics events of one screen, as the presenters receive them from the component; the
 * wrapper around the shared tracker (MetricaEventWrapper) is the one implementation.
 */
interface MetricaEventScreen
