package app.account.sync

import app.utils.BundleUtils

suspend fun SubscriptionRepository.getSubscribePriceCoroutine(
    minPrice: Int,
    maxPrice: Int
) =
    apiService.tourApi.run {
        val sessionId = BundleUtils.getSessionId()
        val signature = BundleUtils.toMd5String(sessionId)
        // The two 600 arguments are fixed; only the price range comes from the caller.
        getSubscribeToPrice(sessionId, signature, 600, 600, minPrice, maxPrice)
    }
