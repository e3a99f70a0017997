package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

// The request is signed with an MD5 signature of the order id and the request time.
suspend fun TouristsDataPresenter.getActualizedData() =
    run {
    val requestTime = getTimeStamp()
    // Read once so the signature and the request carry the same time.
    val md5Key = getMD5Signature(orderId, requestTime)
    getApiService().tourApi
        .actualizeOrder(orderId, requestTime, md5Key)
}
