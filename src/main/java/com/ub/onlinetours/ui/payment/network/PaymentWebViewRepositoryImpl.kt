/*
 * Implements PaymentWebViewRepository by forwarding both calls to apiService.tourApi, each with a
 * freshly taken timestamp and the signature computed from that same value.
 */
package com.ub.onlinetours.ui.payment.network

import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import network.ApiServiceProvider
import payment.PaymentWebViewRepository

class PaymentWebViewRepositoryImpl(
    val apiService: ApiServiceProvider,
) : PaymentWebViewRepository {
    // Each request is signed with an MD5 signature of its own timestamp
    override suspend fun getPaymentWebView(body: PaymentWebViewBody) =
        getTimeStamp().let { timeStamp ->
            apiService.tourApi.getPaymentWebView(timeStamp, getMD5Signature(timeStamp), body)
        }
    /**
     * Returns the getFeatures response unchanged, so the caller has to read from it whether the
     * payment web view is enabled.
     */
    override suspend fun isPaymentWebViewEnable() =
        getTimeStamp().let { timeStamp ->
            apiService.tourApi.getFeatures(timeStamp, getMD5Signature(timeStamp))
        }
}
