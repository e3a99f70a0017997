/*
 * Forwards each subscription version the presenter emits to a UiStateCollector bound to the
 * fragment, suspending while the flow is collected.
 */
package com.ub.onlinetours.ui.subscribe.toprice

import app.profile.state.UiStateCollector

suspend fun SubscriptionVersionCollector(subscribeToPriceFragment: SubscribeToPriceFragment) {
    subscribeToPriceFragment.presenter.subscriptionVersion.collect(UiStateCollector(11, subscribeToPriceFragment))
}
