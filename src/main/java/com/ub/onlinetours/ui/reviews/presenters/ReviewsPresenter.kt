/*
 * Runs the hotel reviews screen. init stores the hotel, sort, order and flow settings. On first
 * view attach the presenter sends a visit event, starts redrawing on every
 * ReviewService.reviewModel change and launches the first page load. Paging state lives in
 * uiState, whose isLoading and allDataLoaded flags gate scroll loads. loadReviews and loadGallery
 * wrap repository calls, report failures through handleError and return empty lists instead. The
 * presenter also writes the selected review and the gallery into ReviewService for the other
 * review presenters and forwards analytics events.
 */
package com.ub.onlinetours.ui.reviews.presenters

import analytics.AnalyticsBridge
import com.ub.onlinetours.di.services.api.models.response.HotelGalleryPhoto
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewUrl
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.reviews.ReviewsView
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.reviews.models.ReviewsState
import com.ub.utils.LogUtils
import com.ub.onlinetours.di.manager.metrica.reviewscreen.MetricaEventReviewScreenImpl
import app.account.sync.ReviewsRepository
import services.ReviewService
import app.favorites.UsageTracker

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import moxy.presenterScope

class ReviewsPresenter(
    private val metricaEventCommon: AnalyticsBridge,
    private val reviewsRepository: ReviewsRepository,
    private val reviewService: ReviewService,
    private val metricaEventReviewScreen: MetricaEventReviewScreenImpl
) : BasePresenter<ReviewsView>() {

    private var hotelId: Int? = null
    private var hotelName: String? = null
    private var flowId: String? = ""
    private var hotelEntryPointType: String? = null
    /**
     * These defaults hold until init overwrites sort and order, and both go unchanged into every
     * getReviews request.
     */
    private var sort: String = "visit_date"
    private var order: String = "desc"
    private var flowJob: Job? = null

    /**
     * Holds the paging state (reviews, currentPage, isLoading, allDataLoaded, gallery) that the
     * scroll loader and the list mapper read.
     */
    val uiState = MutableStateFlow(ReviewsState())

    // Only exceptions are passed to the handler and logged
    suspend fun handleError(e: Throwable) {
        val exception = e as? Exception ?: return
        getExceptionHandler().handleException(exception)
        LogUtils.e("ReviewsPresenter", e.message, e)
    }

    suspend fun loadGallery(): List<HotelGalleryPhoto> {

        // A null hotelId and a failed request both give an empty list, so callers cannot tell an
        // error from a hotel with no photos.
        return hotelId.takeIf { it != null }?.let {
            reviewsRepository.getTourList(it).onFailure {
                handleError(it)
            }.getOrNull()
        } ?: emptyList()
    }

    /**
     * Shows the shimmer and loads the first page with the tourists' photos; every later state is
     * shown through ReviewsPresenterCollector (kind 1).
     */
    private fun loadInitialReviews() {
        uiState.update { it.copy(isLoading = true) }
        viewState.showInitialShimmer()

        // The UI-state collector is launched only here, so changeSorting reuses it rather than
        // starting a second one.
        presenterScope.launch { collectUiState() }
        presenterScope.launch {
            // The first page loads in its own coroutine, alongside the collector.
            with(InitialLoadCoroutine(this@ReviewsPresenter)) { load() }
        }
    }

    /**
     * Requests one page of PER_PAGE (25) reviews with the current sort and order, so page 2 is
     * sent as (id, sort, order, 2, 25). A null hotelId, a failure or null data all give an empty
     * list.
     */
    suspend fun loadReviews(page: Int): List<Review> =
        hotelId.takeIf { it != null }?.let { id ->
            reviewsRepository.getReviews(
                id, sort, order, page, PER_PAGE
            ).onFailure { handleError(it) }.getOrNull()?.data ?: emptyList()
        } ?: emptyList()

    private fun sendEventClickGallery() {
        metricaEventReviewScreen.sendEvent(
            hotelId, "CLICK_TOURIST_ALBUM_REVIEW_SCREEN", hotelName, hotelEntryPointType
        )
    }

    private fun sendEventShowReviewScreen() {
        metricaEventReviewScreen.sendEvent(
            hotelId, "VISIT_REVIEW_SCREEN", hotelName, hotelEntryPointType
        )
    }

    private fun updateFlowReview() {

        flowJob?.cancel()
        // A review changed in the review sheet redraws the list.
        flowJob = presenterScope.launch {
            reviewService.reviewModel.collect {
                // The emitted value is ignored and the list is rebuilt from the current uiState,
                // so a reviewModel change redraws with whatever pages are loaded.
                viewState.update(ReviewsStateMapper.toViewModel(uiState.value))
            }
        }
    }

    fun changeSorting() {
        // Clearing reviews and resetting currentPage to FIRST_PAGE with allDataLoaded false
        // restarts paging from page 1, using the sort and order last set by init. isLoading true
        // blocks scroll loads meanwhile.
        uiState.update { it.copy(reviews = emptyList(), isLoading = true, allDataLoaded = false, currentPage = FIRST_PAGE) }
        viewState.showInitialShimmer()

        presenterScope.launch {
            with(InitialLoadCoroutine(this@ReviewsPresenter)) { load() }
        }
    }

    fun clearReviewModelService() {
        reviewService.reviewModel.value = null
    }

    fun init(
        hotelId: Int,
        hotelName: String?,
        hotelEntryPointType: String?,
        sort: String,
        order: String,
        flowId: String?

    ) {
        this.hotelId = hotelId
        this.hotelName = hotelName
        this.hotelEntryPointType = hotelEntryPointType
        this.sort = sort
        this.order = order
        this.flowId = flowId
    }

    fun loadScrollDataReviews() {
        // The snapshot taken here gives the page to load.
        with(uiState.value) {
            // A load already in flight, or a list known to be complete, makes this call do
            // nothing.
            if (!isLoading && !allDataLoaded) {
                // isLoading is set before launching, so further scroll calls are ignored until the
                // page arrives.
                uiState.update { it.copy(isLoading = true) }

                presenterScope.launch {
                    // this@with is the snapshot read before the update, so it still has isLoading
                    // false and the old currentPage.
                    loadMoreReviews(this@with)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reviewModel collector started in updateFlowReview.
        flowJob?.cancel()
        // Releases the counter that subscribeToCalreRio acquires under the same flowId key.
        UsageTracker.release(flowId ?: "")
    }

    override fun onFirstViewAttach() {
        // The visit event comes first, then the reviewModel subscription, then the initial load,
        // so a model change during loading already triggers a redraw.
        sendEventShowReviewScreen()
        updateFlowReview()
        loadInitialReviews()
    }

    fun sendEventClickPhoto() {
        metricaEventReviewScreen.sendEvent(
            hotelId, "CLICK_TOURIST_PHOTO_REVIEW_SCREEN", hotelName, hotelEntryPointType
        )
    }

    fun sendEventClickShowMore() {
        metricaEventReviewScreen.sendEvent(
            hotelId, "CLICK_SHOW_MORE_REVIEW_SCREEN", hotelName, hotelEntryPointType
        )
    }

    fun sendEventProfileNotAuthScreenFromHotelReviews() {
        metricaEventCommon.sendEvent("VISIT_PROFILE_NOT_AUTH_FROM_HOTEL_REVIEW")
    }

    fun setGalleryReviewModelService() {
        sendEventClickGallery()
        // The gallery is copied into ReviewService.galleryState, which ReviewGalleryPresenter
        // collects, and each item keeps its reviewId.
        reviewService.galleryState.value = uiState.value.gallery.map {
            ReviewGalleryItem(null, ReviewUrl(it.preview), ReviewUrl(it.large), it.reviewId)
        }
    }

    fun setReviewModelService(reviewModel: ReviewModel?) {
        // ReviewOverviewPresenter shows a non-null value here without a request, and
        // updateFlowReview's collector redraws this list on the same change.
        reviewService.reviewModel.value = reviewModel
    }

    fun subscribeToCalreRio() {

        // Unlike the other review presenters, this one hands the counter's updates to
        // collectUpdates instead of collecting them inline.
        val usage = UsageTracker.getOrCreateCounter(flowId ?: "")
        usage.incrementActiveCount()
        presenterScope.launch {
            usage.collectUpdates(this@ReviewsPresenter)
        }
    }

    companion object {
        /**
         * changeSorting resets paging to this page, and loadReviews sends PER_PAGE as the page
         * size of every request.
         */
        internal const val FIRST_PAGE = 1
        internal const val PER_PAGE = 25
    }
}
