/*
 * Fetches a group tour order's information: invoke signs orderId together with a fresh timestamp.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * Получение информации о заказе группового тура
 */
class GetGroupTourInfoCall(
    private val orderId: String,
    private val repository: GroupToursRepositoryImpl,
    private val alertsDisplayLocation: String
) {
    suspend operator fun invoke(): Any? {
        val timeStamp = getTimeStamp()
        // Unlike order creation, this signature is computed from orderId as well as the timestamp.
        val signature = getMD5Signature(orderId, timeStamp)
        return repository.apiService.v1Api.getGroupTourInfo(
            orderId = orderId,
            continueSession = timeStamp,
            signature = signature,
            currencyId = 800,
            languageId = 800,
            alertsDisplayLocation = alertsDisplayLocation
        )
    }
}
