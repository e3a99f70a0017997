package com.ub.onlinetours.utils

import androidx.fragment.app.Fragment
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.searchparams.dialogs.ToursSearchBottomDialog
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType

/**
 * Opens the search-parameters sheet over this screen, once: a sheet already added under its tag is
 * left as it is. The applied criteria are what the sheet starts from; onCancel runs when it is
 * closed without a new search.
 */
fun Fragment.showSearchBottomDialog(
    appliedCriteria: List<TourCriteriaModel>,
    typeSearch: TypeSearch,
    searchDialogType: SearchDialogType,
    source: String?,
    onCancel: (() -> Unit)? = null,
) {
    if (parentFragmentManager.findFragmentByTag("ToursSearchBottomDialog")?.isAdded == true) return
    ToursSearchBottomDialog.newInstance(typeSearch, searchDialogType, null, "", source, onCancel)
        .withCriteria(appliedCriteria)
        .show(parentFragmentManager, "ToursSearchBottomDialog")
}

/** The sheet's rows start from the applied criteria: 0 destination, 1 dates, 2 nights, 3 tourists. */
fun ToursSearchBottomDialog.withCriteria(appliedCriteria: List<TourCriteriaModel>) = apply {
    requireArguments().putString(ToursSearchBottomDialog.DESTINATION, appliedCriteria[0].value)
    requireArguments().putString(ToursSearchBottomDialog.DATE, appliedCriteria[1].value)
    requireArguments().putString(ToursSearchBottomDialog.COUNT, appliedCriteria[2].value)
    requireArguments().putString(ToursSearchBottomDialog.TOURISTS, appliedCriteria[3].value)
}
