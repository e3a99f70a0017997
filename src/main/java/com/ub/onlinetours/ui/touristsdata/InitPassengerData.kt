/*
 * Fetches the current order's tourists on the IO dispatcher, signs the request with a timestamp
 * and an MD5 signature of the order id, and hands the result to the view.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Method for obtaining data about tourists
 */
suspend fun TouristsDataPresenter.initPassengerData() {
    try {
        val timestamp = getTimeStamp()
        val signature = getMD5Signature(orderId, timestamp)

        val passengerList = withContext(Dispatchers.IO) {
            fetchPassengerData(timestamp, signature)
        }
        viewState.setPassengerData(PassengerViewModel(passengerList))
    } catch (e: Exception) {
        // Errors are only logged, so the view is not updated.
        LogUtils.e("Error", e.message, e)
    }
}
