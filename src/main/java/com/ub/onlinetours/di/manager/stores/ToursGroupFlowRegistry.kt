package com.ub.onlinetours.di.manager.stores

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

internal object ToursGroupFlowRegistry {
    private val map = ConcurrentHashMap<String, ToursGroupStore>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both racing callers get the same store. Nothing in this registry ever removes an entry.
     */
    fun obtain(flowId: String): ToursGroupStore =
        map[flowId] ?: run {
            val created = ToursGroupStore()
            map.putIfAbsent(flowId, created) ?: created
        }
}
