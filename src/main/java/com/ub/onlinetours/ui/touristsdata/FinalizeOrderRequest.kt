/*
 * Calls the tour API's finalizeOrderAsync for the presenter's order with ts, signature and two
 * trailing arguments of 1.
 */
package com.ub.onlinetours.ui.touristsdata

suspend fun finalizeOrderRequest(
    presenter: TouristsDataPresenter,
    ts: String,
    signature: String
) = presenter.getApiService().tourApi.finalizeOrderAsync(
    presenter.orderId,
    ts,
    signature,
    1,
    1
)
