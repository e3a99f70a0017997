package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Получает предложение по билету: разбирает переданный запрос
 * либо запускает поиск по отелю и опрашивает его результат.
 */
internal class LoadCalreRioAction(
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
            withContext(Dispatchers.Default) {
                CalreRioParser(query).run()
            }
        }
        return Pair(calreRio, true)
    }
}
