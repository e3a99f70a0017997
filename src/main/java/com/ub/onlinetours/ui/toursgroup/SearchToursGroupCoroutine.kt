/*
 * Starts a group tour search, one step after another: it creates the order on the IO dispatcher,
 * shows the tour screen, loads the summary and stores it in resultState, then starts actualization
 * and runs the search. Any exception shows an error and is logged.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ToursGroupPresenter.searchToursGroupCoroutine(offerIds: String, orderId: String, tourType: String) {
    try {
        val tourist = withContext(Dispatchers.IO) {
            createTouristCoroutine(this@searchToursGroupCoroutine, offerIds, orderId, tourType)
        }
        sendEventShowTourScreen(tourist.offer.groupId)
        // Shadows the orderId parameter, so the summary is loaded with the id returned with the
        // order.
        val orderId = tourist.order.id
        val groupId = tourist.offer.groupId
        val tourSummary = withContext(Dispatchers.IO) {
            groupTourInfoAsync(this@searchToursGroupCoroutine, orderId)
        }
        resultState = resultState.copy(isSearchEnded = false, orderId = orderId, summary = tourSummary, groupId = tourist.offer.groupId)
        withContext(Dispatchers.IO) {
            startActualizationAsync(this@searchToursGroupCoroutine, groupId)
        }
        // A null groupId already throws in startActualizationCoroutine and reaches the catch.
        search(groupId!!)
    } catch (e: Exception) {
        viewState.showError()
        LogUtils.e("ToursListPresenter", "Search start failed: ${e.message}", e)
    }
}
