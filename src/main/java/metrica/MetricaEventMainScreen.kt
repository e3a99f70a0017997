package metrica

/**
 * The analytics events of the home screen, as its presenter receives them from the component
 * (MetricaEventMainScreenImpl).
 */
interface MetricaEventMainScreen
