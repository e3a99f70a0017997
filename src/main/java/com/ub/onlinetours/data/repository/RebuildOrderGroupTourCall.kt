/*
 * Asks the API to rebuild an existing group tour order with a given offer and ticket: invoke signs
 * orderId plus a fresh timestamp and sends the three ids in a request body.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.models.request.RebuildOrderGroupTourRequest
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * Пересборка заказа группового тура
 */
class RebuildOrderGroupTourCall(
    private val orderId: String,
    private val repository: GroupToursRepositoryImpl,
    private val offerId: String,
    private val ticketId: String
) {
    suspend operator fun invoke(): Any? {
        val timeStamp = getTimeStamp()
        // The orderId used for this signature is the same one placed in the request body.
        val signature = getMD5Signature(orderId, timeStamp)
        val call = repository.apiService.v1Api.rebuildOrderGroupTour(
            continueSession = timeStamp,
            signature = signature,
            currencyId = 800,
            languageId = 800,
            rebuildOrderGroup = RebuildOrderGroupTourRequest(
                orderId = orderId,
                offerId = offerId,
                ticketId = ticketId
            )
        )
        // The API result is returned unchanged, typed Any?.
        return call
    }
}
