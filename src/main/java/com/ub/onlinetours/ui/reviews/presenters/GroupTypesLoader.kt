package com.ub.onlinetours.ui.reviews.presenters

import com.ub.utils.LogUtils
import app.account.sync.TourRepository2

class GroupTypesLoader(
    private val presenter: AddReviewPresenter
) {
    suspend fun load() {
        (presenter.reviewsRepository as TourRepository2).getGroupTypes()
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
