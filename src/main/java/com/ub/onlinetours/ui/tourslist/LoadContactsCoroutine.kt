/*
 * Fetches contact autocomplete data through the presenter's tour API with a request signed from a
 * timestamp.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class LoadContactsCoroutine(private val presenter: ToursListPresenter) {

    suspend operator fun invoke(): AutoCompleteCustomerResponseModel {
        val sessionId = getTimeStamp()
        // The key is built from the same timestamp value that is sent as sessionId, so the pair
        // always matches.
        val key = getMD5Signature("user_account", sessionId)
        return presenter.getApiService().tourApi.getContactsAsync(sessionId, key)
    }
}
