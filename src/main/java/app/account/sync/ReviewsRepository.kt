package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.HotelReview
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.HotelGalleryPhoto
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse

/**
 * Hotel reviews: the preview on the hotel page, the paged list, one review, the tourists' photos,
 * the traveller types and sending a review; each call's failure comes back as a failed Result.
 */
interface ReviewsRepository {
    suspend fun getGroupTypes(): Result<GroupTypesResponse>

    /** One page of a hotel's reviews, sorted by [sort] ("visit_date" or "rating") in [order] ("asc" or "desc"). */
    suspend fun getReviews(hotelId: Int, sort: String, order: String, page: Int, perPage: Int): Result<ReviewsResponse>

    suspend fun getMilesWithFeedback(): Result<MilesWithFeedbackResponse>

    /** The tourists' photos of a hotel: the gallery photos that come from reviews. */
    suspend fun getTourList(hotelId: Int): Result<List<HotelGalleryPhoto>>

    suspend fun getReview(reviewId: Int): Result<Review>

    /** The newest reviews of a hotel, for its page. */
    suspend fun getReviewList(hotelId: Int): Result<List<Review>>

    /** Sends a review; [smartToken] is the captcha token, when the captcha was passed. */
    suspend fun addReview(hotelId: Int, dto: HotelReview, smartToken: String?): Result<AddReviewResponse>
}

/** The name TourRepository2 implements. */
typealias HotelOverviewFeature = ReviewsRepository
