package app.cancellation2

/**
 * What the flight block of an offer holds, as the API names it in the flights' "type".
 */
enum class FlightType(val value: String) {
    FLIGHT("flight"),
    NONE("none"),
    NOT_SPECIFIED("not_specified"),
    UNKNOWN("unknown"),
}
