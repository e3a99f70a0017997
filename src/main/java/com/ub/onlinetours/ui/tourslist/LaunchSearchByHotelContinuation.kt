/*
 * Starts the hotel search in a child coroutine of the given scope and returns its awaited
 * response.
 */
package com.ub.onlinetours.ui.tourslist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LaunchSearchByHotelContinuation(private val presenter: ToursListPresenter) {
    suspend operator fun CoroutineScope.invoke() =
        async { StartSearchByHotelContinuation(presenter).invoke() }.await()
}
