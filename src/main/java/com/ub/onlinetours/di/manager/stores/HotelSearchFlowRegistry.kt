/*
 * Keeps one HotelSearchStore per flow id, so every caller that passes the same id gets the same
 * store. A store is dropped a few seconds after its reference count falls to zero or below.
 */
package com.ub.onlinetours.di.manager.stores

import android.os.Handler
import android.os.Looper

import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Реестр HotelSearchStore по flowId.
 */
object HotelSearchFlowRegistry {

    private val stores = ConcurrentHashMap<String, HotelSearchStore>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Получить или создать стор для данного flowId.
     * Если стор уже существует, новые параметры будут проигнорированы.
     */
    fun obtain(
        flowId: String,
        selectedParameters: List<HotelSearchState.StateSelectedParameter>,
        searchParams: SearchParametersState,
        sorting: String,
        order: String,
        searchId: String,
        filterParameters: List<SearchFilterRequestModel>,
    ): HotelSearchStore {
        return stores.getOrPut(flowId) {
            HotelSearchStore(
                selectedParameters,
                searchParams,
                sorting,
                order,
                searchId,
                filterParameters,
            )
        }
    }

    fun release(flowId: String) {
        val store = stores[flowId] ?: return
        store.refs.decrementAndGet()
        if (store.refs.get() <= 0) {
            // The removal runs on the main thread after 3 seconds and checks refs again, so a
            // store whose count rose above zero in the meantime stays. For example, refs going
            // from 1 to 0 schedules the removal, and the store is removed only if refs is still at
            // most 0 when the task runs. remove(flowId, store) also leaves alone a newer store put
            // under the same id.
            mainHandler.postDelayed({ if (store.refs.get() <= 0) stores.remove(flowId, store) }, 3_000L)
        }
    }
}
