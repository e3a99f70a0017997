/*
 * Drives the review photo gallery from shared ReviewService state. init stores the flow id, then
 * starts collecting galleryState and turns each emitted list into a view model for the view. It
 * also subscribes to the UsageTracker counter for that flow to show bottom-panel progress and set
 * up the panel. clearReviewModelService resets both shared ReviewService values.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel
import kotlinx.coroutines.launch
import moxy.presenterScope
import services.ReviewService
import app.favorites.UsageTracker
import app.mvp.commands3.ReviewGalleryView

class ReviewGalleryPresenter(val reviewService: ReviewService) :
    BasePresenter<ReviewGalleryView>() {

    private var flowId: String? = null

    private fun loadGalleryReview() {
        presenterScope.launch {
            // Runs for as long as presenterScope, so every later write to galleryState, such as
            // from ReviewsPresenter.setGalleryReviewModelService, redraws the gallery.
            reviewService.galleryState.collect {
                viewState.update(toGalleryViewModel(it))
            }
        }
    }

    private fun subscribeToCalreRio() {

        val usage = UsageTracker.getOrCreateCounter(flowId ?: "")
        usage.incrementActiveCount()
        presenterScope.launch {
            // The two flags are checked separately, so an event with both set shows progress and
            // then configures the panel.
            usage.state.collect { event ->
                if (event.isLoading) viewState.onShowBottomPanelProgress()
                if (event.ended) viewState.configBottomPanel(event.offer)
            }
        }
    }

    // The same photo list is used for both parts of the view model
    fun toGalleryViewModel(list: List<ReviewGalleryItem>): ReviewGalleryViewModel {
        // The id falls back to the index as text when there is no original url. The fourth
        // argument is 2 for a single photo and 1 for each photo of a two-photo list. Otherwise it
        // is 2 at indices 0, 3, 6 and 1 elsewhere, so five photos give 2,1,1,2,1.
        val photos = list.mapIndexed { index, reviewGalleryItem ->
            GalleryPhoto(
                reviewGalleryItem.original?.url ?: index.toString(),
                reviewGalleryItem.preview?.url,
                reviewGalleryItem.original?.url,
                if (list.size == 1 || (list.size != 2 && (index) % 3 == 0)) 2 else 1,
                0,
                reviewId = reviewGalleryItem.reviewId
            )
        }
        return ReviewGalleryViewModel(photos, photos)
    }

    fun clearReviewModelService() {
        // An empty list maps to an empty gallery in the collector above, and a null reviewModel
        // makes ReviewOverviewPresenter fetch by id.
        reviewService.galleryState.value = emptyList()
        reviewService.reviewModel.value = null
    }
    fun init(flowId: String?) {
        // flowId is stored before subscribeToCalreRio reads it.
        this.flowId = flowId
        loadGalleryReview()
        subscribeToCalreRio()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
