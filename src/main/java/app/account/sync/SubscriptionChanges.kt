package app.account.sync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Counts the price subscriptions made in this run, so the subscriptions screen reloads when the count moves.
 */
class SubscriptionChanges {
    val counter = MutableStateFlow(0L)

    val subscriptionVersion: StateFlow<Long> = counter.asStateFlow()
}
