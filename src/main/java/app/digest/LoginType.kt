package app.digest

/**
 * How the user signs in or which contact is added, changed or merged: its [value] is the otp_type the API takes.
 */
enum class LoginType(val value: String) {
    PHONE("phone"),
    EMAIL("email");

    companion object lookup {
        /** The type named [name] (any case), PHONE when none matches. */
        @JvmStatic
        fun findByName(name: String?): LoginType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: PHONE

        @JvmStatic
        fun with(name: String?): LoginType = findByName(name)

        @JvmStatic
        fun fromString(name: String?): LoginType = findByName(name)
    }
}
