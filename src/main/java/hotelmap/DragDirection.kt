package hotelmap

/**
 * The direction a gesture is judged to take inside a NestedScrollableHost: NONE until the move
 * clears the slop, then HORIZONTAL for the rest of the gesture.
 */
enum class DragDirection {
    NONE,
    HORIZONTAL
}
