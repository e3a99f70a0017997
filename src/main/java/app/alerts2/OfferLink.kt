package app.alerts2

/** What an alert's button does: accept the manager's changes to an order, call or chat with support. */
enum class OfferLink { ACCEPT, CALL, CHAT }
