package r8

/** The subscriptions screen's view and the model it shows, under the names the screen uses. */
typealias SubscribeToPriceView = com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView

typealias SubscribeViewState = SubscribeToPriceViewModel
