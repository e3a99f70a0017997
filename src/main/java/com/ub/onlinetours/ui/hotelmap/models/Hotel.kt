/*
 * Holds one map hotel: its position, cheapest offer, favourite flag, images, badges, rating,
 * counters and optional discount.
 */
package com.ub.onlinetours.ui.hotelmap.models

import app.discount.DiscountData
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

/**
 * Only isFavorite is a var; every other property is fixed once built.
 */
data class Hotel (
    val id: Int,
    val title: String,
    val lat: Float,
    val lng: Float,
    val offer: CalreRio,
    var isFavorite: Boolean,
    val images: List<String>,
    val isQuickConfirmation: Boolean,
    val isRecommended: Boolean,
    val isAeroflot: Boolean,
    val stars: Int?,
    val rating: Float?,
    val isPremium: Boolean,
    val reviewCount: Int,
    val salesCount: Int,
    val discount: DiscountData?
)
