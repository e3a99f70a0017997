/*
 * Gathers the data for one order into one immutable value: identifiers, hotel, room, travellers,
 * documents, services, flight, prices, alerts and cancellation options. The list fields cannot be
 * null, while prices, the prices response, flight, hints, the date string, accommodation, kids'
 * ages and group id may be null.
 */
package com.ub.onlinetours.ui.orderdetail.model

import com.ub.onlinetours.utils.prices.PricesModel
import app.alerts2.AlertsModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.PricesResponse
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

/**
 * No parameter has a default, so every field must be passed when building it. As a data class it
 * compares by value, and one field is changed by making a copy. Alerts are kept in three separate
 * lists of the same type.
 */
data class OrderDetailsModel(
    val orderKey: String,
    val orderId: Int,
    val title: String,
    val hotel: OrderDetailsHotelModel,
    val requestId: String,
    val timeForPartialPayment: Boolean,
    val tourId: Int,
    val status: List<OrdersStatusesModel>,
    val alerts: List<AlertsModel<ReplacementsModel>>,
    val topAlerts: List<AlertsModel<ReplacementsModel>>,
    val room: OrderDetailsRoomModel,
    val travellers: List<OrderDetailsTravellerModel>,
    val travellersAlerts: List<AlertsModel<ReplacementsModel>>,
    val documents: List<OrderDetailsDocumentsModel>,
    val services: List<OrderDetailsServicesModel>,
    val prices: PricesModel?,
    val pricesResponse: PricesResponse?,
    val flight: FlightModel?,
    val hints: List<HintItem>?,
    val paymentQuestionVariants: List<PaymentVariantModel>,
    val dateString: String?,
    val accommodation: OrderDetailsAccommodationModel?,
    val kidsAges: List<Int>?,
    val groupId: String?,
    val cancelOptionModel: CancelOptionModel,
    val cancellationAvailable: Boolean
)
