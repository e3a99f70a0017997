/*
 * Drives the favourites groups screen. Each long-running task runs as its own coroutine in
 * presenterScope: state collection, event collection, refresh and group removal, each held in its
 * own Job field. Starting a task cancels the job of the same kind it replaces. When the first view
 * attaches, the state and event collectors are launched, then a forced refresh. onDestroy cancels
 * all four jobs, and analytics go through metricaEventFavoritesScreen with fixed event names.
 */
package com.ub.onlinetours.ui.favorites.group.presenter

import com.ub.onlinetours.di.manager.stores.FavoritesStore
import com.ub.onlinetours.ui.base.BasePresenter
import favorites.FavoritesFlowCollector
import favorites.FavoritesPager
import favorites.FavoritesRefresher
import favorites.FavoritesStateCollector
import favorites.FavoritesStateMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrica.MetricaEventFavoritesScreen
import moxy.presenterScope
import profile.ProfileSummaryService

class FavoritesGroupPresenter(
    val metricaEventFavoritesScreen: MetricaEventFavoritesScreen,
    val favoritesStore: FavoritesStore,
    val profileSummaryService: ProfileSummaryService
) : BasePresenter<FavoritesGroupView>() {

    val transformer = FavoritesStateMapper

    private var loadJob: Job? = null
    private var eventsJob: Job? = null
    private var loadJobRemove: Job? = null
    private var loadJobState: Job? = null

    fun sendEventProfileNotAuthScreenFromFavorites() {
        metricaEventFavoritesScreen.sendEventFavoritesScreen(null, null, "VISIT_PROFILE_NOT_AUTH_FROM_FAVORITES")
    }

    fun sendEventShowFavoritesScreen() {
        metricaEventFavoritesScreen.sendEventFavoritesScreen(null, null, "VISIT_FAVOURITES_SCREEN")
    }

    private fun loadEvents() {
        eventsJob?.cancel()
        eventsJob = presenterScope.launch {
            FavoritesFlowCollector(this@FavoritesGroupPresenter)()
        }
    }

    /**
     * The default of true is what the first attach uses; onRefresh passes false instead.
     */
    fun loadGroups(isForceRefresh:Boolean = true) {
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            FavoritesRefresher(this@FavoritesGroupPresenter,isForceRefresh)()
        }
    }

    private fun sendEventDeleteFavoritesGroup(id: Int?, count: Int?) {
        metricaEventFavoritesScreen.sendEventFavoritesScreen(id, count, "DELETE_FOLDER_FAVORITES_SCREEN")
    }


    fun sendEventClickFavoritesGroup(id: Int?, count: Int?) {
        metricaEventFavoritesScreen.sendEventFavoritesScreen(id, count, "CLICK_FOLDER_FAVORITES_SCREEN")
    }

    private fun updateFlowGroups(){
        loadJobState?.cancel()
        loadJobState = presenterScope.launch {
            FavoritesStateCollector(this@FavoritesGroupPresenter)()
        }
    }

    fun onRefresh(){
        loadGroups(false)
    }

    /**
     * Deletes the group of the given country and region.
     */
    fun removeGroups(countryId: Int, regionId: Int){
        sendEventDeleteFavoritesGroup(countryId, regionId)
        loadJobRemove?.cancel()
        // Removing another group while one removal is running cancels the earlier removal job.
        loadJobRemove = presenterScope.launch {
            FavoritesPager(this@FavoritesGroupPresenter, countryId, regionId)()
        }
    }

    /** After a group is deleted, the tab bar's badge shows the favourites that are left. */
    fun onGroupRemoved(count: Int) {
        // The shared profile summary and the view's counter are given the same value, so they stay
        // in step.
        profileSummaryService.favoritesCount = count
        viewState.updateFavoriteCounter(count)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both collectors are launched before loadGroups starts the first forced refresh.
        updateFlowGroups()
        loadEvents()
        loadGroups()
    }
    fun closeSubscribeNotification(){
        // Only sets the store flag to true; nothing here sets it back to false.
        favoritesStore.isSubscribeNotificationClosed.value = true
    }
    override fun onDestroy() {
        // All four jobs are cancelled before super.onDestroy, so no launched task keeps running
        // for a destroyed presenter.
        loadJob?.cancel()
        eventsJob?.cancel()
        loadJobRemove?.cancel()
        loadJobState?.cancel()
        super.onDestroy()
    }
}
