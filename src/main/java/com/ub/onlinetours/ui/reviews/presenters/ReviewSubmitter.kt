/*
 * Submits the hotel review for a product, but first requires a captcha token whenever a captcha
 * key is stored. A completed call goes to the view's failure or success state, chosen by its
 * status. HTTP 400 errors are parsed into a failure shown the same way, and other HTTP errors go
 * to the exception handler.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ReviewSubmitter(
    private val presenter: AddReviewPresenter,
    private val productUid: Int
) {
    class ReviewResultHandler(
        private val presenter: AddReviewPresenter,
        private val response: AddReviewResponse
    ) {
        fun handle() {
            val status = response.status

            // Only the exact string "failure" counts as failure; a failure status without a
            // failure body changes nothing in the view.
            if (status == "failure") {
                response.failure?.let(presenter.viewState::onFailureState)
            } else {
                presenter.viewState.onSuccessState()
            }
        }
    }
    suspend fun submit() {

        // A null key becomes empty, and an empty key skips the captcha check.
        val serviceType =
            withContext(Dispatchers.IO) {
                presenter.getPreferenceService().getSmartCaptchaKey()
            }.orEmpty()

        if (
            serviceType.isNotEmpty() &&
            presenter.state.smartCaptchaToken == null
        ) {
            // Without a token the view shows the captcha and no request is sent.
            presenter.viewState.onShowCaptcha()
            return
        }
        presenter.reviewsRepository.addReview(
            productUid,
            presenter.getHotelReview(),
            presenter.state.smartCaptchaToken
        ).onSuccess { response ->
            ReviewResultHandler(presenter, response).handle()
        }.onFailure { e ->
            if (e is HttpException) {
                // Failures that are not HttpException leave the view unchanged.
                if (e.code() == 400) {
                    val failure =
                        presenter.toErrorResponse(e)?.failure
                    failure?.let(presenter.viewState::onFailureState)
                } else {
                    presenter.getExceptionHandler().handleException(e)
                }
            }
        }
        // Runs after the request has finished, whatever its result.
        presenter.viewState.setLoader(true)
    }
}
