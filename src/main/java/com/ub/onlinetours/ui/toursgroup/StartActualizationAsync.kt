/*
 * Starts actualization for the given id in a child async coroutine that is awaited at once; the
 * caller passes a group id.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.startActualizationAsync(
    presenter: ToursGroupPresenter,
    offerIds: String?
) = async {
    startActualizationCoroutine(presenter, offerIds)
}.await()
