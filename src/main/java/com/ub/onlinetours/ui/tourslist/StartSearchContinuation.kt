/*
 * Runs one search start for the tours list. It optionally loads room types, starts a hotel search,
 * loads contacts when no email is known, then hands the search id to polling. The steps run in
 * that order, and each one writes into the presenter's resultState.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

private class StartSearchContinuation(
    private val skipResults: Boolean,
    private val presenter: ToursListPresenter,
    private val isNewSearch: Boolean
) {
    suspend operator fun invoke() {
        try {
            var rtList: List<Any>? = null
            // With skipResults true, roomTypesList is left as it was.
            if (!skipResults) {
                rtList = withContext(Dispatchers.IO) {
                    LaunchContactsAndAwaitContinuation(presenter).run { invoke() }
                }
                presenter.resultState = presenter.resultState.copy(
                    roomTypesList = rtList ?: emptyList()
                )
            }

            val searchResponse = withContext(Dispatchers.IO) {
                LaunchSearchByHotelContinuation(presenter).run { invoke() }
            }
            // A null response or id throws here; the generic catch logs it and polling never
            // starts.
            presenter.resultState = presenter.resultState.copy(
                isSearchEnded = false,
                searchId = searchResponse?.id!!
            )

            // Contacts are only loaded when no email is known yet
            if (presenter.email.isNullOrEmpty()) {
                val contacts = presenter.loadContacts()
                presenter.email = contacts?.email ?: ""
                presenter.resultState = presenter.resultState.copy(
                    emailUsers = presenter.email
                )
            }

            presenter.pollSearch(searchResponse.id, isNewSearch)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e("ToursListPresenter", "Search start failed: ${e.message}", e)
        }
    }
}
