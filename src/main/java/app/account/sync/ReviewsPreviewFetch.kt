/*
 * Loads one page of review previews for a hotel and returns only the review list from the reply.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse

class ReviewsPreviewFetch(private val client: TourRepository2,
                             private val hotelId: Int) {

    suspend fun fetch(): List<Review> {

        val tsapi = getTimeStamp()
        val hash = getMD5Signature(tsapi)
        val skip = 0
        val limit = 500

        // The reply is cast to ReviewsResponse without a catch, so a reply of any other type makes
        // fetch throw to its caller.
        val response = client.apiService.tourApi.getReviewsPreview(
            hotelID = hotelId,
            tsapi = tsapi,
            hash = hash,
            skip = skip,
            limit = limit,
        ) as ReviewsResponse

        return response.data
    }
}
