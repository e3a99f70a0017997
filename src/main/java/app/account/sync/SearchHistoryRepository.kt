/*
 * Keeps the home-screen search history in preferences. saveSearchHistory removes stored matches of
 * the new search, puts the new one first with the current time, then keeps entries from the last
 * 14 days, newest first, at most five. The companion filters apply the same window to searches and
 * to viewed hotels, and Java callers can call them as static methods.
 */
package app.account.sync

import app.prefs.PreferenceService
import app.prefs.SearchParametersStore
import app.prefs.SearchParamsStorage
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.MainSearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

class SearchHistoryRepository(
    private val preferenceService: PreferenceService,
    private val appFeature: SearchParametersStore
) : HistoryRepository {
    companion object {
        /**
         * Fourteen days in milliseconds, 1,209,600,000, built as a Long.
         */
        private const val HISTORY_DURATION = 14L * 24 * 60 * 60 * 1000

        @JvmStatic
        fun filterRecentViewedHotels(
            list: List<ViewedHotelHistoryModel>
        ): ArrayList<ViewedHotelHistoryModel> {
            // The cutoff is inclusive, so an entry viewed exactly 14 days ago stays. Results go
            // into a new ArrayList and the input is left unchanged.
            val cutoff = System.currentTimeMillis() - HISTORY_DURATION
            return list.filterTo(ArrayList()) {
                it.viewedAt >= cutoff
            }
        }

        @JvmStatic
        fun filterRecentSearches(
            list: List<MainSearchHistoryModel>
        ): ArrayList<MainSearchHistoryModel> {
            val cutoff = System.currentTimeMillis() - HISTORY_DURATION
            return list.filterTo(ArrayList()) {
                it.createdAt >= cutoff
            }
        }
    }

    override fun saveSearchHistory(searchParams: SearchParametersState) {
        val selectedTab = appFeature.selectedTabId
        // History is saved only for the home (tours) tab and never in collection mode.
        if (selectedTab != R.id.menu_tour) return

        val storage = appFeature.getModeForTab(selectedTab)
        if (storage == SearchParamsStorage.COLLECTION) return

        val current = preferenceService.getMainSearchHistory().toMutableList()
        // Drops earlier entries for the same search before the new one goes on top
        current.removeAll {
            it.searchParams.ticketType == searchParams.ticketType &&
                it.searchParams.selectedDepartureId == searchParams.selectedDepartureId &&
                it.searchParams.arrivalRegionType == searchParams.arrivalRegionType &&
                it.searchParams.selectedArrivalId.contentEquals(searchParams.selectedArrivalId)
        }
        // Stamped with the current time, so the 14-day filter below keeps it.
        current.add(0, MainSearchHistoryModel(searchParams, System.currentTimeMillis()))

        // With six recent entries after the insert, take(5) cuts the oldest. Stale entries are
        // dropped first, so fewer than five may remain.
        val cleaned = filterRecentSearches(current)
            .sortedByDescending { it.createdAt }
            .take(5)
        preferenceService.saveMainSearchHistory(cleaned)
    }
}
