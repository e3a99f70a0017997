/*
 * Converts search filters between loosely typed maps and the typed filter models. Raw maps are
 * cleaned by safeConvertToMapList and decoded into SearchFiltersItem subclasses by their "type"
 * entry. A map of current selections, keyed by filter key, is read two ways:
 * getCurrentFilterParams turns it into request models, and syncronizeFilterLists writes it back
 * onto each item's mutable value through findValue. Filter items are changed in place, so callers
 * holding them see the new values.
 */
package com.ub.onlinetours.utils

import com.ub.onlinetours.di.services.api.models.response.RangeParams

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel

/**
 * Keeps input order. Entries are decoded through Moshi's map-to-object path, so field names must
 * match what the adapters expect.
 */
fun convertLinkedHashTreeMapListToSearchFiltersItems(
    mapList: List<Map<String, Any>>,
): ArrayList<SearchFiltersItem> {
    // A new Moshi instance is built on every call. KotlinJsonAdapterFactory lets the adapters
    // build Kotlin classes by reflection.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val items = ArrayList<SearchFiltersItem>()

    for (map in mapList) {
        // An entry with no "type", or a non-String "type", is skipped. Nothing catches an adapter
        // exception, so one badly shaped entry aborts the whole conversion.
        val type = map["type"] as? String ?: continue
        val filterItem = when (type) {
            "range" -> moshi.adapter(SearchFiltersItem.RangeFilterItem::class.java).fromJsonValue(map)
            "multiple_bool_list" -> moshi.adapter(SearchFiltersItem.MultipleBooleanListFilterItem::class.java).fromJsonValue(map)
            "single_bool_list" -> moshi.adapter(SearchFiltersItem.SingleBooleanListFilterItem::class.java).fromJsonValue(map)
            "bool" -> moshi.adapter(SearchFiltersItem.BooleanFilterItem::class.java).fromJsonValue(map)
            "stars" -> moshi.adapter(SearchFiltersItem.StarsListFilterItem::class.java).fromJsonValue(map)
            "rating" -> moshi.adapter(SearchFiltersItem.RatingListFilterItem::class.java).fromJsonValue(map)
            "multiple_bool_chips" -> moshi.adapter(SearchFiltersItem.MultipleBooleanChipsFilterItem::class.java).fromJsonValue(map)
            "single_side_range" -> moshi.adapter(SearchFiltersItem.SingleSideRangeFilterItem::class.java).fromJsonValue(map)
            else -> null
        }
        // Unknown type strings reach this point as null and are dropped. For example, "time_range"
        // is not handled here, so it is left out.
        if (filterItem != null) items.add(filterItem)
    }

    return items
}


/**
 * Calls onFind once, with the stored value, if the key is present, even when that value is null.
 * Otherwise it calls notFind. Exactly one of the two callbacks runs.
 */
fun findValue(
    currentFilters: Map<String, Any?>,
    key: String,
    onFind: (key: String, value: Any?) -> Unit,
    notFind: () -> Unit
) {
    if (currentFilters.containsKey(key)) {
        // The earlier containsKey check ensures exactly one entry matches, because map keys are
        // unique.
        currentFilters.forEach { if (it.key == key) onFind(it.key, it.value) }
    } else notFind()
}

/**
 * Builds one request model per selection, picking the model by the value's runtime type. Null
 * values and any other type are skipped silently. Entries keep the map's iteration order.
 */
fun getCurrentFilterParams(currentSelectedFilters: Map<String, Any?>): ArrayList<SearchFilterRequestModel> {
    val params = arrayListOf<SearchFilterRequestModel>()
    // For list values, filterIsInstance drops non-String elements. For example, ["1", 2] is sent
    // as ["1"].
    currentSelectedFilters.forEach { (key, value) ->
        when (value) {
            is Boolean -> params.add(SearchFilterRequestModel.BooleanValue(key = key, value = value))
            is MutableList<*> -> params.add(
                SearchFilterRequestModel.StringArrayValue(
                    key = key,
                    value = value.filterIsInstance<String>()
                )
            )

            is String -> params.add(
                SearchFilterRequestModel.StringValue(
                    key = key,
                    value = value
                )
            )

            is RangeParams -> params.add(
                SearchFilterRequestModel.RangeValue(
                    key = key,
                    value = value
                )
            )

        }
    }
    return params

}

/**
 * Returns an empty list for null input. Non-map elements, and maps with any non-String key, are
 * dropped. Kept maps lose their null values. For example, [{"type":"bool","value":null}, 5]
 * becomes [{"type":"bool"}].
 */
fun safeConvertToMapList(items: List<*>?): List<Map<String, Any>> {
    if (items == null) return listOf()

    return items.mapNotNull { item ->
        if (item is Map<*, *> && item.keys.all { it is String }) {
            // Собираем только не-null значения
            buildMap {
                for ((k, v) in item) {
                    if (v != null) {
                        // This cast cannot fail, because the all() check above already confirmed
                        // every key is a String.
                        put(k as String, v)
                    }
                }
            }
        } else {
            // mapNotNull removes this null, so rejected elements leave no gap.
            null
        }
    }
}

/**
 * Sets each item's value from the matching entry in currentFilters. A missing key clears the value
 * to null. Item types not listed in the when are left untouched. dropSelection only matters for
 * stars and for beach_lines keys.
 */
fun syncronizeFilterLists(
    currentFilters: Map<String, Any?>,
    filterItems: List<SearchFiltersItem>?,
    dropSelection: Boolean,
) {
    when (filterItems) {
        // A null list means there is nothing to update.
        null -> Unit
        else -> {
            // Several branches use hard casts. For Boolean, RangeParams and String values, a null
            // or wrong-typed value throws instead of clearing. A Boolean false becomes null, so
            // only true counts as selected. String-valued filters turn "" into null. Stars keep
            // their list when it contains "5". Otherwise they keep it only if dropSelection is
            // false. List branches check all() before the element casts. A mixed-type list
            // therefore yields null rather than throwing.
            filterItems.forEach { item ->
                when (item) {
                    is SearchFiltersItem.BooleanFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value -> item.value = if (value as Boolean) value else null },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.MultipleBooleanListFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            val list = (value as? Iterable<*>)?.let { w ->
                                if (w.all { it is String }) w.map { it as String }.toMutableList()
                                else null
                            }
                            // Для ключей beach_lines без значения "1" выбор сбрасывается при dropSelection
                            item.value = if (list.isNullOrEmpty()) null else
                                if (key.contains("beach_lines"))
                                    if (!list.contains("1")) {
                                        // The key matches by substring, so any key containing
                                        // beach_lines follows this rule. For example, ["2","3"]
                                        // with dropSelection true becomes null, and with
                                        // dropSelection false it is kept.
                                        if (!dropSelection) list else null
                                    } else {
                                        // A list containing "1", such as ["1","2"], is always
                                        // kept, whatever dropSelection is.
                                        list
                                    }
                                else list
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.RangeFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            val range = (value as RangeParams).let {
                                // A range with both ends null counts as no selection. A range with
                                // only one end set, such as from=100 and to=null, is kept.
                                if (it.from == null && it.to == null) null
                                else it
                            }
                            item.value = range
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.RatingListFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            (value as String).let { item.value = if (it.isEmpty()) null else it }
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.StarsListFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            item.value = (value as? Iterable<*>)?.let { w ->
                                if (w.all { it is String }) w.map { it as String }.toMutableList()
                                else null
                            }?.let {
                                // Если не выбрана 5-звездность, при dropSelection выбор звезд сбрасывается
                                if (it.contains("5")) it else if (!dropSelection) it else null
                            }
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.TimeRangeFilterItem -> findValue(
                        currentFilters,
                        item.key.orEmpty(),
                        onFind = { key, value ->
                            item.value =
                                ((value as? Iterable<*>)?.let { w ->
                                    if (w.all { it is SelectedTimeRangeModel }) w.map { it as SelectedTimeRangeModel }
                                        .toMutableList()
                                    else null
                                })?.takeIf { it.isNotEmpty() }
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> findValue(
                        currentFilters,
                        item.key.orEmpty(),
                        onFind = { _, value ->
                            item.value = ((value as? Iterable<*>)?.let { w ->
                                if (w.all { it is SelectedMultipleBoolBlocksModel })
                                    // For TimeRangeFilterItem and this block type, a null key is
                                    // looked up as an empty string. An empty resulting list is
                                    // stored as null.
                                    w.map { it as SelectedMultipleBoolBlocksModel }.toMutableList()
                                else null
                            })?.takeIf { it.isNotEmpty() }
                        },
                        notFind = {
                            item.value = null
                        },
                    )

                    is SearchFiltersItem.SingleBooleanListFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            ((value as String).let { if (it.isEmpty()) null else it })
                                .let { item.value = it }
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.MultipleBooleanChipsFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            item.value = (value as? Iterable<*>)?.let { w ->
                                if (w.all { it is String }) w.map { it as String }.toMutableList()
                                else null
                            }?.let {
                                // An empty chip list is cleared before the beach_lines rule runs,
                                // so [] always gives null.
                                if (it.isEmpty()) null
                                else {
                                    // Для ключей beach_lines без значения "1" выбор сбрасывается при dropSelection
                                    if (key.contains("beach_lines"))
                                        // This is the same beach_lines rule as the boolean list
                                        // branch. Chips without "1" survive only when
                                        // dropSelection is false.
                                        if (!it.contains("1")) {
                                            // For example, key "beach_lines" with ["3"] and
                                            // dropSelection true becomes null.
                                            if (!dropSelection) it else null
                                        } else {
                                            // When "1" is present, the chips are kept unchanged.
                                            it
                                        }
                                    else it
                                }
                            }
                        },
                        notFind = { item.value = null },
                    )

                    is SearchFiltersItem.SingleSideRangeFilterItem -> findValue(
                        currentFilters,
                        item.key,
                        onFind = { key, value ->
                            ((value as String).let { if (it.isEmpty()) null else it })
                                .let { item.value = it }
                        },
                        notFind = { item.value = null },
                    )
                }
            }
        }
    }
}
