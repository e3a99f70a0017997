/*
 * Runs one suspend load for an offer on the main thread and publishes its progress as OfferState.
 * launchOnce first sets a loading state. When the block returns, the state is replaced with its
 * result and ended = true.
 */
package com.ub.onlinetours.di.manager.stores

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class OfferStore {
    private val job = SupervisorJob()
    /**
     * Launched work starts on the main thread, at once if already on it.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate + job)

    @Volatile
    private var started = false // защита от повторного старта

    val refs = AtomicInteger(0) // счётчик владельцев

    private val _state = MutableStateFlow(OfferState(isLoading = true, offer = null, ended = false))
    val state: StateFlow<OfferState> = _state

    fun launchOnce(block: suspend () -> Pair<CalreRio?, Boolean>) {
        // The flag is checked and set under the lock, so only the first call ever launches. Every
        // later call returns without touching the state.
        synchronized(this) {
            if (started) return
            started = true
        }
        _state.value = OfferState(isLoading = true, offer = null, ended = false)

        scope.launch {
            val (offers, hasMoreCities) = block()
            _state.value = OfferState(
                isLoading = false,
                offer = offers,
                ended = true
            )
        }
    }
}
