package com.ub.onlinetours.ui.touristsdata

// The request is signed with an MD5 signature of the order id and the request time.
suspend fun TouristsDataPresenter.getActualizedData() =
    run {
    val requestTime = getTimeStamp()
    // Read once so the signature and the request carry the same time.
    val md5Key = getMD5Signature(orderId, requestTime)
    apiService.v1Api
        .actualizeOrder(orderId, requestTime, md5Key)
}
