/*
 * Exposes build-version flags. The four extension-version fields are computed once, when the
 * object initializes, through PresenterFactory.extensions. Each is looked up only on SDK 30 or
 * later and is 0 otherwise. isAtLeastS combines the numeric SDK level with a codename check for
 * pre-release builds.
 */
package app.build

import android.os.Build

/**
 * Static utility methods related to build information.
 */
object BuildInfo {

    /**
     * Each of these four fields is fixed at object initialization. Below SDK 30 the lookup never
     * runs, so the field stays 0.
     */
    @JvmField
    val sdkR = if (Build.VERSION.SDK_INT >= 30) PresenterFactory.extensions.version(30) else 0
    @JvmField
    val sdkS = if (Build.VERSION.SDK_INT >= 30) PresenterFactory.extensions.version(SDK_INT_S) else 0
    @JvmField
    val sdkTiramisu =
        if (Build.VERSION.SDK_INT >= 30) PresenterFactory.extensions.version(SDK_INT_TIRAMISU) else 0
    @JvmField
    val sdkAdServices =
        if (Build.VERSION.SDK_INT >= 30) PresenterFactory.extensions.version(SDK_INT_AD_SERVICES) else 0

    // Ids passed to the extension version lookup.
    private const val SDK_INT_S = 31

    private const val SDK_INT_TIRAMISU = 33

    private const val SDK_INT_AD_SERVICES = 1000000

    /** Whether a pre-release build codename is at or past the given codename. */
    @JvmStatic
    fun isCodenameAtLeast(
        codename: String,
        buildCodename: String
    ): Boolean {
        // Release builds report "REL", which never counts as a pre-release codename. Otherwise
        // both codenames are compared case-insensitively and lexicographically. For example,
        // "Tiramisu" against "S" compares 'T' with 'S' and gives true.
        val result = "REL" != buildCodename &&
                buildCodename.uppercase().compareTo(
                    codename.uppercase()
                ) >= 0
        return result
    }

    @JvmStatic
    val isAtLeastS: Boolean
        get() {
            // SDK 31 or higher qualifies directly. An SDK 30 device qualifies only when its
            // codename sorts at or after "S".
            val result = Build.VERSION.SDK_INT >= 31 ||
                    (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME))
            return result
        }
}
