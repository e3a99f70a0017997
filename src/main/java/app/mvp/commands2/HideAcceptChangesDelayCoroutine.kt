/*
 * Waits two seconds and then hides the accept-changes view. Cancelling during the wait stops the
 * hide.
 */
package app.mvp.commands2

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter

class HideAcceptChangesDelayCoroutine(
    private val presenter: OrderDetailsPresenter
) {
    suspend fun run() {
        kotlinx.coroutines.delay(2000)
        presenter.viewState.hideViewAcceptChanges()
    }
}
