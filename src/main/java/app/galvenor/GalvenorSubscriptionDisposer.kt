/*
 * Logs the received string, then disposes the matching Galvenor subscription: kind 0 treats it as
 * a device UUID, and any other kind as a push token.
 */
package app.galvenor

import cloud.galvenor.mobile_sdk.Galvenor
import com.ub.utils.LogUtils

class GalvenorSubscriptionDisposer(
    val galvenor: Galvenor,
    val kind: Int
) : (String?) -> Unit {
    override fun invoke(key: String?) {
        when (kind) {
            0 -> {
                // A null key throws here, whereas the push-token branch logs it and skips
                // disposal.
                val uuid = key!!
                LogUtils.d("MIND_BOX_TAG", "uuid = $uuid")
                galvenor.disposeDeviceUuidSubscription(uuid)
            }
            else -> {
                LogUtils.d("MIND_BOX_TAG", "token = $key")
                key?.let(galvenor::disposePushTokenSubscription)
            }
        }
    }
}
