/*
 * Holds two observable filter maps: the full set of filters and the current selection. Each is
 * exposed read-only as a StateFlow backed by a private MutableStateFlow. The whole-map setters
 * store copies of the incoming values and turn nulls into empty strings. The single-key operations
 * rebuild the selection through update, so every change publishes a new map instance instead of
 * mutating the old one. Values are copied on the way in so that later resizing of a caller's list
 * or map does not alter stored state. The scope runs on the main dispatcher.
 */
package com.ub.onlinetours.ui.hotelsearch.services

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import kotlin.coroutines.CoroutineContext

class ToursGroupFilterService(apiService: ApiService) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val _currentFilters = MutableStateFlow<Map<String, Any>>(mapOf())
    val currentFilters = _currentFilters.asStateFlow()

    private val _currentSelectedFilters = MutableStateFlow<Map<String, Any>>(mapOf())
    val currentSelectedFilters = _currentSelectedFilters.asStateFlow()

    fun updateFilters(newFilters: Map<String, Any?>) {
        // Сброс значения перед глубоким копированием
        _currentFilters.value = emptyMap()

        // Глубокое копирование каждого значения
        val deepCopiedFilters = newFilters.mapValues { entry -> deepCopyValue(entry.value) ?: "" }
        // Null values become empty strings, so {"stars" to null} is stored as {"stars" to ""} and
        // the map stays non-null.
        _currentFilters.value = deepCopiedFilters
    }

    fun putAllCurrentSelectedFilters(newFilters: Map<String, Any?>) {
        // Глубокое копирование каждого значения
        val deepCopiedFilters = newFilters.mapValues { entry -> deepCopyValue(entry.value) ?: "" }
        _currentSelectedFilters.value = deepCopiedFilters
    }

    fun putCurrentSelectedFilter(value: Any, key: String) {
        // Builds a new map inside update because the lambda may be retried when a concurrent write
        // wins, and mutating the old map would leak into the current state.
        _currentSelectedFilters.update {
            it.toMutableMap().apply {
                put(key, cloneValue(value))
            }
        }
    }

    fun removeCurrentSelectedFilter(key: String) {
        _currentSelectedFilters.update {
            // Returning the same instance when the key is absent keeps the value equal, so
            // StateFlow emits nothing.
            if (it.containsKey(key)) {
                it.toMutableMap().apply {
                    remove(key)
                }
            } else {
                it
            }
        }
    }

    /**
     * put either overwrites an existing key or adds a missing one, so this behaves exactly like
     * putCurrentSelectedFilter.
     */
    fun replaceCurrentSelectedFilter(value: Any, key: String) {
        _currentSelectedFilters.update {
            it.toMutableMap().apply {
                put(key, cloneValue(value))
            }
        }
    }

    // Метод глубокого копирования значения
    private fun deepCopyValue(value: Any?): Any? {
        return when (value) {
            null -> null
            is SelectedMultipleBoolBlocksModel -> {
                value.copy(value = value.value?.toMutableList())
            }
            is List<*> -> {
                // When every element is a SelectedMultipleBoolBlocksModel, each model is copied
                // along with its own inner list. An empty list also passes this check and yields
                // an empty list. Other lists are copied at the top level only.
                if (value.all { it is SelectedMultipleBoolBlocksModel }) {
                    value.map {
                        val item = it as SelectedMultipleBoolBlocksModel
                        item.copy(value = item.value?.toMutableList())
                    }
                } else {
                    value.toList()
                }
            }
            is MutableList<*> -> value.toMutableList()
            is Map<*, *> -> value.toMap()
            else -> value
        }
    }

    companion object {
        // Утилита для клонирования сложных структур данных
        private fun <T> cloneValue(value: T): T {
            // Copies only the container, so element objects stay shared with the caller; any other
            // type is returned as is.
            return when (value) {
                is List<*> -> value.toList() as T
                is MutableList<*> -> value.toList() as T
                is Map<*, *> -> value.toMap() as T
                is MutableMap<*, *> -> value.toMap() as T
                else -> value
            }
        }
    }
}
