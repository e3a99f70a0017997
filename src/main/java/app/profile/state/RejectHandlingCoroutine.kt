/*
 * Starts the merge call as an async child of the given scope and waits for it. Any exception is
 * swallowed, and an HTTP 204 failure is also logged and reported. The afterReject callback runs in
 * every case.
 */
package app.profile.state

import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.AppLogger
import reporting.ErrorReporter
import retrofit2.HttpException

suspend fun rejectHandlingCoroutine(
    scope: CoroutineScope,
    afterReject: () -> Unit,
    presenter: ProfileHolderPresenter,
    mergeId: String
) {

    try {

        try {
            val job = scope.async {
                mergeCoroutine(presenter, mergeId)
            }

            // Exceptions thrown inside the async block come out here, at await.
            job.await()
        } catch (e: Exception) {

            // An HTTP 204 answer marks the merge as rejected.
            if (e is HttpException &&
                e.code() == 204
            ) {
                AppLogger.log("REJECT")
                ErrorReporter.report()
            }
        }
    } finally {
        afterReject()
    }
}
