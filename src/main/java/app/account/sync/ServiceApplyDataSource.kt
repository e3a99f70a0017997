package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel

/**
 * Applies a chosen extra service (insurance, transfer...) to an order.
 */
interface ServiceApplyDataSource {
    suspend fun applyService(serviceId: String, request: ServiceApplyRequest): Result<CreateTouristResponseModel>
}
