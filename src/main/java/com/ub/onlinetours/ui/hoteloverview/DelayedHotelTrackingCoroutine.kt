/*
 * Waits one second, then logs a hotel view using the fragment's id and entry point, plus name and
 * stars when its model exists.
 */
package com.ub.onlinetours.ui.hoteloverview

import kotlinx.coroutines.delay
import tracking.BundleUtils

class DelayedHotelTrackingCoroutine(private val fragment: HotelOverviewFragment) {
    suspend operator fun invoke() {
        delay(1000L)
        BundleUtils.logHotelView(
            fragment,
            fragment.hotelId,
            fragment.model?.hotelName,
            fragment.hotelEntryPointType,
            fragment.model?.starsCount
        )
    }
}
