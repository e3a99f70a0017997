package com.ub.onlinetours.ui.orderdetail.network

import app.alerts2.AlertActionType
import app.alerts2.AlertButton
import app.alerts2.AlertStyle
import app.alerts2.AlertsModel
import app.alerts2.OfferLink
import app.tracking.OrderStatusStyle
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType

/**
 * The API's alerts as the screens show them. An unknown alert type is shown as info, an unknown
 * button type as a button; replacements of an unknown type keep no link or phone action.
 */
fun List<AlertsResponse>.toMapAlertModelList(): List<AlertsModel<ReplacementsModel>> = map { alert ->
    AlertsModel(
        key = alert.key.orEmpty(),
        type = when (alert.type) {
            "warning" -> AlertStyle.WARNING
            "error" -> AlertStyle.ERROR
            else -> AlertStyle.INFO
        },
        title = alert.title.orEmpty(),
        text = alert.text.orEmpty(),
        buttons = alert.buttons?.map { button ->
            AlertButton(
                text = button.text.orEmpty(),
                action = OfferLink.entries.firstOrNull { it.name.equals(button.action, ignoreCase = true) },
                style = button.style?.toMapStyle(),
                type = if (button.type == "link") AlertActionType.LINK else AlertActionType.BUTTON,
                url = button.url,
            )
        },
        replacements = alert.replacements?.map { replacement ->
            ReplacementsModel(
                type = when (replacement.type) {
                    "url", "link" -> ReplacementsType.LINK
                    "phone" -> ReplacementsType.PHONE
                    else -> null
                },
                text = replacement.text.orEmpty(),
                mask = replacement.mask.orEmpty(),
                url = replacement.url,
            )
        },
    )
}

/**
 * A style name of the API ("success", "info", "error"); anything else is shown as info.
 */
fun String.toMapStyle(): OrderStatusStyle = when (this) {
    "success" -> OrderStatusStyle.SUCCESS
    "error" -> OrderStatusStyle.ERROR
    else -> OrderStatusStyle.INFO
}
