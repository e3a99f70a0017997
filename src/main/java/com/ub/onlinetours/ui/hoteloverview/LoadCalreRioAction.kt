package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Получает предложение по билету: разбирает переданный запрос
 * либо запускает поиск по отелю и опрашивает его результат.
 */
class LoadCalreRioAction(
    private val presenter: HotelOverviewPresenter,
    private val query: String?
) {
    suspend fun run(): Pair<CalreRio?, Boolean> {
        // The second element is always true; a null offer signals failure instead.
        val calreRio: CalreRio? = if (query.isNullOrBlank()) {
            val taskId = withContext(Dispatchers.IO) {
                StartHotelSearchAction(presenter).run()
            }
            // Skips polling when the search returned a blank id.
            if (taskId.isBlank()) {
                return Pair(null, true)
            }
            // The interval is passed through unchanged.
            presenter.startPollingCalreRio(taskId, 3000L)
        } else {
            // CalreRioParser is the suspend lambda that reads the offer's JSON (null when it does
            // not parse).
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Default, CalreRioParser(query, null) as suspend CoroutineScope.() -> CalreRio?)
        }
        return Pair(calreRio, true)
    }
}
