/*
 * Maps flow ids to shared ToursGroupStore instances. An entry is removed three seconds after its
 * owner count drops to zero or below.
 */
package com.ub.onlinetours.di.manager.stores

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

internal object ToursGroupFlowRegistry {
    private val map = ConcurrentHashMap<String, ToursGroupStore>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both racing callers get the same store. Only release removes an entry.
     */
    fun obtain(flowId: String): ToursGroupStore =
        map[flowId] ?: run {
            val created = ToursGroupStore()
            map.putIfAbsent(flowId, created) ?: created
        }

    fun release(flowId: String) {
        val store = map[flowId] ?: return
        store.refs.decrementAndGet()
        if (store.refs.get() <= 0) {
            // When the post runs, refs is read again, and remove(flowId, store) deletes only this
            // instance. A store whose count rose again, or a newer store under the same id, is
            // kept.
            handler.postDelayed({ if (store.refs.get() <= 0) map.remove(flowId, store) }, 3_000L)
        }
    }
}
