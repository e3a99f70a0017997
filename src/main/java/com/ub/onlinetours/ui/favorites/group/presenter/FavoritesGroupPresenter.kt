package com.ub.onlinetours.ui.favorites.group.presenter

import app.favorites.FavoritesViewModel
import com.ub.onlinetours.ui.base.BasePresenter
import favorites.FavoritesFlowCollector
import favorites.FavoritesGroupView
import favorites.FavoritesPager
import favorites.FavoritesRefresher
import favorites.FavoritesStateCollector
import favorites.FavoritesStateMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrica.MetricaEventFavoritesScreen
import metrica.MetricaEventSender
import moxy.presenterScope
import profile.ProfileSummaryService

/**
 * Every metrics call casts metricaEventFavoritesScreen to MetricaEventSender, so the injected
 * instance must also be a MetricaEventSender or the call throws ClassCastException.
 */
class FavoritesGroupPresenter(
    private val metricaEventFavoritesScreen: MetricaEventFavoritesScreen,
    val favoritesStore: FavoritesViewModel,
    val profileSummaryService: ProfileSummaryService
) : BasePresenter<FavoritesGroupView>() {

    val transformer = FavoritesStateMapper()

    /**
     * Each Job field holds at most one running launch of its kind; starting a new one cancels the
     * previous one first.
     */
    private var loadJob: Job? = null
    private var eventsJob: Job? = null
    private var loadJobRemove: Job? = null
    private var loadJobState: Job? = null

    fun sendEventProfileNotAuthScreenFromFavorites() {
        (metricaEventFavoritesScreen as MetricaEventSender).reporter.reportEvent("VISIT_PROFILE_NOT_AUTH_FROM_FAVORITES")
    }

    fun sendEventShowFavoritesScreen() {
        (metricaEventFavoritesScreen as MetricaEventSender).send("VISIT_FAVOURITES_SCREEN", null, null)
    }

    private fun loadEvents() {
        eventsJob?.cancel()
        eventsJob = presenterScope.launch {
            FavoritesFlowCollector(this@FavoritesGroupPresenter)
        }
    }

    /**
     * Defaults to a forced refresh; onRefresh passes false instead.
     */
    fun loadGroups(isForceRefresh:Boolean = true) {
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            FavoritesRefresher(this@FavoritesGroupPresenter,isForceRefresh)
        }
    }

    private fun sendEventDeleteFavoritesGroup(id: Int?, count: Int?) {
        (metricaEventFavoritesScreen as MetricaEventSender).send("DELETE_FOLDER_FAVORITES_SCREEN", id, count)
    }


    fun sendEventClickFavoritesGroup(id: Int?, count: Int?) {
        (metricaEventFavoritesScreen as MetricaEventSender).send("CLICK_FOLDER_FAVORITES_SCREEN", id, count)
    }

    private fun updateFlowGroups(){
        loadJobState?.cancel()
        loadJobState = presenterScope.launch {
            FavoritesStateCollector(this@FavoritesGroupPresenter)
        }
    }

    fun onRefresh(){
        loadGroups(false)
    }

    /**
     * Parameters come as (count, id) but are passed on as (id, count); keep that order when
     * calling.
     */
    fun removeGroups(count: Int, id: Int){
        // The delete event is sent before the removal starts, so it is counted even if a later
        // call cancels this one.
        sendEventDeleteFavoritesGroup(id, count)
        loadJobRemove?.cancel()
        loadJobRemove = presenterScope.launch {
            FavoritesPager(this@FavoritesGroupPresenter,id, count)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The state and event collectors are launched before the first load; keep this order.
        updateFlowGroups()
        loadEvents()
        loadGroups()
    }
    fun closeSubscribeNotification(){
        favoritesStore.isSubscribeNotificationClosed.value = true
    }
    override fun onDestroy() {
        // All four jobs are cancelled before the base class is torn down.
        loadJob?.cancel()
        eventsJob?.cancel()
        loadJobRemove?.cancel()
        loadJobState?.cancel()
        super.onDestroy()
    }
}
