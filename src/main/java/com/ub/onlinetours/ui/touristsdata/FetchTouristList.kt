/*
 * Fetches this presenter's order tourists from the tour API with a caller-supplied signature.
 */
package com.ub.onlinetours.ui.touristsdata

private suspend fun TouristsDataPresenter.fetchTouristList(
    ts: String,
    signature: String,
) = getApiService().tourApi.fetchTourists(orderId, ts, signature)
