/*
 * Keeps three separate sorting states and routes every read and write to exactly one of them,
 * chosen anew at each call. Collection mode takes priority; otherwise a ticket strategy of
 * "include" selects the tour state and any other value selects the hotel state. getSortingParams
 * returns the live mutable object, so later updates or resets on the same state show through a
 * reference obtained earlier.
 */
package com.ub.onlinetours.ui.hotelsearch.services

import com.ub.onlinetours.di.services.AppFeature

class SortService(private val appFeature: AppFeature) {

    /**
     * Each state starts at popularity, descending, from the SortingParams defaults.
     */
    private val tourSortingParams = SortingParams()
    private val hotelSortingParams = SortingParams()
    private val collectionSortingParams = SortingParams()

    /**
     * Resets only the currently selected state; the other two keep whatever was last written to
     * them.
     */
    fun clearSortingParams() {
        if (appFeature.isCollectionModeOn()) {
            collectionSortingParams.order = "desc"
            collectionSortingParams.sorting = "popularity"
        } else {
            when (appFeature.currentTicketStrategy) {
                "include" -> {
                    tourSortingParams.order = "desc"
                    tourSortingParams.sorting = "popularity"
                }

                else -> {
                    hotelSortingParams.order = "desc"
                    hotelSortingParams.sorting = "popularity"
                }
            }
        }
    }

    fun getSortingParams(): SortingParams {
        if (appFeature.isCollectionModeOn()) {
            return collectionSortingParams
        }
        return when (appFeature.currentTicketStrategy) {
            "include" -> tourSortingParams
            else -> hotelSortingParams
        }
    }

    /**
     * For example, with collection mode off and strategy "include", only tourSortingParams
     * changes.
     */
    fun updateSortingParams(sort: String, order: String) {
        if (appFeature.isCollectionModeOn()) {
            collectionSortingParams.order = order
            collectionSortingParams.sorting = sort
        } else {
            when (appFeature.currentTicketStrategy) {
                "include" -> {
                    tourSortingParams.order = order
                    tourSortingParams.sorting = sort
                }

                else -> {
                    hotelSortingParams.order = order
                    hotelSortingParams.sorting = sort
                }
            }
        }
    }
}
