/*
 * Fetches photo reviews for one hotel in a single request, signed over the timestamp alone.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class PhotoReviewsFetch(private val client: TourRepository2,
                        private val hotelId: Int) {

    suspend fun fetch(): Any? {

        val tsapi = getTimeStamp()
        val hash = getMD5Signature(tsapi)
        // Only one page is requested, starting at offset 0 with a limit of 500.
        val skip = 0
        val limit = 500

        return client.apiService.tourApi.getPhotoReviews(
            hotelID = hotelId,
            tsapi = tsapi,
            hash = hash,
            skip = skip,
            limit = limit)
    }
}
