package com.ub.onlinetours.ui.subscribe.toprice.presenter

/** The kinds of the subscriptions list's rows; id is the adapter's view type of each. */
enum class SubscribeToPriceItemId(val id: Int) {
    EMPTY(1),
    ERROR(2),
    LOADING(3),
    SUBSCRIBE(4),
}
