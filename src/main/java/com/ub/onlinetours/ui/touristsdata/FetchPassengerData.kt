package com.ub.onlinetours.ui.touristsdata

/**
 * Method for getting current passenger info from API
 * @param timestamp request timestamp
 * @param signature request signature
 * @return tourists of the current order
 */
suspend fun TouristsDataPresenter.fetchPassengerData(
    timestamp: String,
    signature: String,
) = getApiService().tourApi.fetchTourists(orderId, timestamp, signature)
