/*
 * Cancels a price subscription by id through the tour API, signed with a timestamp session id and
 * its MD5 signature; unlike subscribing, it leaves the shared subscription counter untouched.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.request.UnsubscribeBody

suspend fun SubscriptionRepository.unsubscribePriceCoroutine(
    subscriptionId: Int
        ) = apiService.tourApi.run {
            val sessionId = getTimeStamp()
            val signature = getMD5Signature(sessionId)
            val body = UnsubscribeBody(subscriptionId)
            unsubscribeToPrice(sessionId, signature, body)
        }
