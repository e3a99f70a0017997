package app.digest

import android.os.Handler
import android.os.Looper
import app.tracking.FragmentClickListener
import java.security.MessageDigest
import java.util.HashSet
import y1.g_2

class ConfigLookup : g_2 {
    constructor() {
        // Created and discarded; nothing keeps a reference to them.
        Handler(Looper.getMainLooper())
        HashSet<Any?>()
    }

    constructor(i: Int)

    override fun a(
        path: ByteArray,
        value: Any?,
        messageDigest: MessageDigest,
    ) {
    }

    companion object {
        /**
         * Finds the login type whose name matches, ignoring case.
         *
         * @param name the name to look up
         * @return the matching login type, or [LoginType.PHONE] if none matches
         */
        @JvmStatic
        fun findByName(name: String): LoginType {
            // The comparison ignores case, and the first matching entry wins.
            val match = LoginType.entries.firstOrNull { hostname -> hostname.name.equals(name, ignoreCase = true) }
            // An unknown or empty name yields PHONE, never null, so callers cannot tell a miss
            // from a real PHONE match.
            return match ?: LoginType.PHONE
        }

        /**
         * Returns the value of the entry with the given type.
         *
         * @param type the type to look up
         * @return the value if present, null otherwise
         */
        @JvmStatic
        fun findValueByType(type: String): Float? {
            // Unlike findByName, this match is exact and case-sensitive. A miss returns null.
            val match = FragmentClickListener.entries.firstOrNull { doh -> doh.type == type }
            return match?.value
        }
    }
}
