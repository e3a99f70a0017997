package payment

import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.di.services.api.models.response.FeaturesResponse

/**
 * Web checkout: the payment page of an order, and whether the web checkout is switched on.
 */
interface PaymentWebViewRepository {
    suspend fun getPaymentWebView(body: PaymentWebViewBody): FeaturesResponse

    suspend fun isPaymentWebViewEnable(): FeaturesResponse
}
