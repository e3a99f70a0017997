/*
 * Turns the orders API's list response into the models the orders list shows, one model per order
 * in the same order. Null text fields become empty strings, a missing hotel id becomes -1, a
 * missing amount 0 and missing flags false. Photo, status and alert models each carry their
 * order's id. Alert types are matched to AlertStyle by name regardless of case.
 */
package com.ub.onlinetours.ui.orders.network

import app.alerts2.AlertStyle
import app.cancellation.CancelOptionsMapper
import app.tracking.OrderStatusStyle
import com.ub.onlinetours.ui.orderdetail.network.toMapStyle
import com.ub.onlinetours.di.services.api.models.response.OrderListResponse
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersListModel
import com.ub.onlinetours.ui.orders.model.OrdersStateModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel

/** An alert's look by its type in the API; an unknown type shows as information. */
fun toMapAlertsType(type: String?): AlertStyle =
    AlertStyle.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: AlertStyle.INFO

/** The orders of one tab as the list shows them; missing fields become empty values. */
fun toMapListOrderModel(orders: List<OrderListResponse>): List<OrdersListModel> = orders.map { order ->
    OrdersListModel(
        id = order.id,
        requestId = order.requestId.orEmpty(),
        hotelId = order.hotelId ?: -1,
        hotelName = order.hotelName.orEmpty(),
        stars = order.stars,
        location = order.location.orEmpty(),
        hotelPhotos = order.hotelPhotos.orEmpty().map { OrdersHotelPhotoModel(order.id, it, 1f) },
        state = OrdersStateModel(
            message = order.state?.message.orEmpty(),
            notice = order.state?.notice.orEmpty(),
            statuses = order.state?.statuses.orEmpty().map {
                // A status with no style takes the SUCCESS look; otherwise its style goes through
                // toMapStyle.
                OrdersStatusesModel(order.id, it.title.orEmpty(), it.style?.toMapStyle() ?: OrderStatusStyle.SUCCESS)
            }
        ),
        amount = order.amount ?: 0,
        dates = order.dates.orEmpty(),
        nightsInHotel = order.nightsInHotel.orEmpty(),
        mealTypeName = order.mealTypeName,
        operatorName = order.operatorName,
        alerts = order.alerts.orEmpty().map {
            // For example a type of "info" in any case, null, or one naming no AlertStyle entry
            // all give INFO; a missing key, title or text becomes an empty string.
            OrdersAlertsModel(it.key.orEmpty(), toMapAlertsType(it.type), it.title.orEmpty(), it.text.orEmpty(), order.id)
        },
        dateString = order.dateString,
        durationString = order.durationString.orEmpty(),
        availableForReview = order.availableForReview ?: false,
        topAlerts = order.topAlerts.orEmpty(),
        cancelOptionModel = CancelOptionsMapper.buildCancelOptions(order.cancelOptions, null, null),
        cancellationAvailable = order.cancellationAvailable ?: false,
        greenTaxIncluded = order.greenTaxIncluded ?: false
    )
}
