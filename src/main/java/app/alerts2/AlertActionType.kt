package app.alerts2

/** Whether an alert's action shows as a button or as a link in its text. */
enum class AlertActionType { BUTTON, LINK }
