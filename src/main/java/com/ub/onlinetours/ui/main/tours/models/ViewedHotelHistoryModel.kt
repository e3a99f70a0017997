/*
 * A serializable record of one viewed hotel: its display fields plus a viewedAt timestamp held as
 * a Long.
 */
package com.ub.onlinetours.ui.main.tours.models

import kotlinx.serialization.Serializable

@Serializable
data class ViewedHotelHistoryModel(
    val hotelId: Int,

    val imageUrl: String?,
    val hotelName: String,
    val destination: String,
    val stars: Int,

    val viewedAt: Long
)
