/*
 * Loads tours on the IO dispatcher, then counts the dates in the chosen range and shows that count
 * on the filter dialog's apply button. Feature mode "include" takes the lowest-cost dates; any
 * other mode takes all dates in the range. On any error the button shows 0, and the loader is
 * turned off unless the coroutine was cancelled.
 */
package app.hotelfilter

import com.ub.onlinetours.ui.filters.dialogs.FiltersDialog
import com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class ApplyHotelFilterCoroutine(
    private val presenter: HotelSearchFilterPresenter,
    private val dialog: FiltersDialog,
    private val searchQuery: String,
    private val rangeDays: Int
) {
    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                loadTours(presenter, searchQuery, rangeDays)
            }
            // A null search or a status other than "success" leaves the button count untouched,
            // but the loader is still turned off.
            if (result.search?.status == "success") {
                val range = if (presenter.appFeature.mode == "include") {
                    presenter.getDateWithLowestCost(result.data)
                } else {
                    presenter.getAllDateInDiap(result.data)
                }
                // A null second element of the range gives a count of 0.
                presenter.viewState.updateApplyButton(
                    range.second?.count() ?: 0,
                    dialog
                )
            }
            presenter.viewState.setLoaderButton(false)
        } catch (e: Exception) {
            presenter.viewState.updateApplyButton(
                0,
                dialog
            )
            if (e !is CancellationException) {
                presenter.viewState.setLoaderButton(false)
            }
        }
    }

}
