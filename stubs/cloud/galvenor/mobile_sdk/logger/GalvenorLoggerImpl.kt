// Stand-in for the Galvenor SDK's logger (cloud.galvenor.*, not served by any registry).
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

object GalvenorLoggerImpl {
    @JvmStatic
    fun d(owner: Any, message: String) {
        Log.d("Galvenor", owner.javaClass.simpleName + ": " + message)
    }
}
