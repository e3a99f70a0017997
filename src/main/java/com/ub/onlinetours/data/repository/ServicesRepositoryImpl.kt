/*
 * Sends the chosen services for one order to the v1 API on the IO dispatcher, signing the order id
 * with a fresh timestamp and returning the response, or any thrown exception, as a Result.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import javax.inject.Inject
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServicesRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun selectServices(orderId: String, services: ServiceApplyRequest) = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            // The same timeStamp value is used in the signature and sent with the request.
            val signature = getMD5Signature(orderId, timeStamp)
            apiService.v1Api.setupNewService(
                orderId = orderId,
                signature = signature,
                timeStamp = timeStamp,
                languageId = 800,
                phpSessId = 800,
                request = services
            )
        }
    }
}
