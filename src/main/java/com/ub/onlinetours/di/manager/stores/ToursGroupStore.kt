/*
 * Holds the tour group result screen state in a StateFlow that starts from a fixed initial value.
 * It also keeps an atomic owner counter that ToursGroupFlowRegistry reads when releasing.
 */
package com.ub.onlinetours.di.manager.stores

import com.ub.onlinetours.ui.toursgroup.ToursGroupResultState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ToursGroupStore {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + job)

    internal val refs = AtomicInteger(0)

    private val _state = MutableStateFlow(
        ToursGroupResultState(
            false, false, false, "", "", null,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            null, emptyList(), emptyList(), 0 to 0, false, emptyMap(), false,
            "initial", null, null
        )
    )
    /**
     * This exposes the MutableStateFlow itself, so holders can assign values directly, not only
     * through setNotificationShowedFlag.
     */
    val state = _state

    /**
     * Copies the current state with isNotificationShowed = true and leaves every other field as it
     * was.
     */
    fun setNotificationShowedFlag() {
        _state.value = _state.value.copy(
            isNotificationShowed = true
        )
    }
}
