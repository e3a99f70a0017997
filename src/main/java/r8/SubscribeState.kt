package r8

/** The subscriptions list's state: loading, failed before any row came (the error row), or loaded (Data). */
sealed class BookingHandler

object LoadingState : BookingHandler()

object DepartureLoadingState : BookingHandler()
