/*
 * Screen state is loading, error, or data with nullable subscription and hint lists, an optional
 * count and an all-loaded flag.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter

sealed class SubscribeToPriceState {
    data object Loading : SubscribeToPriceState()
    data object Error : SubscribeToPriceState()
    data class Data(
        val subscribe: List<Any>?,
        val hints: List<Any>?,
        val countsSubscribe: Int?,
        val allDataLoaded: Boolean,
    ) : SubscribeToPriceState()
}
