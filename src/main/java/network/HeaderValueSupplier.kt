/*
 * Computes header values for ApiServiceProvider's lazies: kind 0 builds the User-Agent from the
 * app label, the OS release and the device model, and any other kind returns the secure Android
 * ID, with null mapped to an empty string.
 */
package network

import android.os.Build
import android.provider.Settings

class HeaderValueSupplier(
    val provider: ApiServiceProvider,
    val kind: Int,
) : () -> String {
    override fun invoke(): String =
        when (kind) {
            0 -> {
                val appContext = provider.appContext
                val appLabel =
                    if (appContext.applicationInfo.labelRes == 0) {
                        appContext.applicationInfo.nonLocalizedLabel.toString()
                    } else {
                        appContext.getString(appContext.applicationInfo.labelRes)
                    }
                // The result has the shape "Label/version; Android: release; Model:model;
                // okhttp/version", with no space after "Model:".
                buildString {
                    append(appLabel)
                    append("/2.48.2")
                    append("; Android: ").append(Build.VERSION.RELEASE)
                    append("; Model:").append(Build.MODEL)
                    append("; okhttp/4.12.0")
                }
            }
            else -> Settings.Secure.getString(
                provider.appContext.contentResolver,
                Settings.Secure.ANDROID_ID,
            ).orEmpty()
        }
}
