/*
 * Shows one review. init stores the review and flow ids, then loadReview shows a shimmer and
 * collects ReviewService.reviewModel. A non-null model is shown directly, and a null one falls
 * back to a repository fetch by id. A UsageTracker counter for the flow drives bottom-panel
 * progress and the CalreRio result. flowJob and requestJob hold the current collector and fetch,
 * and both are cancelled in onDestroy.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.base.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.account.sync.ReviewsRepository
import services.ReviewService
import app.favorites.UsageTracker
import app.mvp.commands3.CalreRioView
import mapping.toReviewModel

class ReviewOverviewPresenter(
    private val reviewsRepository: ReviewsRepository,
    private val reviewService: ReviewService
) : BasePresenter<CalreRioView>() {

    private var flowJob: Job? = null
    private var requestJob: Job? = null
    private var flowId: String? = null
    private var reviewId: Int? = null

    fun getReviewsById() {
        // Cancelling the previous request keeps at most one fetch running, so repeated null
        // emissions do not race to update the view.
        requestJob?.cancel()
        // Returns without a request when reviewId is null. On failure the shimmer stays on, and
        // only Exception subclasses reach the exception handler.
        requestJob = presenterScope.launch {
            (reviewId ?: return@launch).let { id ->
                reviewsRepository.getReview(id).onSuccess { review ->
                    viewState.setShimmer(false)
                    viewState.updateReview(review.toReviewModel())
                }.onFailure {
                    (it as? Exception)?.let { e -> getExceptionHandler().handleException(e) }
                }
            }

        }
    }

    private fun loadReview() {
        viewState.setShimmer(true)
        flowJob?.cancel()
        flowJob = presenterScope.launch {
            reviewService.reviewModel.collect {
                // A null model, for example after clearReviewModelService, triggers a fetch by
                // reviewId instead of clearing the view.
                if (it != null) {
                    viewState.setShimmer(false)
                    viewState.updateReview(it)
                } else {
                    getReviewsById()
                }
            }
        }
    }

    private fun subscribeToCalreRio() {

        val usage = UsageTracker.getOrCreateCounter(flowId ?: "")
        usage.incrementActiveCount()
        presenterScope.launch {
            usage.state.collect { event ->
                if (event.isLoading) viewState.onShowBottomPanelProgress()
                // Both flags are checked, so one event can show progress and then deliver the
                // offer.
                if (event.ended) viewState.onCalreRioLoaded(event.offer)
            }
        }
    }

    fun init(
        reviewId: Int,
        flowId: String?,
    ) {
        // Both ids are stored before loadReview and subscribeToCalreRio read them.
        this.reviewId = reviewId
        this.flowId = flowId
        loadReview()
        subscribeToCalreRio()
    }

    override fun onDestroy() {
        flowJob?.cancel()
        requestJob?.cancel()
        super.onDestroy()
    }

}
