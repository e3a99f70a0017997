/*
 * Loading runs in a fixed order: settings sync first, then collections. Any exception is logged
 * and handed to the exception handler, and the progress dialog is always hidden and the ticket
 * type initialized afterwards.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.utils.LogUtils
import kotlinx.coroutines.coroutineScope

internal suspend fun TourDataPresenter.loadTourData() {
    try {
        settingsRepository.syncSettings().getOrThrow()
        coroutineScope { loadCollectionBlocks() }
    } catch (e: Exception) {
        LogUtils.e("Error", e.message)
        getExceptionHandler().handleException(e)
    } finally {
        viewState.onHideProgressDialog()
        initTicketType()
    }
}
