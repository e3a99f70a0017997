package favorites

/**
 * The row kinds of the favourites lists; viewType is the adapter's view type of each.
 */
enum class ItemType(val viewType: Int) {
    EMPTY(1),
    NOT_AUTH(2),
    ERROR(3),
    LOADING(4),
    GROUP(5),
    DETAILS(6),
    SUBSCRIBE_NOTIFICATION(7),
}
