package host

/**
 * What a payment-variant row hands its taps to: the booking list's header row that owns the variants list
 * (BookingHeaderHolder builds it from itself; PaymentOptionClickListener casts [holder] back).
 */
class BookingAdapterHost(val holder: Any)
