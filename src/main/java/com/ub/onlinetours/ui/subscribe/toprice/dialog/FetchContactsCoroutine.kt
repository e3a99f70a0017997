/*
 * Builds a signed contacts request: a timestamp is the token, it is hashed with "user_account"
 * into a signature, and both go to the tour API's contacts call.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class FetchContactsCoroutine(
    private val presenter: SubscribeToPriceDialogPresenter
) {
    suspend fun fetch() =
        getTimeStamp().let { token ->
            val query = getMD5Signature("user_account", token)
            presenter.getApiService().tourApi.getContactsAsync(token, query)
        }
}
