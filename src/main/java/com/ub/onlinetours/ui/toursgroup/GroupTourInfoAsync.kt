/*
 * Fetches group tour info for orderId in a child async coroutine that is awaited at once.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.groupTourInfoAsync(
    presenter: ToursGroupPresenter,
    orderId: String
) = async {
    groupTourInfoCoroutine(presenter, orderId)
}.await()
