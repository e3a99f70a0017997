/*
 * Runs createGroupTourOrder as a child async coroutine of the receiver scope and suspends until
 * its result returns.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.createTouristCoroutine(
    presenter: ToursGroupPresenter,
    offerIds: String,
    orderId: String,
    tourType: String
) = async {
    createGroupTourOrder(presenter, offerIds, orderId, tourType)
}.await()
