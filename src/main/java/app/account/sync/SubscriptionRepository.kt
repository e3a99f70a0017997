/*
 * Exposes price-subscription calls as suspend functions that move their work to the IO dispatcher
 * and report the outcome as a Result instead of throwing.
 */
package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

class SubscriptionRepository(
    internal val apiService: ApiServiceProvider,
    internal val subscriptionChanges: SubscriptionChanges
) : SubscribeRepository {

    override suspend fun subscribeToPrice(body: SubscribeToPriceBody): Result<NotificationResponse> {
        // runCatching turns any exception from the call, including coroutine cancellation, into a
        // failed Result.
        return runCatching {
            withContext(Dispatchers.IO) {
                subscribeToPriceCoroutine(body)
            }
        }
    }

    override suspend fun fetchNotification(id: Int): Result<NotificationResponse> {
        return runCatching {
            // The id goes to the unsubscribe call, and that call's response becomes the result.
            withContext(Dispatchers.IO) {
                unsubscribePriceCoroutine(id)
            }
        }
    }

    override suspend fun fetchSubscriptionStatus(
        minPrice: Int,
        maxPrice: Int
    ): Result<SubscribeToPriceResponse> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // Both bounds are passed on unchecked, so a minPrice above maxPrice is not
                // rejected here.
                getSubscribePriceCoroutine(minPrice, maxPrice)
            }
        }
    }
}
