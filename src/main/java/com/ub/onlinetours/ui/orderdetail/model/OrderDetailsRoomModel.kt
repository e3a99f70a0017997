/*
 * Immutable value holder grouping a hotel's room details for one order.
 */
package com.ub.onlinetours.ui.orderdetail.model

/**
 * roomType is nullable, so a room entry can exist without a type; every other field is required.
 */
data class OrderDetailsRoomModel(
    val hotelId: String,
    val hotelName: String,
    val roomType: RoomTypeModel?,
    val summary: SummaryModel,
    val operator: OperatorModel,
    val tourDates: TourDatesModel
)
