/*
 * Loads the booking screen behind a progress dialog. It loads tours by transport type, starts
 * actualizing, loads tour info, picks the tab and miles checkbox, fills in tourist data and
 * refreshes the adapter. Any exception is logged, and the dialog is always hidden.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import logging.AppLogger

suspend fun bookingLoadCoroutine(presenter: BookingPresenter) {
    try {
        presenter.viewState.onShowProgressDialog()
        // A transport type other than "none" or "flight" loads no tours, but the remaining steps
        // still run.
        when (presenter.transportType) {
            "none" -> {
                presenter.loadLandTours()
            }
            "flight" -> {
                presenter.loadToursWithFlights()
            }
        }
        presenter.startActualizing()
        presenter.loadTourInfo()
        if (presenter.promocode.value != null && presenter.isFirstLaunch) {
            presenter.isFirstLaunch = false
            presenter.isCheckedMiles = false
            presenter.setTabPosition(1)
        } else {
            presenter.isCheckedMiles = true
            presenter.setTabPosition(0)
        }
        // This overrides both branches above. Miles are checked only when availableTalnoTro is
        // above 0 (null counts as 0) and tabPosition is 0. For example, a promo code on first
        // launch sets tab 1, which leaves miles unchecked.
        presenter.isCheckedMiles = (presenter.talnoTro.availableTalnoTro ?: 0) > 0 && presenter.tabPosition == 0
        presenter.setTouristData()
        presenter.viewState.onUpdateAdapter()
    } catch (e: Exception) {
        AppLogger.e(e.message)
    } finally {
        presenter.viewState.onHideProgressDialog()
    }
}
