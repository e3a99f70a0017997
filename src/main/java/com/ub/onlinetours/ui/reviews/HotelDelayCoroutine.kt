/*
 * Waits one second, then sends the host fragment's hotel id, name, entry point type and star count
 * through BundleUtils.sendHotelInfo.
 */
package com.ub.onlinetours.ui.reviews

import bundles.BundleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HotelDelayCoroutine(private val host: ReviewsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        // These are read after the delay, so the values sent are the ones the fragment holds when
        // the second ends.
        val hotelId = host.hotelId
        val hotelName = host.hotelName
        val hotelEntryPointType = host.hotelEntryPointType
        val starsCount = host.starsCount
        BundleUtils.sendHotelInfo(host, hotelId, hotelName, hotelEntryPointType, starsCount)
    }
}
