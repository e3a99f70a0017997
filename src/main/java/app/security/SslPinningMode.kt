package app.security

/**
 * The debug setting for certificate pinning, stored as its value under PREF_SSL_PINNING_MODE.
 */
enum class SslPinningMode(val value: Int) {
    ENABLED(0),
    DISABLED(1),
    NO_CERTIFICATES(2),
}
