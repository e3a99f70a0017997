/*
 * Requests one page of a hotel's reviews through the tour API. Paging, filter and sort go in the
 * request body, while the signature is computed from hotelId and route only.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.HotelReviewBodyRequest
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class GetHotelReviewsCoroutine(
    private val hotelId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val filter: String,
    private val sortOrder: String,
    private val repository: TourRepository2
) {

    suspend operator fun invoke(): Any? {
        val route = getTimeStamp()
        val id = getMD5Signature(hotelId, route)
        val hotelReviewBodyRequest =
            HotelReviewBodyRequest(pageIndex, pageSize, filter, sortOrder)
        return repository.apiService.tourApi.getHotelReviewsById(
            hotelId,
            route,
            id,
            500,
            500,
            hotelReviewBodyRequest
        )
    }
}
