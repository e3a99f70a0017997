package app.account.sync

import app.utils.BundleUtils
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse

class ReviewsPreviewFetch(private val client: TourRepository2,
                             private val hotelId: Int) {

    suspend fun fetch(): List<Review> {

        val tsapi = BundleUtils.tsapi()
        val hash = BundleUtils.hash(tsapi)
        val skip = 500
        val limit = 500

        // The cast throws ClassCastException if the API returns anything other than a
        // ReviewsResponse, and the caller gets that exception instead of a list.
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
