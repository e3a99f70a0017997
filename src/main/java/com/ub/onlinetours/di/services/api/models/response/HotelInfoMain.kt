package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Only stars and shareLink are non-nullable; every other field is nullable, so callers must handle
 * each one being null. Snake_case JSON keys map to camelCase properties through Json, so
 * renaming a property alone keeps its annotated key.
 */
data class HotelInfoMain(
    @Json(name = "photo_gallery")
    val photoGallery: List<String>?,
    @Json(name = "labels_list")
    val labelsList: List<LabelModel>?,
    val stars: Int,
    val rating: Float?,
    val ratings: ReviewRatings?,
    @Json(name="reviews_count")
    val reviewsCount: Int?,
    @Json(name = "is_favorite")
    val isFavorite: Boolean?,
    @Json(name = "full_name")
    val fullName: String?,
    val location: String?,
    val country: CountyData?,
    @Json(name = "tags_list")
    val tagsList: List<Tag>?,
    val alerts: AlertsCommonModel?,
    @Json(name = "sales_count")
    val salesCount: Int?,
    @Json(name = "share_link")
    val shareLink:String,
    @Json(name = "premium_data")
    val premiumData: HotelPremiumData?,
    @Json(name = "rating_text")
    val ratingText: String?,
    @Json(name = "hotel_review_reward_amount")
    val rewardAmount: Int?,
    @Json(name = "rating_hint_text")
    val ratingHintText: String?
)
