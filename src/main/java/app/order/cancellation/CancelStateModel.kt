package app.order.cancellation

/** The cancellation sheet's button: before the request, while it runs, and the request's outcome. */
enum class CancelStateModel {
    DEFAULT,
    LOADING,
    SUCCESS,
    NON_REFUNDABLE,
    ERROR,
}
