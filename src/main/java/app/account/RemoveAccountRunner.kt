/*
 * Runs account removal as an async child of the given scope and suspends until its response,
 * rethrowing any failure to the caller.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.ub.onlinetours.di.services.api.models.response.RemoveUserResponse
import com.ub.onlinetours.ui.base.BasePresenter

class RemoveAccountRunner(private val scope: CoroutineScope, private val presenter: BasePresenter<*>) {
    suspend fun run(): RemoveUserResponse
    = scope.async { AccountRemover(presenter).removeAccount() }.await()
}
