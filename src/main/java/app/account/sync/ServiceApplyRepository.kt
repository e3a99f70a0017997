/*
 * Implements ServiceApplyDataSource by running ServiceApplyLambda on the IO dispatcher. Its
 * outcome is wrapped in a Result, so exceptions from the network call come back as failures
 * instead of being thrown.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class ServiceApplyRepository(
    val apiService: ApiServiceProvider
) : ServiceApplyDataSource {

    override suspend fun applyService(
        serviceId: String,
        request: ServiceApplyRequest
    ): Result<CreateTouristResponseModel> = runCatching {
        withContext(Dispatchers.IO) {
        // The lambda reads apiService back from this repository instance.
        ServiceApplyLambda(serviceId, this@ServiceApplyRepository, request).invoke()
    }
}
}
