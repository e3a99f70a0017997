/*
 * Gathers one order's data into an immutable value: hotel details, OrdersHotelPhotoModel photos,
 * OrdersAlertsModel alerts beside raw AlertsResponse topAlerts, state, amount and cancellation
 * options.
 */
package com.ub.onlinetours.ui.orders.model

import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

/**
 * Only stars, mealTypeName, operatorName and dateString may be null; data-class equality compares
 * every field, including all three lists.
 */
data class OrdersListModel(
    val id: String,
    val requestId: String,
    val hotelId: Int,
    val hotelName: String,
    val stars: Int?,
    val location: String,
    val hotelPhotos: List<OrdersHotelPhotoModel>,
    val state: OrdersStateModel,
    val amount: Int,
    val dates: String,
    val nightsInHotel: String,
    val mealTypeName: String?,
    val operatorName: String?,
    val alerts: List<OrdersAlertsModel>,
    val dateString: String?,
    val durationString: String,
    val availableForReview: Boolean,
    val topAlerts: List<AlertsResponse>,
    val cancelOptionModel: CancelOptionModel,
    val cancellationAvailable: Boolean,
    val greenTaxIncluded: Boolean
)
