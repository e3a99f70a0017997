/*
 * Shows the notification as a snackbar unless the state flags it shown, sets that flag in the
 * store, then renders the transformed state.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.yield

suspend fun showNotificationAndTours(
    owner: ToursGroupResultState,
    presenter: ToursGroupPresenter,
) {
    yield()
    owner.notification?.takeIf { !owner.isNotificationShowed }?.let {
        presenter.viewState.showSnackBarNotification(it.title, it.text)
        presenter.store.setNotificationShowedFlag()
    }
    presenter.viewState.onShowTours(presenter.transformer(owner))
}
