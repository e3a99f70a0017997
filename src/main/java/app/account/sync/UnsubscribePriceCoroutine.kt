package app.account.sync

import app.utils.BundleUtils
import com.ub.onlinetours.di.services.api.models.request.UnsubscribeBody

/**
 * Exceptions propagate to the caller. Unlike subscribe, this does not touch the subscription
 * counter.
 */
suspend fun SubscriptionRepository.unsubscribePriceCoroutine(
    subscriptionId: Int
        ) = apiService.tourApi.run {
            val sessionId = BundleUtils.getSessionId()
            val signature = BundleUtils.toMd5String(sessionId)
            val body = UnsubscribeBody(subscriptionId)
            unsubscribeToPrice(sessionId, signature, body)
        }
