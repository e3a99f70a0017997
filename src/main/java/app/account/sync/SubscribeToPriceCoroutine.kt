/*
 * Creates a price subscription through the tour API, signed with a timestamp session id and its
 * MD5 signature, and counts successful subscriptions in a shared counter that others can observe.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import kotlinx.coroutines.flow.update

suspend fun SubscriptionRepository.subscribeToPriceCoroutine(
        body: SubscribeToPriceBody
    ): NotificationResponse =
        apiService.tourApi.run {
            val sessionId = getTimeStamp()
            val signature = getMD5Signature(sessionId)
            addSubscribeToPrice(sessionId, signature, body)
        }.also { response ->
            // Считаем успехом только когда в ответе НЕТ объекта error.
            val ok = response.error == null
            if (ok) {
                // update applies the increment atomically, so concurrent successful subscriptions
                // each add one; exceptions from the request skip this block and propagate to the
                // caller.
                subscriptionChanges.counter.update { it + 1L }
            }
        }
