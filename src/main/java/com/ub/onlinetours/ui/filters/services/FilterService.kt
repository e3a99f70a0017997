package com.ub.onlinetours.ui.filters.services

import com.ub.onlinetours.di.services.AppFeature
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel.SearchFiltersItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Keeps three independent filter sets. Every member picks one from the current mode at call time,
 * and collection mode wins over the ticket strategy.
 */
class FilterService(
    apiService: ApiService,
    private val appFeature: AppFeature
) : CoroutineScope {

    private val tourFilterParams = ArrayList<SearchFiltersItem>()
    /**
     * LinkedHashMap keeps filter keys in insertion order.
     */
    private val tourCurrentFilters = LinkedHashMap<String, Any>()

    private val hotelFilterParams = ArrayList<SearchFiltersItem>()
    private val hotelCurrentFilters = LinkedHashMap<String, Any>()

    private val collectionFilterParams = ArrayList<SearchFiltersItem>()
    private val collectionCurrentFilters = LinkedHashMap<String, Any>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the stored state.
     */
    val filterParams: ArrayList<SearchFiltersItem>
        get() {
            return when {
                appFeature.isCollectionModeOn() -> collectionFilterParams
                appFeature.currentTicketStrategy == "include" -> tourFilterParams
                else -> hotelFilterParams
            }
        }

    val currentFilters: LinkedHashMap<String, Any>
        get() {
            return when {
                appFeature.isCollectionModeOn() -> collectionCurrentFilters
                appFeature.currentTicketStrategy == "include" -> tourCurrentFilters
                else -> hotelCurrentFilters
            }
        }

    /**
     * Contents are replaced in place, so lists already taken from filterParams see the new values.
     */
    fun updateFilterParams(newParams: ArrayList<SearchFiltersItem>) {
        when {
            appFeature.isCollectionModeOn() -> {
                collectionFilterParams.clear()
                collectionFilterParams.addAll(newParams)
            }
            appFeature.currentTicketStrategy == "include" -> {
                tourFilterParams.clear()
                tourFilterParams.addAll(newParams)
            }
            else -> {
                hotelFilterParams.clear()
                hotelFilterParams.addAll(newParams)
            }
        }
    }

    /**
     * Replaces the active set's whole map; keys missing from newParams are dropped.
     */
    fun updateCurrentFilters(newParams: Map<String, Any>) {
        when {
            appFeature.isCollectionModeOn() -> {
                collectionCurrentFilters.clear()
                collectionCurrentFilters.putAll(newParams)
            }
            appFeature.currentTicketStrategy == "include" -> {
                tourCurrentFilters.clear()
                tourCurrentFilters.putAll(newParams)
            }
            else -> {
                hotelCurrentFilters.clear()
                hotelCurrentFilters.putAll(newParams)
            }
        }
    }

    /**
     * Clears only the active mode's set; the other two keep their values.
     */
    fun clearFilters() {
        when {
            appFeature.isCollectionModeOn() -> {
                collectionFilterParams.clear()
                collectionCurrentFilters.clear()
            }
            appFeature.currentTicketStrategy == "include" -> {
                tourFilterParams.clear()
                tourCurrentFilters.clear()
            }
            else -> {
                hotelFilterParams.clear()
                hotelCurrentFilters.clear()
            }
        }
    }
}
