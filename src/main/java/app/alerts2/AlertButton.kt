package app.alerts2

import app.tracking.OrderStatusStyle

/** Alert button */
public data class AlertButton(
    val text: String,
    val action: OfferLink?,
    val style: OrderStatusStyle?,
    val type: AlertActionType,
    val url: String?,
)
