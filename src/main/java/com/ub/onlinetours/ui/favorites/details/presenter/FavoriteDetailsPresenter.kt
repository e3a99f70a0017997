/*
 * Drives the favorites details screen for one group, identified by the countryId and regionId that
 * init stores. On the first view attach it starts three presenterScope coroutines in order: the
 * store collector, the store watcher and the refresher. Each coroutine is kept in its own Job
 * field, which is cancelled before a relaunch and again in onDestroy. A removal sends a hotel
 * event, then asks favoritesStore to remove the hotel, with a callback that pushes the new count
 * to profileSummaryService and the view. addFavoriteById runs addHotelsCountUpdater and shares the
 * removal's job.
 */
package com.ub.onlinetours.ui.favorites.details.presenter

import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsView
import app.favorites.details.FavoritesStateMapper
import app.favorites.details.addHotelsCountUpdater
import app.favorites.details.favoritesRefresher
import app.favorites.details.favoritesStoreCollector
import app.favorites.details.favoritesStoreWatcher
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupResultState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl as MetricaEventHotelScreen
import moxy.presenterScope
import profile.ProfileSummaryService
import app.account.sync.FavoritesRepository
import com.ub.onlinetours.di.manager.stores.FavoritesStore

/**
 * Moxy presenter for the favorite hotels of one country or region. View state comes from the
 * store's details state; a removal goes through the store, its undo through FavoritesRepository.
 */
class FavoriteDetailsPresenter(
    private val metricaEventHotelScreen: MetricaEventHotelScreen,
    val favoritesRepository: FavoritesRepository,
    val favoritesStore: FavoritesStore,
    val profileSummaryService: ProfileSummaryService,
) : BasePresenter<FavoriteDetailsView>() {

    val transformer = FavoritesStateMapper()

    /**
     * Each job holds the latest coroutine of its kind, so that kind can be cancelled and restarted
     * without two copies running.
     */
    private var jobStateFlow: Job? = null
    private var jobDetails: Job? = null
    private var jobRemove: Job? = null
    private var eventsJob: Job? = null

    /**
     * Both stay null until init runs, and removeFavoriteById passes them to the store as they are,
     * so init has to come before any removal.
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
     * Moxy calls this once per presenter, so the collector and watcher started here run until
     * onDestroy, and the first load comes only after both are launched.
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

    fun onRefresh() {
        // The first load in onFirstViewAttach keeps the default requestLoadIfEmpty = true, while a
        // refresh passes false.
        loadDetails(requestLoadIfEmpty = false)
    }

    private fun updateFlowDetails() {
        jobStateFlow?.cancel()

        jobStateFlow = presenterScope.launch {
            favoritesStoreCollector(this@FavoriteDetailsPresenter)
        }
    }

    fun clearAllCache() {
        // Each state becomes Loading for an authorized user and NotAuth otherwise.
        favoritesStore.groupState.value =
            if (favoritesStore.isAuthorized()) FavoritesGroupResultState.Loading else FavoritesGroupResultState.NotAuth
        favoritesStore.detailsState.value =
            if (favoritesStore.isAuthorized()) FavoriteDetailsResultState.Loading else FavoriteDetailsResultState.NotAuth
    }

    private fun loadEvents() {
        eventsJob?.cancel()

        // A hotel removed from this group reloads it.
        eventsJob = presenterScope.launch {
            favoritesStoreWatcher(this@FavoriteDetailsPresenter)
        }
    }

    fun loadDetails(requestLoadIfEmpty: Boolean = true) {
        jobDetails?.cancel()

        // The coroutine runs with the base presenter's exception handler as its context.
        jobDetails = presenterScope.launch(getExceptionHandler().helper) {
            favoritesRefresher(this@FavoriteDetailsPresenter, requestLoadIfEmpty)
        }
    }

    fun addFavoriteById(hotelId: Int) {
        // Add and remove share jobRemove, so an undo cancels a removal still in flight, and a new
        // removal cancels a pending undo.
        jobRemove?.cancel()

        // The undo of a removal: the hotel goes back to the group, which reloads.
        jobRemove = presenterScope.launch(getExceptionHandler().helper) {
            addHotelsCountUpdater(this@FavoriteDetailsPresenter, hotelId)
        }
    }

    fun removeFavoriteById(hotelId: Int, hotelName: String?) {
        // The event is sent before the job starts, so it is recorded even if the removal later
        // fails or is cancelled.
        sendEventDeleteHotelFromFavorites(hotelName = hotelName, hotelId = hotelId)
        jobRemove?.cancel()

        // The store tells the screens that the group changed, so this one reloads.
        jobRemove = presenterScope.launch(getExceptionHandler().helper) {
            // The callback receives the updated favorites count and writes it both to the profile
            // summary and to the view's counter.
            favoritesStore.removeFavoriteById(hotelId, countryId, regionId) { count ->
                profileSummaryService.favoritesCount = count
                viewState.updateFavoriteCounter(count)
            }
        }
    }

    private fun sendEventDeleteHotelFromFavorites(hotelName: String?, hotelId: Int?) {
        metricaEventHotelScreen.sendEventHotel(
            eventName = "DELETE_FROM_FAVORITES",
            hotelName = hotelName,
            hotelId = hotelId,
            entryPoint = "from_favorites"
        )
    }
}
