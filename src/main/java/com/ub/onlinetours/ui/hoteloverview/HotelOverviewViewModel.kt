package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.di.services.api.models.response.AlertModel
import com.ub.onlinetours.di.services.api.models.response.LabelModel
import com.ub.onlinetours.di.services.api.models.response.ReviewRatings
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.di.services.api.models.response.VisaInfoModel
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.reviews.models.ReviewModel

/** Объект данных представления обзора отеля. */
data class HotelOverviewViewModel(
    val hotelId: Int,
    val pictures: List<String>,
    val region: String?,
    val hotelName: String,
    val starsCount: Int?,
    val ratingValue: Float?,
    val ratings: ReviewRatings?,
    val calreRio: CalreRio?,
    val shareLink: String?,
    val premiumData: com.ub.onlinetours.di.services.api.models.response.HotelPremiumData?,
    val reviewsCount: Int?,
    val salesCount: Int?,
    val tags: List<Tag>?,
    val labels: List<LabelModel>?,
    val topAlerts: List<AlertModel>?,
    val bottomAlerts: List<AlertModel>?,
    val content: List<Any>?,
    val visaInfo: VisaInfoModel?,
    val ticketType: String,
    val reviews: List<ReviewModel>,
    val ratingText: String,
    val rewardAmount: Int?,
    val ratingHintText: String
)
