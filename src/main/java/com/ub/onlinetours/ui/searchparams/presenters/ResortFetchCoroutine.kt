/*
 * Fetches resorts for one region from the tour API, raising the presenter's loading flag first and
 * storing the response in resortLoadingState when done. A failure is logged, the flag is cleared
 * and any earlier response is kept.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.utils.LogUtils

class ResortFetchCoroutine(
    private val presenter: ResortPresenter,
    private val regionId: Int
) {

    suspend fun run() {
        val prevState = presenter.resortLoadingState
        // prevState is read only once, before the request; the later updates copy the presenter's
        // current state instead.
        presenter.resortLoadingState = prevState.copy(isLoading = true)

        try {
            val session = getTimeStamp()
            // The signature is computed from this exact timestamp, so both must come from the
            // same call.
            val signature = getMD5Signature(session)
            val result = presenter.getApiService().tourApi.getResorts(session, regionId, signature)
            presenter.resortLoadingState = presenter.resortLoadingState.copy(
                isLoading = false,
                response = result
            )
        } catch (e: Exception) {
            LogUtils.e("ResortPresenter", e.message, e)
            val responseState = presenter.resortLoadingState.response
            presenter.resortLoadingState = presenter.resortLoadingState.copy(
                isLoading = false,
                response = responseState
            )
        }
    }
}
