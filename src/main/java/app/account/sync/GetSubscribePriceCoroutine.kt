/*
 * Fetches subscribe-to-price data for a price range from the tour API, signed with a timestamp
 * session id and its MD5 signature.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

suspend fun SubscriptionRepository.getSubscribePriceCoroutine(
    minPrice: Int,
    maxPrice: Int
) =
    apiService.tourApi.run {
        val sessionId = getTimeStamp()
        val signature = getMD5Signature(sessionId)
        getSubscribeToPrice(sessionId, signature, 600, 600, minPrice, maxPrice)
    }
