/*
 * Runs ShowBannerInfoCoroutine so that an Exception from loading or showing is logged and handled
 * instead of reaching the caller.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.utils.LogUtils
import kotlinx.coroutines.coroutineScope

class ShowBannerInfoSafelyCoroutine(private val presenter: TourDataPresenter, private val bannerId: Int) {
    suspend operator fun invoke() {
        try {
            coroutineScope {
                ShowBannerInfoCoroutine(presenter, bannerId)()
            }
        } catch (e: Exception) {
            LogUtils.e("Error", e.message)
            // The exception goes to the handler after logging, and the coroutine then ends
            // normally.
            presenter.getExceptionHandler().handleException(e)
        }
    }
}
