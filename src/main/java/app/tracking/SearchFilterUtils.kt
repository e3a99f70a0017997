/*
 * Converts hotel-search filters between three forms. Raw maps from a response become typed
 * SearchFiltersItem objects, and the selected values kept in a key-to-value map become request
 * models. That same map is also written back into the items' value fields. Parsing dispatches on
 * the item's type string; the other two directions dispatch on the runtime class of the stored
 * value or item. Anything unmatched is skipped silently. The selection map is the shared state;
 * none of these functions change it, and only populateFilters writes into the items.
 */
package app.tracking

import com.squareup.moshi.Moshi
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel

object SearchFilterUtils {

    fun buildFilterItems(mapList: List<Map<*, *>>): ArrayList<SearchFiltersItem> {
        // A new Moshi with reflective Kotlin support is built on every call. A map with no string
        // type, or with a type not listed, adds nothing, and no type here produces a
        // TimeRangeFilterItem or a MultipleBooleanBlocksListFilterItem. fromJsonValue can throw
        // when a map's fields don't fit the chosen class, which aborts the whole list.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val filterItems = arrayListOf<SearchFiltersItem>()

        mapList.forEach { map ->
            val item = when (map["type"] as? String ?: return@forEach) {
                "range" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.RangeFilterItem::class.java)
                    .fromJsonValue(map)
                "multiple_bool_list" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.MultipleBooleanListFilterItem::class.java)
                    .fromJsonValue(map)
                "single_bool_list" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.SingleBooleanListFilterItem::class.java)
                    .fromJsonValue(map)
                "bool" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.BooleanFilterItem::class.java)
                    .fromJsonValue(map)
                "stars" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.StarsListFilterItem::class.java)
                    .fromJsonValue(map)
                "rating" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.RatingListFilterItem::class.java)
                    .fromJsonValue(map)
                "multiple_bool_chips" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.MultipleBooleanChipsFilterItem::class.java)
                    .fromJsonValue(map)

                "single_side_range" -> moshi.adapter<SearchFiltersItem>(SearchFiltersItem.SingleSideRangeFilterItem::class.java)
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
        if (!currentFilters.containsKey(key)) {
            notFind.invoke()
        }
        // containsKey and this scan agree on the same key, so exactly one of notFind and onFind
        // runs per call.
        currentFilters.entries.find { it.key == key }?.let { onFind.invoke(it.key, it.value) }
    }

    fun toRequestModels(currentSelectedFilters: MutableMap<String, Any>): ArrayList<SearchFilterRequestModel> {
        val filters: ArrayList<SearchFilterRequestModel> = arrayListOf()
        // Entries are mapped by the runtime type of their value, in the map's iteration order. The
        // MutableList check matches any java.util.List, read-only ones included, and keeps only
        // its string elements, so ["a", 1] sends ["a"]. A value of any other type, such as a
        // number, produces no request model.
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
        // A null list gives an empty one, and non-map items or maps with any non-string key are
        // dropped whole: [{a=1, b=null}, "x", {1=2}] gives [{a=1}].
        return list?.mapNotNull { item ->
            (item as? Map<*, *>)?.takeIf { map ->
                map.keys.all { it is String }
            }?.let { rawMap ->
                buildMap<String, Any> {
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
     * Writes the selection from currentFilters into the value of each item of searchFilters in
     * place, and only reads currentFilters. An item whose key is absent, or whose stored value has
     * another type, gets no selection (a plain boolean gets false). A null list does nothing.
     * The items keep no separate "any" state: an empty multi-select stands as no selection, and
     * resetOnBeachLines, which asked for that state, leaves the stored keys as they are.
     */
    @Suppress("UNUSED_PARAMETER")
    fun populateFilters(
        currentFilters: LinkedHashMap<String, Any>,
        searchFilters: List<SearchFiltersItem>?,
        resetOnBeachLines: Boolean
    ) {
        // Gives null for an absent key, a non-iterable value, or one with no string elements, so
        // [] and [1] both read as no selection, while ["x", 1] gives ["x"].
        fun keys(key: String?): MutableList<String>? =
            (currentFilters[key] as? Iterable<*>)?.filterIsInstance<String>()?.takeIf { it.isNotEmpty() }?.toMutableList()

        // Unlike keys, the time-range and block branches keep an empty result as an empty list. A
        // single bool list with no selection gets "" rather than null. A single-side range takes
        // whatever is stored in text form, so 5 becomes "5".
        searchFilters?.forEach { filter ->
            when (filter) {
                is SearchFiltersItem.BooleanFilterItem -> filter.value = currentFilters[filter.key] as? Boolean ?: false
                is SearchFiltersItem.MultipleBooleanListFilterItem -> filter.value = keys(filter.key)
                is SearchFiltersItem.StarsListFilterItem -> filter.value = keys(filter.key)
                is SearchFiltersItem.MultipleBooleanChipsFilterItem -> filter.value = keys(filter.key)
                is SearchFiltersItem.RangeFilterItem -> filter.value = currentFilters[filter.key] as? RangeParams
                is SearchFiltersItem.SingleBooleanListFilterItem -> filter.value = currentFilters[filter.key] as? String ?: ""
                is SearchFiltersItem.RatingListFilterItem -> filter.value = currentFilters[filter.key] as? String
                is SearchFiltersItem.SingleSideRangeFilterItem -> filter.value = currentFilters[filter.key]?.toString()
                is SearchFiltersItem.TimeRangeFilterItem -> filter.value =
                    (currentFilters[filter.key] as? Iterable<*>)?.filterIsInstance<SelectedTimeRangeModel>()?.toMutableList()
                is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> filter.value =
                    (currentFilters[filter.key] as? Iterable<*>)?.filterIsInstance<SelectedMultipleBoolBlocksModel>()?.toMutableList()
            }
        }
    }
}
