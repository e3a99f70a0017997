/*
 * Serves the hotel overview feature. Each method takes a fresh timestamp, signs it either alone or
 * together with a hotel or review id, and calls tourApi on the IO dispatcher. The outcome is
 * wrapped in a Result, so failures are returned instead of thrown. The methods share no state
 * beyond apiService, so they can be called in any order. Image sizes and the preview count come
 * from the companion constants.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.AddReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.request.HotelReview
import com.ub.onlinetours.di.services.api.models.request.HotelReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.HotelGalleryPhoto
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class TourRepository2(
    val apiService: ApiServiceProvider
) : HotelOverviewFeature {

    /**
     * Group types are not tied to any hotel, so only the timestamp is signed.
     */
    override suspend fun getGroupTypes(): Result<GroupTypesResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        apiService.tourApi.getGroupTypes(ts = token, signature = signature)
    }
    }

    override suspend fun getReviews(
        hotelId: Int,
        sort: String,
        order: String,
        page: Int,
        perPage: Int
    ): Result<ReviewsResponse> = runCatching {
        // Paging and sorting are passed straight through. getReviewList asks for page 1 when it
        // wants the first page.
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        // Only hotelId is signed alongside the token; the paging and sorting body is sent unsigned.
        val signature = getMD5Signature(hotelId, token)
        apiService.tourApi.getHotelReviewsById(
            hotelId.toString(), token, signature, IMAGE_SIZE, IMAGE_SIZE,
            HotelReviewBodyRequest(page, perPage, sort, order)
        )
    }
    }

    /**
     * Only the timestamp is signed, and the whole response is returned without unwrapping data.
     */
    override suspend fun getMilesWithFeedback(): Result<MilesWithFeedbackResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        apiService.tourApi.getMilesWithFeedback(token, signature)
    }
    }

    /**
     * A missing data or photos field gives an empty list instead of a failure. Photos without a
     * reviewId are dropped.
     */
    override suspend fun getTourList(hotelId: Int): Result<List<HotelGalleryPhoto>> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(hotelId, token)
        // The tourists' photos are the gallery photos that belong to a review.
        apiService.tourApi.getHotelPhotoGallery(hotelId, token, signature, IMAGE_SIZE, IMAGE_SIZE)
            .data?.photos.orEmpty().filter { it.reviewId != null }
    }
}

    /**
     * This call signs reviewId instead of a hotel id and returns the Review as the server sends
     * it.
     */
    override suspend fun getReview(reviewId: Int): Result<Review> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(reviewId, token)

        apiService.tourApi.findFeedbackById(reviewId, token, signature) }
}

    /**
     * Unlike getReviews, this method unwraps data and fixes the page, size, sort field and order,
     * so callers cannot change them.
     */
    override suspend fun getReviewList(hotelId: Int): Result<List<Review>> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(hotelId, token)
        // The hotel page shows the newest reviews, one page of PREVIEW_COUNT.
        apiService.tourApi.getHotelReviewsById(
            hotelId.toString(), token, signature, IMAGE_SIZE, IMAGE_SIZE,
            HotelReviewBodyRequest(1, PREVIEW_COUNT, "visit_date", "desc")
        ).data }
}

    /**
     * smartToken may be null. It travels unsigned inside the body together with dto.
     */
    override suspend fun addReview(
        hotelId: Int,
        dto: HotelReview,
        smartToken: String?
    ): Result<AddReviewResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        // The review body is not part of the signature; only hotelId is signed with the token.
        val signature = getMD5Signature(hotelId, token)
        apiService.tourApi.sendReviewToHotel(hotelId.toString(), token, signature, AddReviewBodyRequest(dto, smartToken))
    }
}

    companion object {
        /**
         * Width and height requested for images in the review and gallery calls.
         */
        private const val IMAGE_SIZE = 800
        /**
         * Number of reviews fetched for the hotel page preview.
         */
        private const val PREVIEW_COUNT = 5
    }
}
