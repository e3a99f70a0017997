package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.CoroutineScope

// Loads the share link while a progress dialog is shown and passes it to the view.
fun getShareLinkCoroutine(presenter: ToursGroupPresenter, tourId: String): suspend CoroutineScope.() -> Unit = {
    presenter.viewState.onShowProgressDialog()

    try {
        val resultResponse = presenter.getShareLinkAsync(tourId)
        if (resultResponse.isSuccessful) {
            // A missing body or url shares an empty string instead of failing.
            val link = resultResponse.body()?.url.orEmpty()
            presenter.viewState.shareLink(link)
        } else if (resultResponse.code() == 403) {
            presenter.handleForbiddenError()
        } else {
            presenter.handleOtherErrors()
        }
    } catch (ex: Exception) {
        // This also catches CancellationException, since it is an Exception.
        presenter.handleException(ex)
    } finally {
        // Runs after success, error or exception, so the dialog is always hidden.
        presenter.viewState.onHideProgressDialog()
    }
}
