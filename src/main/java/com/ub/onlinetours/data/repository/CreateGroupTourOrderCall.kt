/*
 * Creates a group tour order: invoke takes a fresh timestamp, computes a signature from it, and
 * sends both to the repository's v1Api with a request body built from the constructor values.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.models.request.CreateGroupTourRequest
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * Создание заказа группового тура
 */
class CreateGroupTourOrderCall(
    private val repository: GroupToursRepositoryImpl,
    private val offerId: String,
    private val searchKey: String,
    private val startFrom: String,
    private val advert: String,
    private val subId: String
) {
    suspend operator fun invoke(): Any? {
        val timeStamp = getTimeStamp()
        // The signature and the timeStamp sent with it come from one getTimeStamp call, so they
        // stay paired.
        val signature = getMD5Signature(timeStamp)
        val call = repository.apiService.v1Api.createGroupTourOrder(
            token = signature,
            timeStamp = timeStamp,
            createGroupTour = CreateGroupTourRequest(
            currencyId = 800,
            offerId = offerId,
            replayCount = 800,
            searchKey = searchKey,
            startFrom = startFrom
            ),
            advert = advert,
            subId = subId
        )
        // The API result is returned as is, typed Any?; with no try here, any exception from the
        // call goes to the caller.
        return call
    }
}
