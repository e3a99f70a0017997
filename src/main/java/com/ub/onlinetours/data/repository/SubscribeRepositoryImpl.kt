/*
 * Wraps three signed price-subscription calls on the v1 API (add, delete, list) as suspend
 * functions that return Result. Each call switches to the IO dispatcher, takes a fresh timestamp
 * and its MD5 signature, and passes both ahead of the request data. runCatching turns a thrown
 * exception into a failed Result instead of propagating it. No state is kept between calls, so
 * they may run in any order.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.request.UnsubscribeBody
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeRepositoryImpl(val apiService: ApiService) {
    suspend fun addSubscribeToPrice(requestModel: SubscribeToPriceBody): Result<NotificationResponse> = runCatching {
        withContext(Dispatchers.IO) {
            // The signature is computed from the same timestamp that is sent
            val timeStamp = getTimeStamp()
            apiService.v1Api.addSubscribeToPrice(
                timeStamp,
                getMD5Signature(timeStamp), requestModel,
            )
        }
    }

    /**
     * Only the id is sent, wrapped in an UnsubscribeBody.
     */
    suspend fun deleteSubscribeToPrice(id: Int): Result<NotificationResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            apiService.v1Api.unsubscribeToPrice(
                timeStamp,
                getMD5Signature(timeStamp), UnsubscribeBody(id),
            )
        }
    }

    /**
     * page and perPage go through unchanged, after two fixed 600 arguments.
     */
    suspend fun getSubscribeToPrice(page: Int, perPage: Int): Result<SubscribeToPriceResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            apiService.v1Api.getSubscribeToPrice(
                timeStamp,
                getMD5Signature(timeStamp), 600, 600, page, perPage,
            )
        }
    }
}
