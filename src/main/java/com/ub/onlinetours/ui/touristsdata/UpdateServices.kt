/*
 * Returns a Result, so API failures for this order are captured, not thrown.
 */
package com.ub.onlinetours.ui.touristsdata

suspend fun TouristsDataPresenter.updateServices(promocodeToSet: String?) =
    runCatching {
        getApiService().tourApi.updateServices(orderId, promocodeToSet)
    }
