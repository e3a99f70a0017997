package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.di.services.api.models.response.ReviewRatings
import com.ub.onlinetours.di.services.api.models.response.VisaInfoModel
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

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
    val tags: List<String>?,
    val labels: List<String>?,
    val topAlerts: List<String>?,
    val bottomAlerts: List<String>?,
    val content: List<String>?,
    val visaInfo: VisaInfoModel?,
    val ticketType: String,
    val reviews: List<Any>,
    val ratingText: String,
    val rewardAmount: Int?,
    val ratingHintText: String
)
