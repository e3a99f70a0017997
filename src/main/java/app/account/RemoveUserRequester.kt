/*
 * Performs account removal on the IO dispatcher and passes the response message, or an empty
 * string when it is null, to the callback. On failure the error goes to the presenter's exception
 * handler and the log instead, and the callback is not called.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.utils.LogUtils

class RemoveUserRequester(private val onResult: (message: String) -> Unit,
                          private val presenter: BasePresenter<*>) {
    suspend fun request() {
        try {
            val response = withContext(Dispatchers.IO) {
                RemoveAccountRunner(this, presenter).run()
            }.message.orEmpty()
            onResult(response)
        } catch (e: Exception) {
            presenter.getExceptionHandler().handleException(e)
            LogUtils.e("error", e.message, e)
        }
    }
}
