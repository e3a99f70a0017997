/*
 * Sends one service application. A fresh timestamp is taken, serviceId and that timestamp are
 * signed, and both go to setupNewService together with the request body.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel

class ServiceApplyLambda(
    private val serviceId: String,
    private val repo: ServiceApplyRepository,
    private val request: ServiceApplyRequest
) {
    suspend operator fun invoke(): CreateTouristResponseModel {
        val token = getTimeStamp()
        // The request body is not part of the signature.
        val signature = getMD5Signature(serviceId, token)
        return repo.apiService.tourApi.setupNewService(
            serviceId, signature, token, 800, 800, request
        )
    }
}
