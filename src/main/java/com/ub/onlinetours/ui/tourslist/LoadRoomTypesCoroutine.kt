package com.ub.onlinetours.ui.tourslist

suspend fun ToursListPresenter.loadRoomTypesCoroutine(): List<RoomType>? {
    // Returns null without querying when no hotel id is set.
    val hId = hotelId ?: return null
    return getRoomTypes(hId)
}
