package search

import androidx.fragment.app.Fragment
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.searchparams.dialogs.ToursSearchBottomDialog
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.utils.withCriteria

/**
 * Opens the search-parameters sheet over a hotel's page, once, for that hotel (its id and name go to the sheet);
 * the applied criteria are what the sheet starts from, as in showSearchBottomDialog.
 */
fun Fragment.showSearchParams(
    appliedCriteria: List<TourCriteriaModel>,
    typeSearch: TypeSearch,
    searchDialogType: SearchDialogType,
    source: String?,
    hotelId: Int,
    hotelName: String?,
) {
    if (parentFragmentManager.findFragmentByTag("ToursSearchBottomDialog")?.isAdded == true) return
    ToursSearchBottomDialog.newInstance(typeSearch, searchDialogType, hotelId, hotelName.orEmpty(), source)
        .withCriteria(appliedCriteria)
        .show(parentFragmentManager, "ToursSearchBottomDialog")
}
