/*
 * Runs one offer load at a time and publishes its progress as OfferState. load first resets the
 * state to loading, then launches OfferLoadCoroutine on the main-thread scope, and that coroutine
 * writes the final state with ended set; state is the read-only view of _state.
 */
package app.favorites

import com.ub.onlinetours.ui.hoteloverview.LoadCalreRioAction
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OfferViewModel {
    val job = SupervisorJob()

    val scope = CoroutineScope(job + Dispatchers.Main.immediate)

    val activeCount = AtomicInteger(0)

    val _state = MutableStateFlow(
        OfferState(
            isLoading = true,
            offer = null,
            ended = false
        )
    )

    val state: StateFlow<OfferState> = _state

    @Volatile
    var loadInProgress = false

    fun incrementActiveCount() {
        activeCount.incrementAndGet()
    }

    fun load(block: LoadCalreRioAction) {
        // 🔥 ЗАЩИТА ОТ ДВОЙНОГО ВЫЗОВА
        synchronized(this) {
            // A second call while a load is running returns here, leaving the current state and
            // coroutine untouched.
            if (loadInProgress) return
            loadInProgress = true
        }


        _state.value = OfferState(
            isLoading = true,
            offer = null,
            ended = false
        )

        scope.launch {
            try {
                OfferLoadCoroutine(block, this@OfferViewModel).run()
            } finally {
                // Cleared in finally so that a later load can start even after this one fails or
                // is cancelled.
                loadInProgress = false
            }
        }
    }
}
