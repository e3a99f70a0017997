package com.ub.onlinetours.di.services.api.models.response

import serialization.JsonName

/**
 * Only stars and shareLink are non-nullable; every other field is nullable, so callers must handle
 * each one being null. Snake_case JSON keys map to camelCase properties through JsonName, so
 * renaming a property alone keeps its annotated key.
 */
data class HotelInfoMain(
    @field:JsonName(name = "photo_gallery")
    val photoGallery: List<String>?,
    @field:JsonName(name = "labels_list")
    val labelsList: List<LabelModel>?,
    val stars: Int,
    val rating: Float?,
    val ratings: ReviewRatings?,
    @field:JsonName(name="reviews_count")
    val reviewsCount: Int?,
    @field:JsonName(name = "is_favorite")
    val isFavorite: Boolean?,
    @field:JsonName(name = "full_name")
    val fullName: String?,
    val location: String?,
    val country: CountyData?,
    @field:JsonName(name = "tags_list")
    val tagsList: List<Tag>?,
    val alerts: AlertsCommonModel?,
    @field:JsonName(name = "sales_count")
    val salesCount: Int?,
    @field:JsonName(name = "share_link")
    val shareLink:String,
    @field:JsonName(name = "premium_data")
    val premiumData: HotelPremiumData?,
    @field:JsonName(name = "rating_text")
    val ratingText: String?,
    @field:JsonName(name = "hotel_review_reward_amount")
    val rewardAmount: Int?,
    @field:JsonName(name = "rating_hint_text")
    val ratingHintText: String?
)
