/*
 * Suspending pass-through that hands the merge id to the presenter's cancelMerge.
 */
package app.profile.state

import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter

suspend fun cancelMergeCoroutine(
    p: ProfileHolderPresenter,
    mergeId: String
) = p.cancelMerge(mergeId)
