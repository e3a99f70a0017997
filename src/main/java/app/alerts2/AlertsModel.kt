package app.alerts2

/** Alert verbose info */
public data class AlertsModel<T>(
    val key: String,
    val type: AlertStyle,
    val title: String,
    val text: String,
    val buttons: List<AlertButton>?,
    val replacements: List<T>?,
)
