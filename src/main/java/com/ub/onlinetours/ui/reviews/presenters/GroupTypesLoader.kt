/*
 * Loads group types from the review repository and opens them in the view, using an empty list
 * when the payload or its types are missing.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.utils.LogUtils

class GroupTypesLoader(
    private val presenter: AddReviewPresenter
) {
    suspend fun load() {
        presenter.reviewsRepository.getGroupTypes()
            .onSuccess { response ->
                val types = response.payload?.types ?: emptyList()
                presenter.viewState.openGroupTypes(types)
            }
            .onFailure { e ->
                if (e is Exception) {
                    LogUtils.e("error", e.message, e)
                }
            }
    }
}
