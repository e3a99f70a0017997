/*
 * Holds one hotel's search-result fields as a data class; isFavorite, tags, features and labels
 * are var, so they can be changed in place after construction.
 */
package com.ub.onlinetours.ui.hotelsearch.common

import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.DiscountResponse
import com.ub.onlinetours.di.services.api.models.response.LabelModel
import com.ub.onlinetours.di.services.api.models.response.Tag

@Keep
data class HotelSearchItem(
    val id: Int,
    val hotelName: String,
    val cheapestOffer: CalreRio?,    val rating: Float?,
    val stars: Int?,
    val images: List<String>,
    val regionInfo: String?,
    val reviewsCount: Int?,
    val isRecommended: Boolean,
    val isQuickConfirmation: Boolean,
    val salesCount: Int?,
    var isFavorite: Boolean,
    var tags: List<Tag>,
    var features: List<Tag>,
    val isPremium: Boolean,
    val discount: DiscountResponse? = null,
    var labels: List<LabelModel>? = null,
    val lat:Float? = 0f,
    val lon:Float? = 0f,
    val isAeroflot: Boolean
)
