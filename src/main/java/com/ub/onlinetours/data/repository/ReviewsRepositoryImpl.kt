/*
 * Fetches review data from the v1 API: group types, one hotel's reviews page by page, and miles
 * with feedback. Each method runs on the IO dispatcher, takes a timestamp, builds an MD5 signature
 * from it (plus the hotel id where there is one), calls the API with both, and wraps the response
 * or any thrown exception in a Result.
 */
package com.ub.onlinetours.data.repository

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.request.HotelReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse
import javax.inject.Inject
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewsRepositoryImpl @Inject constructor(
    private val apiService: ApiService
): ReviewsRepository {
    /**
     * Errors from the timestamp, the signature or the network call come back as a failed Result
     * and are not thrown to the caller.
     */
    suspend fun getGroupTypeReviews(): Result<GroupTypesResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            val signature = getMD5Signature(timeStamp)
            apiService.v1Api.getGroupTypes(
                timeStamp = timeStamp,
                signature = signature
            )
        }
    }

    suspend fun getHotelReviewsById(
        hotelId: String,
        reviewSort: String,
        reviewOrder: String,
        page: Int
    ): Result<ReviewsResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            // The hotel id is signed together with the timestamp, and that same timeStamp value is
            // sent with the request, so the signature and the request match.
            val signature = getMD5Signature(hotelId, timeStamp)
            apiService.v1Api.getHotelReviewsById(
                hotelId = hotelId,
                timeStamp = timeStamp,
                signature = signature,
                languageId = 500,
                phpSessId = 500,
                body = HotelReviewBodyRequest(
                    offset = page,
                    limit = 25,
                    reviewSort = reviewSort,
                    reviewOrder = reviewOrder
                )
            )
        }
    }

    suspend fun getMilesWithFeedback(): Result<MilesWithFeedbackResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val timeStamp = getTimeStamp()
            // Only the timestamp is signed, because this call takes no id.
            val signature = getMD5Signature(timeStamp)
            apiService.v1Api.getMilesWithFeedback(
                timeStamp = timeStamp,
                signature = signature
            )
        }
    }
}
