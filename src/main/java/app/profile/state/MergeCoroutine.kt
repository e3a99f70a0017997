/*
 * Runs the presenter's merge cancellation on the IO dispatcher, so it leaves the caller's thread,
 * and returns its result.
 */
package app.profile.state

import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mergeCoroutine(
    presenter: ProfileHolderPresenter,
    mergeId: String
) = withContext(Dispatchers.IO) {

    cancelMergeCoroutine(presenter, mergeId)
}
