package app.account.sync

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

/**
 * The recent searches shown on the home screen.
 */
interface HistoryRepository {
    fun saveSearchHistory(searchParams: SearchParametersState)
}
