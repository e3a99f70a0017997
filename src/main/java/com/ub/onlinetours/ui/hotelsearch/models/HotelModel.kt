/*
 * Immutable hotel record that implements ListItem; its item identity comes from id alone, while
 * data-class equality still compares every field.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import ui.common.adapter.ListItem
import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import app.discount.DiscountData

@Keep
data class HotelModel(
    val id: Int,
    val title: String,
    val cityInfo: String?,
    val rating: Float? = 0f,
    val stars: Int?,
    val images: List<String>?,
    val transportType: String?,
    val isRecommended: Boolean,
    val isQuickConfirmation: Boolean,
    val reviewCount: Int,
    val salesCount: Int,
    val isFavorite: Boolean,
    val tags: List<Tag>,
    val features: List<Tag>,
    val shortRegion: String? = "",
    val isPremium: Boolean,
    val discount: DiscountData?,
    val selectedOffer: CalreRio?,
    val isAeroflot: Boolean
) : ListItem {
    /**
     * For an Int, hashCode returns the value itself, so id 42 gives itemId 42.
     */
    override val itemId: Int get() {
        return id.hashCode()
    }
}
