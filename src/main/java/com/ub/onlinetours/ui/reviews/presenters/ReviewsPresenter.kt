package com.ub.onlinetours.ui.reviews.presenters

import analytics.AnalyticsBridge
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.di.services.api.models.response.HotelGalleryPhoto
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewUrl
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.reviews.ReviewsView
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.reviews.models.ReviewsState
import com.ub.utils.LogUtils
import metrica.ReviewScreenMetrica
import app.account.sync.ReviewsRepository
import services.ReviewService
import app.favorites.UsageTracker

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import moxy.presenterScope

class ReviewsPresenter(
    private val metricaEventCommon: AnalyticsBridge,
    private val reviewsRepository: ReviewsRepository,
    private val reviewService: ReviewService,
    private val metricaEventReviewScreen: ReviewScreenMetrica
) : BasePresenter<ReviewsView>() {

    private var hotelId: Int? = null
    private var hotelName: String? = null
    private var flowId: String? = ""
    private var hotelEntryPointType: String? = null
    private var sort: String = "visit_date"
    private var order: String = "desc"
    private var flowJob: Job? = null

    private val uiState = MutableStateFlow(ReviewsState())

    private val transformer = ReviewsTransformer()

    // Only exceptions are passed to the handler and logged
    private suspend fun handleError(e: Throwable) {
        val exception = e as? Exception ?: return
        exceptionHandler.handleException(exception)
        LogUtils.e("ReviewsPresenter", e.message, e)
    }

    private suspend fun loadGallery(): List<HotelGalleryPhoto> {

        // A null hotelId or a failed request yields an empty gallery, and the failure still goes
        // through handleError.
        return hotelId.takeIf { it != null }?.let {
            reviewsRepository.getTourList(it).onFailure {
                handleError(it)
            }.getOrNull()
        } ?: emptyList()
    }

    private fun loadInitialReviews() {
        uiState.update { it.copy(isLoading = true) }
        viewState.showInitialShimmer()

        presenterScope.launch {
            // This collector drives paging. Each state selects initial load, next page or
            // rendering, and writing uiState below emits the state that picks the next step.
            uiState.collect { currentState ->
                when {
                    !transformer.isInitialLoadComplete(currentState) -> {
                        with(currentState) {
                            transformer.createInitialLoadFlow(reviewsRepository::getReviews)
                                .collectLatest { responses ->
                                    val first = responses.first
                                    val second = responses.second
                                    // StateFlow conflates, so the collector above sees only the
                                    // latest value once this inner flow finishes.
                                    uiState.value = transformer.updateInitialData(
                                        first, second, currentState
                                    )
                                }
                        }
                    }

                    else -> {
                        when (transformer.needsMoreData(currentState)) {
                            true -> {
                                with(currentState) {
                                    transformer.createScrollLoadFlow(
                                        page, reviewsRepository::getReviews
                                    ).collect { (_, newReviews) ->
                                        uiState.value = transformer.updateScrollData(
                                            currentState, newReviews
                                        )
                                    }
                                }
                            }

                            else -> {
                                with(currentState) {
                                    viewState.showReviews(
                                        reviews, !isLoading && !allDataLoaded
                                    )
                                    viewState.hideShimmer()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadReviews(page: Int): List<Review> =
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

        // The previous collector is cancelled so repeated calls do not update items twice.
        flowJob?.cancel()
        flowJob = presenterScope.launch {
            reviewService.reviewModel.collect {
                viewState.updateItem(it)
            }
        }
    }

    fun changeSorting() {
        // Reviews and paging are reset to FIRST_PAGE before the reload starts.
        uiState.update { it.copy(reviews = emptyList(), isLoading = true, allDataLoaded = false, page = FIRST_PAGE) }
        viewState.showInitialShimmer()

        // Сначала загружаем начальные данные
        presenterScope.launch {
            // collectLatest drops handling of a state once a newer one is emitted, unlike the
            // plain collect in loadInitialReviews.
            uiState.collectLatest { currentState ->
                when {
                    !transformer.isInitialLoadComplete(currentState) -> {
                        transformer.createInitialLoadFlow(reviewsRepository::getReviews)
                            .collectLatest { (gallery, reviews) ->
                                uiState.update {
                                    it.copy(
                                        reviews = reviews?.data ?: emptyList(),
                                        isLoading = false,
                                        allDataLoaded = reviews?.data.isNullOrEmpty(),
                                        gallery = gallery,
                                        page = it.page + 1
                                    )
                                }
                                viewState.hideShimmer()
                            }
                    }

                    transformer.needsMoreData(currentState) -> {
                        // Re-reads the latest state, because the lambda's value may be stale by
                        // now.
                        val currentState = uiState.value

                        transformer.createScrollLoadFlow(
                            currentState.page, reviewsRepository::getReviews
                        ).collectLatest { (_, reviews) ->
                            uiState.update {
                                it.copy(
                                    reviews = it.reviews + reviews,
                                    isLoading = false,
                                    allDataLoaded = reviews.isEmpty(),
                                    page = it.page + 1
                                )
                            }
                        }
                        // Runs only after the page flow completes.
                        viewState.showReviews(uiState.value.reviews, uiState.value.isLoading)
                    }

                    else -> Unit
                }
            }
        }
    }

    fun clearReviewModelService() {
        // A null model makes ReviewOverviewPresenter fetch the review by id.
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
        // init only stores values. It must run before the first view attaches, since
        // onFirstViewAttach loads with them.
        this.hotelId = hotelId
        this.hotelName = hotelName
        this.hotelEntryPointType = hotelEntryPointType
        this.sort = sort
        this.order = order
        this.flowId = flowId
    }

    fun loadScrollDataReviews() {
        // Unqualified names in this block read the snapshot taken here, including page and the
        // showReviews arguments, not later updates to uiState.
        with(uiState.value) {
            if (!isLoading && !allDataLoaded) {
                // isLoading is set before launching, so further scroll calls are ignored until the
                // update below.
                uiState.update { it.copy(isLoading = true) }

                presenterScope.launch {
                    transformer.loadNextPage(
                        currentState = this@with, reviewsRepository::getReviews
                    )?.let { (_, reviews) ->
                        uiState.update {
                            it.copy(
                                reviews = it.reviews + reviews, page = page + 1, isLoading = false
                            )
                        }
                    }
                    viewState.showReviews(reviews, !isLoading && !allDataLoaded)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        flowJob?.cancel()
        // Releases the counter that subscribeToCalreRio acquires under the same flowId key.
        UsageTracker.release(flowId ?: "")
    }

    override fun onFirstViewAttach() {
        // Order: visit event, then reviewModel updates, then the first page load.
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
        c_2.u(metricaEventCommon.reporter, "VISIT_PROFILE_NOT_AUTH_FROM_HOTEL_REVIEW")
    }

    fun setGalleryReviewModelService() {
        sendEventClickGallery()
        // Published through the shared service, where ReviewGalleryPresenter collects it.
        reviewService.galleryState.value = uiState.value.gallery.map {
            ReviewGalleryItem(null, ReviewUrl(it.preview), ReviewUrl(it.large), it.reviewId)
        }
    }

    fun setReviewModelService(reviewModel: ReviewModel?) {
        // ReviewOverviewPresenter shows a non-null model directly, and this presenter's own
        // collector passes it to updateItem.
        reviewService.reviewModel.value = reviewModel
    }

    fun subscribeToCalreRio() {

        val usage = UsageTracker.getOrCreateCounter(flowId ?: "")
        usage.acquire()
        presenterScope.launch {
            usage.event.collect { event ->
                when (event) {
                    else -> viewState.onCalreRioUpdated(false)

                }
            }
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PER_PAGE = 25
    }
}
