/*
 * Fetches reviews for one review id in a single request, signed over the timestamp alone.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class ReviewByIdFetch(private val client: TourRepository2,
                      private val reviewId: Int) {

    suspend fun fetch(): Any? {

        val tsapi = getTimeStamp()
        val hash = getMD5Signature(tsapi)
        // Paging is fixed: offset 0 and a limit of 500, and no later page is requested.
        val skip = 0
        val limit = 500

        return client.apiService.tourApi.getReviewsById(
            reviewId = reviewId,
            tsapi = tsapi,
            hash = hash,
            skip = skip,
            limit = limit)
    }
}
