package com.ub.onlinetours.ui.filters.dialogs

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import androidx.fragment.app.Fragment
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel

fun Fragment.showHotelFilterDialog(
    filters: List<SearchFiltersItem>?,
    searchId: String?,
    count: Int,
    token: String?
) {
    // Without a search id or any filters there is nothing to show, so no dialog opens.
    searchId ?: return
    if (filters.isNullOrEmpty()) return

    val existingDialog = parentFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog")

    // Only one dialog exists per tag; a second call while it is added does nothing.
    if (existingDialog == null || !existingDialog.isAdded) {
        val filtersCopy = ArrayList<SearchFiltersItem>()
        filters.forEach { filter ->
            filtersCopy.add(filter.copy())
        }

        FilterBottomDialog.newInstance(
            filtersCopy,
            searchId,
            count,
            "HOTEL",
            0,
            "",
            token
        ).show(parentFragmentManager, "HotelSearchFilterBottomDialog")
    }
}
