package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

/**
 * Only stars and shareLink are non-nullable; every other field is nullable, so callers must handle
 * each one being null. Snake_case JSON keys map to camelCase properties through JsonName, so
 * renaming a property alone keeps its annotated key.
 */
data class HotelInfoMain(
    @JsonName(name = "photo_gallery")
    val photoGallery: List<String>?,
    @JsonName(name = "labels_list")
    val labelsList: List<LabelModel>?,
    val stars: Int,
    val rating: Float?,
    val ratings: ReviewRatings?,
    @JsonName(name="reviews_count")
    val reviewsCount: Int?,
    @JsonName(name = "is_favorite")
    val isFavorite: Boolean?,
    @JsonName(name = "full_name")
    val fullName: String?,
    val location: String?,
    val country: CountyData?,
    @JsonName(name = "tags_list")
    val tagsList: List<Tag>?,
    val alerts: AlertsCommonModel?,
    @JsonName(name = "sales_count")
    val salesCount: Int?,
    @JsonName(name = "share_link")
    val shareLink:String,
    @JsonName(name = "premium_data")
    val premiumData: HotelPremiumData?,
    @JsonName(name = "rating_text")
    val ratingText: String?,
    @JsonName(name = "hotel_review_reward_amount")
    val rewardAmount: Int?,
    @JsonName(name = "rating_hint_text")
    val ratingHintText: String?
)
