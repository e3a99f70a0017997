/*
 * Wraps the presenter's suspending account removal call and returns its response to the caller
 * unchanged.
 */
package app.account

import com.ub.onlinetours.di.services.api.models.response.RemoveUserResponse
import com.ub.onlinetours.ui.base.BasePresenter

class AccountRemover(private val presenter: BasePresenter<*>) {
    suspend fun removeAccount(): RemoveUserResponse {
        return presenter.removeAccount()
    }
}
