package com.ub.onlinetours.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Lifecycle stub that stays INITIALIZED and ignores added and removed observers, so none is ever
 * notified.
 */
class SimpleLifecycle : Lifecycle() {
    override val currentState: State = State.INITIALIZED
    override fun addObserver(observer: LifecycleObserver) {}
    override fun removeObserver(observer: LifecycleObserver) {}
}
