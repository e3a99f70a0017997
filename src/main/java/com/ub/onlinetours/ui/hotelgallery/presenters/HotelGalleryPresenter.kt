/*
 * Loads a hotel's photo gallery from the tour API, pushes each resulting state to the view and
 * sends analytics events tagged with the hotel's data. setPresenterData fills the fields that
 * loadGallery, the event methods and the offer subscription read, and onFirstViewAttach starts the
 * first load. subscribeToCalreRio obtains a tracked offer by flowId and passes its loading and
 * ended states to the view while presenterScope is active. onDestroy releases that same key.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters

import analytics2.MetricaEventGalleryScreen
import app.favorites.UsageTracker
import com.ub.onlinetours.di.services.api.models.response.HotelPhotoGalleryResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView
import com.ub.onlinetours.ui.hotelgallery.models.GalleryState
import com.ub.onlinetours.ui.hotelgallery.models.toViewModel
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.utils.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import kotlin.properties.Delegates

/**
 * Each new gallery state is shown as the view's model; call setPresenterData before the first view
 * attach, or loadGallery does nothing.
 */
@InjectViewState
class HotelGalleryPresenter
    @Inject
    constructor(
        private val metricaEventGalleryScreen: MetricaEventGalleryScreen,
    ) : BasePresenter<HotelGalleryView>() {
        var hotelId: Int? = null
        private var flowId: String? = ""
        private var hotelName: String? = null
        private var hotelEntryPointType: String? = null
        // Every assignment calls onGalleryLoad, even when the new copy equals the old one, so each
        // step in loadGallery updates the view.
        private var state: GalleryState by Delegates.observable(GalleryState()) { _, _, newValue ->
            viewState.onGalleryLoad(newValue.toViewModel())
        }

        override fun onFirstViewAttach() {
            loadGallery()
        }

        fun loadGallery() {
            // Clears any shown gallery and marks nothing as loading or loaded; this update reaches
            // the view even when hotelId is null and no request follows.
            state = state.copy(galleryData = null, isLoading = false, dataIsLoaded = false)
            if (!state.isLoading && hotelId != null) {
                state = state.copy(isLoading = true, dataIsLoaded = false)
                presenterScope.launch {
                    // hotelId is a mutable property and can't be smart-cast, so the 0 fallback is
                    // only there to satisfy the type after the null check above.
                    getHotelPhotoGallery(hotelId ?: 0).onSuccess { result ->
                        result.data?.let {
                            state = state.copy(galleryData = it, isLoading = false, dataIsLoaded = true)
                        } ?: run {
                            // A successful response without data still ends loading with
                            // dataIsLoaded true, and galleryData stays null from the reset.
                            state = state.copy(isLoading = false, dataIsLoaded = true)
                        }
                    }.onFailure { ex ->
                        (ex as? Exception)?.let { getExceptionHandler().handleException(it) }
                        // A throwable that is not an Exception skips the shared handler above, but
                        // it is still logged, and the state below ends loading as loaded.
                        LogUtils.e("error", ex.message, ex)
                        state = state.copy(isLoading = false, dataIsLoaded = true)
                    }
                }
            }
        }

        suspend fun getHotelPhotoGallery(hotelId: Int): Result<HotelPhotoGalleryResponse> {
            // runCatching turns any throwable from the request into a failed Result instead of
            // throwing it to the caller in loadGallery.
            return runCatching {
                withContext(Dispatchers.IO) {
                    // The timestamp is read once so the request and its signature use the same
                    // value.
                    val ts = getTimeStamp()
                    getApiService().tourApi.getHotelPhotoGallery(
                        hotelId,
                        ts,
                        getMD5Signature(hotelId, ts),
                        600,
                        600,
                    )
                }
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Releases the same flowId key that subscribeToCalreRio obtained; a null flowId
            // becomes an empty key.
            UsageTracker.release(flowId ?: "")
        }

        fun sendEventShowGalleryScreen() {
            // Every event passes hotelId, hotelName and hotelEntryPointType, and all three are
            // null until setPresenterData runs.
            metricaEventGalleryScreen.trackHotelEvent("VISIT_GALLERY_SCREEN", hotelId, hotelName, hotelEntryPointType)
        }

        fun sendEventClickAlbum(eventContent: String) {
            metricaEventGalleryScreen.trackHotelEvent(
                "CLICK_ALBUM",
                hotelId,
                hotelName,
                hotelEntryPointType,
                eventContent,
            )
        }

        // title defaults to null, so the scroll event can be sent with no content.
        fun sendEventPhotoScrollGalleryScreen(title: String? = null) {
            metricaEventGalleryScreen.trackHotelEvent(
                "PHOTO_SCROLL_GALLERY_SCREEN",
                hotelId,
                hotelName,
                hotelEntryPointType,
                title,
            )
        }

        fun sendEventSelectToursFromGalleryScreen() {
            metricaEventGalleryScreen.trackHotelEvent("SELECT_TOURS_GALLERY_SCREEN", hotelId, hotelName, hotelEntryPointType)
        }

        fun sendEventSelectToursFromPhotoScreen() {
            metricaEventGalleryScreen.trackHotelEvent("SELECT_TOURS_PHOTO_SCREEN", hotelId, hotelName, hotelEntryPointType)
        }

        fun sendEventShareHotelFromGallery() {
            metricaEventGalleryScreen.trackHotelEvent("SHARE_HOTEL_FROM_GALLERY", hotelId, hotelName, hotelEntryPointType)
        }

        // Only stores the values and starts nothing, so a changed hotelId takes effect on the next
        // loadGallery call.
        fun setPresenterData(
            hotelId: Int,
            flowId: String,
            hotelName: String?,
            hotelEntryPointType: String?,
        ) {
            this.hotelId = hotelId
            this.flowId = flowId
            this.hotelName = hotelName
            this.hotelEntryPointType = hotelEntryPointType
        }

        fun subscribeToCalreRio() {
            val offer = UsageTracker.obtain(flowId ?: "")
            // Each call raises the active count once and launches another collector, and both last
            // until presenterScope is cancelled.
            offer.incrementActiveCount()
            presenterScope.launch {
                // A state both loading and ended first shows the panel's progress, then the offer.
                offer.state.collect {
                    if (it.isLoading) viewState.onShowBottomPanelProgress()
                    if (it.ended) viewState.onCalreRioLoaded(it.offer)
                }
            }
        }
    }
