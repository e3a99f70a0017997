package com.ub.onlinetours.utils.galvenor

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.logger.GalvenorLoggerImpl

import com.ub.utils.LogUtils

/**
 * Logs the received id and disposes the matching Galvenor subscription:
 * the device uuid one for [classId] 0, the push token one otherwise.
 */
class SubscriptionDisposer(
    private val galvenor: Galvenor,
    private val classId: Int
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        when (classId) {
            0 -> {
                // For classId 0 a null value throws NullPointerException here, before anything is
                // logged or removed.
                val uuid = value!!
                LogUtils.d("MIND_BOX_TAG", "uuid = $uuid")
                GalvenorLoggerImpl.d(galvenor, "disposeDeviceUuidSubscription")
                Galvenor.deviceUuidCallbacks.remove(uuid)
            }
            else -> {
                LogUtils.d("MIND_BOX_TAG", "token = $value")
                // A null token is still logged above, but then nothing is removed.
                value?.let { token ->
                    GalvenorLoggerImpl.d(galvenor, "disposePushTokenSubscription")
                    Galvenor.tokenCallbacks.remove(token)
                }
            }
        }
    }

}
