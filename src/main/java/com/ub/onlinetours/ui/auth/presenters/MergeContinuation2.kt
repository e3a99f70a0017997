/*
 * Runs the account merge request: it marks the presenter's state as loading, makes the merge call
 * on the IO dispatcher, and on success calls the listener's onMerge on the main thread. Other
 * failures are only logged, a 204 HTTP exception counts as success, and the finally block clears
 * the loading flag in every case.
 */
package com.ub.onlinetours.ui.auth.presenters

import android.util.Log
import com.ub.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class MergeRequestContinuation(
    private val presenter: AddChangePresenter,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.signInState = presenter.signInState.copy(isLoading = true)
            // The result is cast to Response, so a result of any other type throws and is logged
            // by the catch below.
            val response = withContext(Dispatchers.IO, SubmitMergeContinuation(presenter, token)) as Response<*>
            if (!response.isSuccessful) {
                LogUtils.e("AddChangePresenter", "${response.code()} ${response.body()}")
            } else {
                withContext(Dispatchers.Main) { presenter.getListener()?.onMerge() }
            }
        } catch (e: Exception) {
            // A 204 reply arrives as an HttpException but still means the merge went through
            if (e is HttpException && e.code() == 204) {
                Log.i("MERGE", "Merge action $token is OK")
                withContext(Dispatchers.Main) { presenter.getListener()?.onMerge() }
            } else {
                LogUtils.e("AddChangePresenter", e.message)
            }
        } finally {
            presenter.signInState = presenter.signInState.copy(isLoading = false)
        }
    }
}
