package app.galvenor

/**
 * The push-notification store that the graph hands to MainActivity (one per app).
 */
class PushNotificationRepository
