/*
 * Pairs the list items to show with a non-null subscription count.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter

data class SubscribeToPriceViewModel(
    val items: List<Any>,
    val countsSubscribe: Int,
)
