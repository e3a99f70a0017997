/*
 * Returns room types for the presenter's hotelId, or null without any request when hotelId is
 * null.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.di.services.api.models.response.RoomDetails

suspend fun ToursListPresenter.loadRoomTypesCoroutine(): List<RoomDetails>? {
    val hId = hotelId ?: return null
    return getRoomTypes(hId)
}
