package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.di.services.api.models.response.GroupTourNotification
import com.ub.onlinetours.ui.tourslist.TourListCard
import app.list.item.ListItem

data class ToursGroupViewModel(
    val orderId: String?,
    val tourSummary: TourSummaryItem,
    val tourGroupItems: List<ListItem>,
    val isSearchEnded: Boolean,
    val isSearchFailed: Boolean,
    val notification: GroupTourNotification?,
    val isFiltersActive: Boolean,
    val isNotificationShowed: Boolean,
    val searchStatus: String?,
    val filters: TourFiltersBlockItem,
    val currentTour: TourListCard?
) {
    // True if any of the group items is a TourGroupItem
    fun hasDetailItem(): Boolean {
        // Stays false for an empty list. The loop never exits early, so every item is checked even
        // after a match is found.
        var result = false
        for (item in tourGroupItems) {
            if (item is TourGroupItem)
                result = true
        }
        return result
    }
}

/** The group screen's model under the name the shared click listener gives it. */
typealias TourGroupViewModel = ToursGroupViewModel
