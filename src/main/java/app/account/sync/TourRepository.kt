/*
 * Implements the group-tour repository contract with three suspend calls that share one pattern.
 * Each one, on Dispatchers.IO, takes getTimeStamp as route, signs with getMD5Signature, and calls
 * tourApi. runCatching wraps the outcome, so any thrown exception comes back as Result.failure
 * instead of propagating. Callers must check the Result. The order of route and signature differs
 * between the three tourApi calls.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.CreateGroupTourRequest
import com.ub.onlinetours.di.services.api.models.request.RebuildOrderGroupTourRequest
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider
import repositories.GroupToursRepository as TourRepositoryContract
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * Запросы по групповым турам
 *
 * @param apiService Клиент ApiService
 */
class TourRepository(private val apiService: ApiServiceProvider) : TourRepositoryContract {

    override suspend fun createGroupTourOrder(
        offerId: String,
        advert: String?,
        subId: String?,
        searchKey: String,
        startFrom: String,
    ): Result<CreateTouristResponseModel> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val route = getTimeStamp()
                val signature = getMD5Signature(route)
                // The two fixed 800 arguments are sent as given. Only offerId, searchKey and
                // startFrom come from the caller, while advert and subId travel beside the body
                // and may be null.
                val createGroupTourRequest = CreateGroupTourRequest(
                    offerId,
                    800,
                    800,
                    searchKey,
                    startFrom
                )

                // Signature comes before route here, whereas the other two calls take route first.
                apiService.tourApi.createGroupTourOrder(
                    signature,
                    route,
                    createGroupTourRequest,
                    advert,
                    subId
                )
            }
        }

    }

    override suspend fun fetchGroupTourInfo(
        id: String,
        xRequestId: String,
    ): Result<GroupTourInfoResponse> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val route = getTimeStamp()
                // Signed over id and route; xRequestId goes unsigned.
                val signature = getMD5Signature(id, route)

                apiService.tourApi.getGroupTourInfo(id, route, signature, 800, 800, xRequestId)
            }
        }
    }

    override suspend fun rebuildGroupTourOrder(
        orderId: String,
        offerId: String,
        ticketId: String?,
    ): Result<CreateTouristResponseModel> {
        return runCatching {
            withContext(Dispatchers.IO) {
                val route = getTimeStamp()
                // Only the order id and route are signed; the offer and ticket are not part of the
                // signature.
                val signature = getMD5Signature(orderId, route)
                // ticketId may be null and is passed through as is.
                val rebuildOrderGroupTourRequest = RebuildOrderGroupTourRequest(
                    orderId = orderId,
                    offerId = offerId,
                    ticketId = ticketId
                )
                apiService.tourApi.rebuildOrderGroupTour(
                    route, signature, 800, 800, rebuildOrderGroupTourRequest
                )
            }
        }
    }

}
