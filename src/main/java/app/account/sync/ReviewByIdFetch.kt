package app.account.sync

import app.utils.BundleUtils

class ReviewByIdFetch(private val client: TourRepository2,
                      private val reviewId: Int) {

    suspend fun fetch(): Any? {

        val tsapi = BundleUtils.tsapi()
        // Only tsapi is signed here; reviewId is not part of the hash.
        val hash = BundleUtils.hash(tsapi)
        val skip = 500
        val limit = 500

        return client.apiService.tourApi.getReviewsById(
            reviewId = reviewId,
            tsapi = tsapi,
            hash = hash,
            skip = skip,
            limit = limit)
    }
}
