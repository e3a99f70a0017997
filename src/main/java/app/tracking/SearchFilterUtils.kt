package app.tracking

import com.squareup.moshi.Moshi
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import json.JsonAnnotations
import serialization.DateAdapterFactory
import serialization.MoshiBuilder

object SearchFilterUtils {

    /**
     * Turns raw filter maps into typed items chosen by their "type" field. Entries without a
     * string "type", with a type not listed below, or whose adapter returns null are skipped, so
     * the result can be shorter than mapList but keeps its order.
     */
    fun buildFilterItems(mapList: List<Map<*, *>>): ArrayList<SearchFiltersItem> {
        val builder = MoshiBuilder(0)
        builder.add(DateAdapterFactory(6))
        val moshi = Moshi(builder)
        val filterItems = arrayListOf<SearchFiltersItem>()

        mapList.forEach { map ->
            val item = when (map["type"] as? String ?: return@forEach) {
                "range" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.RangeFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "multiple_bool_list" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.MultipleBooleanListFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "single_bool_list" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.SingleBooleanListFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "bool" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.BooleanFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "stars" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.StarsListFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "rating" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.RatingListFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)
                "multiple_bool_chips" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.MultipleBooleanChipsFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)

                "single_side_range" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.SingleSideRangeFilterItem::class.java, JsonAnnotations.DEFAULT, null)
                    .fromJsonValue(map)

                else -> null
            }
            item?.let { filterItems.add(it) }
        }

        return filterItems
    }

    // Calls notFind when the key is absent, then onFind for the matching entry
    fun findFilter(
        currentFilters: LinkedHashMap<String, Any>,
        key: String,
        onFind: (key: String, value: Any) -> Unit,
        notFind: () -> Unit
    ) {
        // Exactly one callback runs per call, because the search below finds nothing once the key
        // is absent. The search scans the entries one by one rather than doing a hash lookup.
        if (!currentFilters.containsKey(key)) {
            notFind.invoke()
        }
        currentFilters.entries.find { it.key == key }?.let { onFind.invoke(it.key, it.value) }
    }

    /**
     * Maps each selected filter to a request model by the runtime type of its value. Booleans,
     * lists, strings and RangeParams are kept, and a value of any other type, such as an Int,
     * produces no entry. Non-string list elements are dropped, so ["a", 1] is sent as ["a"].
     * Output order follows the map's iteration order.
     */
    fun toRequestModels(currentSelectedFilters: MutableMap<String, Any>): ArrayList<SearchFilterRequestModel> {
        val filters: ArrayList<SearchFilterRequestModel> = arrayListOf()
        currentSelectedFilters.entries.forEach { entry ->
            when (val value = entry.value) {
                is Boolean -> filters.add(SearchFilterRequestModel.BooleanValue(entry.key, value))
                is MutableList<*> -> filters.add(
                    SearchFilterRequestModel.StringArrayValue(
                        entry.key,
                        value.filterIsInstance<String>()
                    )
                )

                is String -> filters.add(SearchFilterRequestModel.StringValue(entry.key, value))
                is RangeParams -> filters.add(SearchFilterRequestModel.RangeValue(entry.key, value))
            }
        }

        return filters
    }

    // Keeps only maps whose keys are all strings and drops their null values
    fun toImmutableMaps(list: List<Any?>?): List<Map<String, Any?>> {
        // For example, [{"a": 1, "b": null}, "x", {1: 2}] gives [{"a": 1}], and a null list gives
        // an empty list.
        return list?.mapNotNull { item ->
            (item as? Map<*, *>)?.takeIf { map ->
                map.keys.all { it is String }
            }?.let { rawMap ->
                buildMap<String, Any> {
                    // The cast to String below cannot fail, because takeIf has already checked
                    // every key.
                    rawMap.forEach { (k, v) ->
                        val key = k as String
                        val value = v ?: return@forEach
                        put(key, value)
                    }
                }
            }
        } ?: emptyList()
    }


    /**
     * Writes the selection state from currentFilters into each item of searchFilters in place, and
     * only reads currentFilters. A null list does nothing, and item types not matched below keep
     * their state. resetOnBeachLines only matters for the multi-select kinds, where it sets the
     * "any" state.
     */
    fun populateFilters(
        currentFilters: LinkedHashMap<String, Any>,
        searchFilters: List<SearchFiltersItem>?,
        resetOnBeachLines: Boolean
    ) {
        searchFilters?.forEach { filter ->
            when (filter) {
                is SearchFiltersItem.BooleanFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        filter.selected = currentFilters[key] as? Boolean ?: false
                    },
                    notFind = {
                        filter.selected = false
                    }
                )
                is SearchFiltersItem.MultipleBooleanListFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        val keys: List<String> =
                            (currentFilters[key] as? MutableList<*>)?.filterIsInstance<String>()
                                ?: listOf()

                        if (keys.isEmpty() || resetOnBeachLines) {
                            // Select "ANY" by default
                            filter.selected = false
                            // With resetOnBeachLines the "any" state is set even when keys are
                            // present, while the options loop below still marks those keys as
                            // selected.
                            filter.anySelected = true
                        } else {
                            filter.selected = true
                            filter.anySelected = false
                        }

                        filter.options?.forEach { option ->
                            // Select specific options if available
                            option.selected = option.key in keys
                        }

                        filter.selectedText = null
                    },
                    notFind = {
                        filter.selected = false
                        filter.anySelected = false
                        filter.options?.forEach { it.selected = false }
                    }
                )
                is SearchFiltersItem.RangeFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        (currentFilters[key] as? RangeParams)?.let { values ->
                            filter.minSelectedValue = values.lte?.toIntOrNull()
                            filter.maxSelectedValue = values.gte?.toIntOrNull()
                        }
                    },
                    notFind = {
                        filter.minSelectedValue = null
                        filter.maxSelectedValue = null
                    }
                )
                is SearchFiltersItem.TimeRangeFilterItem -> findFilter(
                    currentFilters,
                    filter.key.orEmpty(),
                    onFind = { key, _ ->
                        (currentFilters[key] as? String)?.let { values ->
                            filter.minSelectedValue = values
                            filter.maxSelectedValue = values
                        }
                    },
                    notFind = {
                        filter.minSelectedValue = null
                        filter.maxSelectedValue = null
                    }
                )
                is SearchFiltersItem.RatingListFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        filter.selectedValue = currentFilters[key] as? String ?: ""
                        val options = filter.option
                        options?.forEachIndexed { index, option ->
                            option.selected = option.value == filter.selectedValue
                            if (option.selected) {
                                // When several options share the value, the index of the last
                                // match is kept.
                                filter.selectedIndex = index
                            }
                        }
                    },
                    notFind = {
                        filter.selectedIndex = -1
                        filter.selectedValue = ""
                    }
                )
                is SearchFiltersItem.StarsListFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        val keys: List<String> =
                            (currentFilters[key] as? MutableList<*>)?.filterIsInstance<String>()
                                ?: listOf()

                        if (keys.isEmpty() || resetOnBeachLines) {
                            // Select "ANY" by default
                            filter.selected = true
                            filter.anySelected = true
                        } else {
                            filter.selected = true
                            filter.anySelected = false
                        }

                        filter.options?.forEach { option ->
                            option.selected = keys.contains(option.key)
                        }
                    },
                    notFind = {
                        filter.selected = false
                        filter.anySelected = false
                        filter.options?.forEach { option -> option.selected = false }
                    }
                )
                is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> findFilter(
                    currentFilters,
                    filter.key.orEmpty(),
                    onFind = { key, items ->
                        (items as? MutableList<*>)?.let { item ->
                            val allValues =
                                item.filterIsInstance<Map<String, Any>>().toMutableList()
                            // An option is selected when any stored map has a "key" entry equal to
                            // option.key. List elements that aren't maps are ignored, and a value
                            // that isn't a list leaves every option unchanged.
                            filter.categories?.forEach { category ->
                                category.items?.forEach { option ->
                                    option.selected = allValues.any { it["key"] == option.key }
                                }
                            }
                        }
                    },
                    notFind = {
                        filter.categories?.forEach {
                            it.items?.forEach { option -> option.selected = false }
                        }
                    }
                )
                is SearchFiltersItem.SingleBooleanListFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        filter.selectedValue = currentFilters[key] as? String ?: ""
                        val options = filter.options
                        options?.forEachIndexed { index, option ->
                            option.selected = option.value == filter.selectedValue
                            if (option.selected) {
                                // When several options share the value, the index of the last
                                // match is kept.
                                filter.selectedIndex = index
                            }
                        }
                    },
                    notFind = {
                        filter.selectedIndex = -1
                        filter.selectedValue = ""
                    }
                )
                is SearchFiltersItem.MultipleBooleanChipsFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        val keys: List<String> =
                            (currentFilters[key] as? MutableList<*>)?.filterIsInstance<String>()
                                ?: listOf()

                        if (keys.isEmpty() || resetOnBeachLines) {
                            // Chips follow the same rule as the multiple boolean list: an empty or
                            // reset selection means "any" and clears selected.
                            filter.selected = false
                            filter.anySelected = true
                        } else {
                            filter.selected = true
                            filter.anySelected = false
                        }

                        filter.options?.forEach { option ->
                            option.selected = option.key in keys
                        }

                        filter.selectedText = null
                    },
                    notFind = {
                        filter.selected = false
                        filter.anySelected = false
                        filter.options?.forEach { it.selected = false }
                    }
                )
                is SearchFiltersItem.SingleSideRangeFilterItem -> findFilter(
                    currentFilters,
                    filter.key,
                    onFind = { key, _ ->
                        (currentFilters[key] as? Int?)?.let { values ->
                            filter.lte = values
                        }
                    },
                    notFind = {
                        filter.lte = null
                    }
                )
            }
        }
    }


}
