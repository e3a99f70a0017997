/*
 * Holds two independent key-value maps as StateFlows: paramsFlow, which only resetParams replaces,
 * and mapFlow, which replaceMap replaces and the other writers edit key by key. Stored lists and
 * maps are top-level copies of the caller's, and null values are stored as an empty string because
 * the maps hold non-null values.
 */
package app.sorting

import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import network.ApiServiceProvider

class SearchParamsStore(
    apiService: ApiServiceProvider
) : CoroutineScope {


    override val coroutineContext: CoroutineContext get() = Dispatchers.Main

    private val paramsState = MutableStateFlow<Map<String, Any>>(emptyMap())
    val paramsFlow = paramsState.asStateFlow()

    fun replaceMap(map: Map<String, Any?>) {
        mapState.value = map.mapValues {
            it.value.deepCopy() ?: ""
        }
    }

    fun putParam(value: Any, key: String) {
        // update retries its lambda until its compare-and-set succeeds, so concurrent puts are not
        // lost; the lambda builds a new map instead of mutating the current one.
        mapState.update {
            it.toMutableMap().apply {
                set(key, value.toImmutable())
            }
        }
    }

    internal val mapState = MutableStateFlow<Map<String, Any>>(emptyMap())
    val mapFlow = mapState.asStateFlow()

    fun putValue(value: Any, key: String) {
        mapState.update {
            it.toMutableMap().apply {
                set(key, value.toImmutable())
            }
        }
    }

    fun removeValue(key: String) {
        mapState.update {
            // An absent key returns the same map, which skips the copy.
            if (it.containsKey(key)) it.toMutableMap().apply { remove(key) } else it
        }
    }

    fun resetParams(map: Map<String, Any?>) {
        // Clearing first makes the value change even when the new map equals the current one,
        // though a conflated collector may see only the final map.
        paramsState.value = emptyMap()
        paramsState.value = map.mapValues {
            it.value.deepCopy() ?: ""
        }
    }

    /**
     * Lists and maps are copied at the top level only, so their elements, and any other object,
     * stay shared with the caller.
     */
    fun Any.toImmutable(): Any =
        when (this) {
            is List<*> -> this.toList()
            is MutableList<*> -> this.toList()
            is Map<*, *> -> this.toMap()
            is MutableMap<*, *> -> this.toMap()
            else -> this
        }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.deepCopy(): Any? {
        return when (this) {
            null -> null
            is List<*> -> when {
                // A list holding any other type is copied shallowly. A list of only
                // SelectedMultipleBoolBlocksModel, including an empty one, has each model copied
                // with its own mutable value list, so two models give two new models with separate
                // lists.
                any { it !is SelectedMultipleBoolBlocksModel } ->
                    toList()
                else -> (this as List<SelectedMultipleBoolBlocksModel>)
                    .map { it.copy(value = it.value?.toMutableList()) }
            }
            is MutableList<*> ->
                toMutableList()
            is SelectedMultipleBoolBlocksModel ->
                copy(value = value?.toMutableList())
            is Map<*, *> ->
                toMap()
            else -> this
        }
    }


}
