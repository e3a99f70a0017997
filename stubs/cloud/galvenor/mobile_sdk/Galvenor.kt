// Stand-in for the Galvenor push/CRM SDK (cloud.galvenor.*), which no registry serves: the members the app calls.
// Pushes are shown as local notifications; operations and tokens are kept in memory, as no CRM server is reached.
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.logger.GalvenorLoggerImpl
import cloud.galvenor.mobile_sdk.models.GalvenorError
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.response.OperationResponse
import com.google.firebase.messaging.RemoteMessage

object Galvenor {
    const val EXTRA_URL = "galvenor_push_url"
    const val EXTRA_PAYLOAD = "galvenor_push_payload"
    const val EXTRA_PUSH_ID = "galvenor_push_id"

    val deviceUuidCallbacks: MutableMap<String, (String) -> Unit> = LinkedHashMap()
    val tokenCallbacks: MutableMap<String, (String) -> Unit> = LinkedHashMap()

    /** Operations in the order they were sent: (system name, body). */
    val sentOperations: MutableList<Pair<String, OperationBodyRequest>> = ArrayList()
    val clickedPushIds: MutableList<String> = ArrayList()
    var pushToken: String? = null
        private set
    var notificationsEnabled: Boolean? = null
        private set
    var pushServices: List<GalvenorFirebase> = emptyList()
        private set

    fun init(context: Context, pushServices: List<GalvenorFirebase>) {
        this.pushServices = pushServices
        GalvenorLoggerImpl.d(this, "init ${context.packageName}")
    }

    fun executeAsyncOperation(appContext: Context, operationSystemName: String, operationBody: OperationBodyRequest) {
        sentOperations.add(operationSystemName to operationBody)
    }

    fun executeSyncOperation(
        context: Context,
        operationSystemName: String,
        operationBody: OperationBodyRequest,
        onSuccess: (OperationResponse) -> Unit,
        onError: (GalvenorError) -> Unit,
    ) {
        if (operationSystemName.isBlank()) {
            onError(GalvenorError("operation system name is empty"))
            return
        }
        sentOperations.add(operationSystemName to operationBody)
        onSuccess(OperationResponse(operationSystemName, "Success"))
    }

    /**
     * Shows the push as a notification on the given channel. Its tap opens the activity that the message's link
     * prefix names, else defaultActivity, with the link and payload as extras. Returns false for a message
     * that carries neither a title nor a text.
     */
    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String,
        activities: Map<String, Class<out Activity>>,
    ): Boolean {
        val data = message.data
        val title = data["title"] ?: message.notification?.title
        val text = data["message"] ?: message.notification?.body
        if (title == null && text == null) return false
        val url = data["clickUrl"]
        val target = activities.entries.firstOrNull { url != null && url.startsWith(it.key) }?.value ?: defaultActivity
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    .apply { description = channelDescription }
            )
        }
        val pushId = data["uniqueKey"] ?: message.messageId ?: System.currentTimeMillis().toString()
        val intent = Intent(context, target)
            .putExtra(EXTRA_PUSH_ID, pushId)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_PAYLOAD, data["payload"])
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(pushSmallIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, pushId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        manager.notify(pushId.hashCode(), notification)
        return true
    }

    fun updatePushToken(context: Context, token: String, pushService: GalvenorFirebase) {
        pushToken = token
        tokenCallbacks.values.toList().forEach { it(token) }
    }

    /** Records the click of a push intent; an intent that no push made is ignored. */
    fun onPushClicked(context: Context, intent: Intent) {
        intent.getStringExtra(EXTRA_PUSH_ID)?.let { clickedPushIds.add(it) }
    }

    fun getUrlFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_URL)

    fun getPayloadFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_PAYLOAD)

    fun updateNotificationPermissionStatus(context: Context) {
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun disposeDeviceUuidSubscription(subscriptionId: String) {
        deviceUuidCallbacks.remove(subscriptionId)
    }

    fun disposePushTokenSubscription(subscriptionId: String) {
        tokenCallbacks.remove(subscriptionId)
    }
}
