package com.ub.onlinetours.ui.payment.network

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

class PaymentWebViewRepositoryImpl(
    val apiService: ApiService,
) {
    // Each request is signed with an MD5 signature of its own timestamp
    suspend fun getPaymentWebView(body: PaymentWebViewBody) =
        getTimeStamp().let { timeStamp ->
            apiService.v1Api.getPaymentWebView(timeStamp, getMD5Signature(timeStamp), body)
        }
    /**
     * The timestamp is read once and reused, so the signature always matches the timestamp sent
     * with the features request.
     */
    suspend fun isPaymentWebViewEnable() =
        getTimeStamp().let { timeStamp ->
            apiService.v1Api.getFeatures(timeStamp, getMD5Signature(timeStamp))
        }
}
