/*
 * Keeps search filter state apart for three modes: collection, tour and hotel. Each mode has its
 * own list of available filter items, its own map of selected values and its own list of request
 * models. Every getter and update reads the mode anew from SearchParametersStore, so after a mode
 * switch the same calls reach another set. The dialog first stores the selection with
 * updateCurrentFilters and then stores the converted request models with setRequestParams.
 */
package com.ub.onlinetours.ui.filters.services

import app.prefs.SearchParametersStore
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import network.ApiServiceProvider
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FilterService(
    apiService: ApiServiceProvider,
    private val appFeature: SearchParametersStore
) : CoroutineScope {

    private val tourFilterParams = ArrayList<SearchFiltersItem>()
    /**
     * LinkedHashMap keeps selected keys in the order they were first added.
     */
    private val tourCurrentFilters = LinkedHashMap<String, Any>()

    private val hotelFilterParams = ArrayList<SearchFiltersItem>()
    private val hotelCurrentFilters = LinkedHashMap<String, Any>()

    private val collectionFilterParams = ArrayList<SearchFiltersItem>()
    private val collectionCurrentFilters = LinkedHashMap<String, Any>()

    /**
     * The applied selection as request models, one list per mode like the sets above; the results
     * requests send it.
     */
    private val requestParams = HashMap<String, List<SearchFilterRequestModel>>()

    /**
     * Collection mode takes precedence; otherwise a ticketType of "include" means tour, and
     * anything else means hotel.
     */
    private val modeKey: String
        get() = when {
            appFeature.isCollectionMode() -> "collection"
            appFeature.ticketType == "include" -> "tour"
            else -> "hotel"
        }

    /**
     * A mode with no stored params yields an empty list.
     */
    fun activeFilters(): List<SearchFilterRequestModel> = requestParams[modeKey].orEmpty()

    val filters: List<SearchFilterRequestModel>
        get() = activeFilters()

    fun setRequestParams(params: List<SearchFilterRequestModel>) {
        // toList stores a new list, so later changes to the caller's list don't reach the stored
        // params.
        requestParams[modeKey] = params.toList()
    }

    /**
     * Coroutines launched in this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    val filterParams: ArrayList<SearchFiltersItem>
        get() {
            return when {
                appFeature.isCollectionMode() -> collectionFilterParams
                appFeature.ticketType == "include" -> tourFilterParams
                else -> hotelFilterParams
            }
        }

    val currentFilters: LinkedHashMap<String, Any>
        get() {
            return when {
                appFeature.isCollectionMode() -> collectionCurrentFilters
                appFeature.ticketType == "include" -> tourCurrentFilters
                else -> hotelCurrentFilters
            }
        }

    fun updateFilterParams(newParams: ArrayList<SearchFiltersItem>) {
        when {
            appFeature.isCollectionMode() -> {
                collectionFilterParams.clear()
                collectionFilterParams.addAll(newParams)
            }
            appFeature.ticketType == "include" -> {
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
     * The stored map is replaced as a whole: keys missing from newParams are dropped.
     */
    fun updateCurrentFilters(newParams: Map<String, Any>) {
        when {
            appFeature.isCollectionMode() -> {
                collectionCurrentFilters.clear()
                collectionCurrentFilters.putAll(newParams)
            }
            appFeature.ticketType == "include" -> {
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
     * Only the current mode's request params, filter items and selection are cleared; the other
     * two modes keep theirs.
     */
    fun clearFilters() {
        requestParams.remove(modeKey)
        when {
            appFeature.isCollectionMode() -> {
                collectionFilterParams.clear()
                collectionCurrentFilters.clear()
            }
            appFeature.ticketType == "include" -> {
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
