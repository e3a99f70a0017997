/*
 * Keeps one OfferStore per flow id in a concurrent map, so every caller with the same id shares
 * one store. release removes an entry only after a delay.
 */
package com.ub.onlinetours.di.manager.stores

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

internal object OfferFlowRegistry {
    private val map = ConcurrentHashMap<String, OfferStore>()
    private val handler = Handler(Looper.getMainLooper())

    fun obtain(flowId: String): OfferStore {
        return map[flowId] ?: run {
            val created = OfferStore()
            map.putIfAbsent(flowId, created) ?: created
        }
    }

    fun release(flowId: String) {
        val store = map[flowId] ?: return
        store.refs.decrementAndGet()
        // The delayed task reads refs again, and remove(flowId, store) deletes the entry only if
        // this same instance is still mapped.
        if (store.refs.get() <= 0) {
            // Отложенное удаление
            handler.postDelayed({ if (store.refs.get() <= 0) map.remove(flowId, store) }, 3_000L)
        }
    }
}
