/*
 * Refreshes the favourite flag on the IO dispatcher, then redraws the favourite icon; any
 * exception is logged and passed to the presenter's exception handler.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Получает статус избранного на IO и обновляет иконку. */
internal class UpdateFavoriteIconAction(
    private val presenter: HotelOverviewPresenter
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                UpdateFavoriteStatusAction(presenter).run()
            }
            // This runs only if the status update finished without throwing, so the icon shows the
            // new flag.
            presenter.viewState.updateFavoriteIcon()
        } catch (e: Exception) {
            LogUtils.e("HotelOverviewPresenter", e.message, e)
            presenter.exceptionHandler.handleException(e)
        }
    }
}
