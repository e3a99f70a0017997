package com.ub.onlinetours.ui.favorites.details.presenter

import com.ub.onlinetours.ui.base.BasePresenter
import app.favorites.details.BookingView
import favoritedetails.DetailsLoadingState
import favoritedetails.DetailsNotAuthState
import app.favorites.details.DetailsState
import app.favorites.details.FavoritesStateMapper
import favorites.FavoritesLoadingState
import favorites.FavoritesNotAuthState
import favorites.FavoritesState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import metrica.MetricaEventHotelScreen
import metrica.PageNames
import moxy.presenterScope
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import store.FavoritesAttentionEvent
import app.favorites.FavoritesViewModel

/**
 * Moxy presenter for the favorite hotels of one country or region. View state comes from the
 * FavoritesViewModel flows, and favorite changes go through FavoritesRepository.
 */
class FavoriteDetailsPresenter(
    private val metricaEventHotelScreen: MetricaEventHotelScreen,
    private val favoritesRepository: FavoritesRepository,
    private val favoritesStore: FavoritesViewModel,
    private val profileSummaryService: ProfileSummaryService,
) : BasePresenter<BookingView>() {

    private val transformer = FavoritesStateMapper()

    private var jobStateFlow: Job? = null
    private var jobDetails: Job? = null
    /**
     * Add and remove share this job, so starting either one cancels a pending request. Only the
     * latest toggle's result reaches the store.
     */
    private var jobRemove: Job? = null
    private var eventsJob: Job? = null

    /**
     * Set through init before the first view attach, because loadDetails reads them then. A null
     * value is passed to the store as it is.
     */
    var countryId: Int? = null
    var regionId: Int? = null

    fun init(
        countryId: Int?,
        regionId: Int?
    ) {
        this.countryId = countryId
        this.regionId = regionId
    }

    /**
     * The state and event collectors are started before the first load is triggered.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateFlowDetails()
        loadEvents()
        loadDetails()
    }

    override fun onDestroy() {
        jobDetails?.cancel()
        jobRemove?.cancel()
        jobStateFlow?.cancel()
        eventsJob?.cancel()
        super.onDestroy()
    }

    /**
     * A manual refresh passes false, so an empty result does not trigger the automatic request.
     * Only the first load allows it.
     */
    fun onRefresh() {
        loadDetails(requestLoadIfEmpty = false)
    }

    private fun updateFlowDetails() {
        // Cancel the previous collector so that only one subscription pushes state to the view.
        jobStateFlow?.cancel()

        jobStateFlow = presenterScope.launch {
            // combine waits until each of the three flows has emitted once. After that, any change
            // re-maps the latest three values together.
            val flow = combine(
                favoritesStore.hotelsStatusState,
                favoritesStore.favoritesStatusState,
                favoritesStore.hasExternalFavoritesState
            ) { hotelStatus, favoritesStatus, hasFavorites ->
                transformer.transformDetailsState(
                    hotelsState = hotelStatus,
                    favoritesState = favoritesStatus,
                    hasExternalFavorites = hasFavorites
                )
            }

            flow.collect { model ->
                notifyViewState {
                    notifyState(model)
                }
            }
        }
    }

    /**
     * Authorized users get both states reset to loading. Everyone else gets the not-auth states.
     */
    fun clearAllCache() {
        val groupState: FavoritesState =
            if (favoritesStore.isAuthorized()) FavoritesLoadingState else FavoritesNotAuthState
        favoritesStore.groupState.value = groupState
        val detailsState: DetailsState =
            if (favoritesStore.isAuthorized()) DetailsLoadingState else DetailsNotAuthState
        favoritesStore.detailsState.value = detailsState
    }

    private fun loadEvents() {
        eventsJob?.cancel()

        eventsJob = presenterScope.launch {
            favoritesStore.events.collect { event ->
                when (event) {
                    FavoritesAttentionEvent.ShowSubscribeAlert -> {
                        notifyViewState { onShowSubscribeNotificationRequest() }
                    }

                    FavoritesAttentionEvent.CloseSubscribeAlert -> {
                        notifyViewState { hideSubscribeNotification() }
                    }

                    is FavoritesAttentionEvent.UpdateFavoriteGroupCounter -> {
                        val counter = event.counter
                        // A counter of zero marks the group as unchecked. Any other value marks it
                        // as checked.
                        val isChecked = counter != 0
                        notifyViewState {
                            onUpdateFavoriteCounter(isChecked, counter)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun loadDetails(requestLoadIfEmpty: Boolean = true) {
        jobDetails?.cancel()

        // Failures go to the shared exception handler instead of escaping the launch.
        jobDetails = presenterScope.launch(exceptionHandler.handler) {
            favoritesStore.loadFavoritesForLocation(
                countryId = countryId,
                regionId = regionId,
                allowAutomaticRequestWhenEmpty = requestLoadIfEmpty
            )
        }
    }

    fun addFavoriteById(hotelId: Int) {
        jobRemove?.cancel()

        // The store is updated only on Success. NotAuthorized is ignored, and any other result
        // shows a toast.
        jobRemove = presenterScope.launch(exceptionHandler.handler) {
            val result = favoritesRepository.updateFavorite(
                isFavorite = true,
                hotelId = hotelId,
                favoriteScreen = PageNames.FAVORITESCOUNTRYLIST
            )

            when (result) {
                is FavoritesRepository.UpdateResult.Success -> {
                    favoritesStore.updateHotelFavoriteStatus(hotelId = hotelId, isFavorite = true)
                }

                is FavoritesRepository.UpdateResult.NotAuthorized -> {
                    // skip this
                }

                else -> viewState.onShowToast("Error")
            }
        }
    }

    fun removeFavoriteById(hotelId: Int, hotelName: String?) {
        // The analytics event is sent before the request, so it is recorded even if the removal
        // fails or is cancelled.
        sendEventDeleteHotelFromFavorites(hotelName = hotelName, hotelId = hotelId)
        jobRemove?.cancel()

        jobRemove = presenterScope.launch(exceptionHandler.handler) {
            val result = favoritesRepository.updateFavorite(
                isFavorite = false,
                hotelId = hotelId,
                favoriteScreen = PageNames.FAVORITESCOUNTRYLIST
            )

            when (result) {
                is FavoritesRepository.UpdateResult.Success -> {
                    favoritesStore.updateHotelFavoriteStatus(hotelId = hotelId, isFavorite = false)
                }

                is FavoritesRepository.UpdateResult.NotAuthorized -> {
                    // skip this
                }

                else -> viewState.onShowToast("Error")
            }
        }
    }

    private fun sendEventDeleteHotelFromFavorites(hotelName: String?, hotelId: Int?) {
        metricaEventHotelScreen.sendEventHotelFromFavorites(
            buttonName = "DELETE_FROM_FAVORITES",
            hotelName = hotelName,
            hotelId = hotelId,
            screenName = "from_favorites"
        )
    }
}
