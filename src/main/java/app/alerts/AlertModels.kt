package app.alerts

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
 * Alerts of an API response as the alert rows show them: an unknown type shows as information, a
 * button's action "accept_changes" accepts the manager's changes, "call" and "chat" reach support.
 */
fun List<AlertsResponse>.toAlertModels(): List<AlertsModel<ReplacementsModel>> = map { alert ->
    AlertsModel(
        key = alert.key.orEmpty(),
        type = AlertStyle.entries.firstOrNull { it.name.equals(alert.type, ignoreCase = true) } ?: AlertStyle.INFO,
        title = alert.title.orEmpty(),
        text = alert.text.orEmpty(),
        buttons = alert.buttons?.map { button ->
            AlertButton(
                text = button.text.orEmpty(),
                action = when (button.action) {
                    "accept_changes" -> OfferLink.ACCEPT
                    "call" -> OfferLink.CALL
                    "chat" -> OfferLink.CHAT
                    else -> null
                },
                style = OrderStatusStyle.entries.firstOrNull { it.name.equals(button.style, ignoreCase = true) },
                type = if (button.type == "link") AlertActionType.LINK else AlertActionType.BUTTON,
                url = button.url,
            )
        },
        replacements = alert.replacements?.map { replacement ->
            ReplacementsModel(
                type = ReplacementsType.entries.find { it.name.equals(replacement.type, ignoreCase = true) },
                text = replacement.text.orEmpty(),
                mask = replacement.mask.orEmpty(),
                url = replacement.url,
            )
        },
    )
}
