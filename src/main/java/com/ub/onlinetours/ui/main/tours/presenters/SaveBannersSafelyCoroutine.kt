/*
 * Runs SaveBannersCoroutine so that any Exception from the steps it runs is logged and passed to
 * the exception handler instead of propagating.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.utils.LogUtils
import kotlinx.coroutines.coroutineScope

class SaveBannersSafelyCoroutine(private val presenter: TourDataPresenter) {
    suspend operator fun invoke() {
        try {
            // coroutineScope makes failures inside it surface as exceptions thrown here.
            coroutineScope {
                SaveBannersCoroutine(presenter)()
            }
        } catch (e: Exception) {
            LogUtils.e("Error", e.message)
            presenter.getExceptionHandler().handleException(e)
        }
    }
}
