package repositories

import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse

/**
 * Orders made from an offer of a tour group: create one, read its booking details, rebuild it for another offer.
 */
interface GroupToursRepository {
    suspend fun createGroupTourOrder(
        offerId: String,
        advert: String?,
        subId: String?,
        searchKey: String,
        startFrom: String,
    ): Result<CreateTouristResponseModel>

    suspend fun fetchGroupTourInfo(id: String, xRequestId: String): Result<GroupTourInfoResponse>

    suspend fun rebuildGroupTourOrder(orderId: String, offerId: String, ticketId: String?): Result<CreateTouristResponseModel>
}
