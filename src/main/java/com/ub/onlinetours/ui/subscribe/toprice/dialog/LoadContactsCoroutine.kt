/*
 * Loads the user's contacts through the presenter. On success it stores the email and fills the
 * view. On failure it passes the error to the exception handler.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

class LoadContactsCoroutine(
    private val presenter: SubscribeToPriceDialogPresenter
) {
    suspend fun load() {
        presenter.getContacts()
            .onSuccess {
                presenter.setEmail(it.email)
                presenter.viewState.setContacts(it.phone, it.email)
            }
            .onFailure { e ->
                // Only exceptions are passed to the handler, other throwables are ignored
                (e as? Exception)?.let { exception ->
                    presenter.exceptionHandler.handle(exception)
                }
            }
            .also {
                // Runs after either branch, so the loader is hidden on success and on failure.
                presenter.viewState.setStateLoader(false)
            }
    }
}
