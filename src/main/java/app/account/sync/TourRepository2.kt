package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.HotelReview
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

/**
 * Each call reads the auth token, signs it together with that call's key parameters, and sends
 * both. runCatching turns any thrown error into a failed Result instead of throwing.
 */
class TourRepository2(
    val apiService: ApiServiceProvider
) : HotelOverviewFeature {

    override suspend fun getGroupTypes(): Result<GroupTypesResponse> = runCatching {
        // Token lookup, signing and the request all run on the IO dispatcher.
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        apiService.tourApi.getGroupTypes(signature = signature, token = token)
    }
    }

    override suspend fun getReviews(
        hotelId: Int,
        reviewText: String,
        reviewTitle: String,
        pageIndex: Int,
        pageSize: Int
    ): Result<ReviewsResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        // Only hotelId, pageIndex and pageSize are signed alongside the token; reviewText and
        // reviewTitle are sent unsigned.
        val signature = getMD5Signature(token, hotelId.toString(), pageIndex.toString(), pageSize.toString())
        apiService.tourApi.getHotelReviews(
            signature = signature,
            hotelId = hotelId,
            page = pageIndex,
            pageSize = pageSize,
            reviewText = reviewText,
            reviewTitle = reviewTitle,
            token = token
        )
    }
    }

    override suspend fun getMilesWithFeedback(): Result<MilesWithFeedbackResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token)
        apiService.tourApi.getMilesWithFeedback(token, signature)
    }
    }

    override suspend fun getTourList(hotelId: Int) = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token, hotelId.toString())
        apiService.tourApi.listFeedbackPhotos(token, signature, hotelId = hotelId)
    }
}

    override suspend fun getReview(reviewId: Int): Result<Review> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        // reviewId enters the signature as its decimal string.
        val signature = getMD5Signature(token, reviewId.toString())

        apiService.tourApi.findFeedbackById(token, signature, reviewId) }
}

    override suspend fun getReviewList(hotelId: Int) = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        val signature = getMD5Signature(token, hotelId.toString())
        apiService.tourApi.listAllFeedback(
            token,
            signature,
            hotelId
        ) }
}

    override suspend fun addReview(
        hotelId: Int,
        dto: HotelReview,
        language: String
    ): Result<AddReviewResponse> = runCatching {
        withContext(Dispatchers.IO) {
        val token = getTimeStamp()
        // The review body is not part of the signature; only hotelId and language are signed with
        // the token.
        val signature = getMD5Signature(token, hotelId.toString(), language)
        apiService.tourApi.rateHotel(signature = signature, hotelId = hotelId, token = token, body = dto, lang = language)
    }
}

}
