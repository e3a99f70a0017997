package app.account.sync

import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse

/**
 * Price subscriptions: subscribe, unsubscribe, and the list of the user's subscriptions in a price range.
 */
interface SubscribeRepository {
    suspend fun subscribeToPrice(body: SubscribeToPriceBody): Result<NotificationResponse>

    suspend fun fetchNotification(id: Int): Result<NotificationResponse>

    suspend fun fetchSubscriptionStatus(minPrice: Int, maxPrice: Int): Result<SubscribeToPriceResponse>
}
