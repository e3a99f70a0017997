/*
 * Decides whether a new set of filter values needs a full new search. It first collects every key
 * whose value was added, changed or removed between this map and previousFilters. It then looks up
 * each collected key among the filter descriptors and returns true if any matching descriptor has
 * needRestartSearch set to true.
 */
package com.ub.onlinetours.ui.hotelsearch.extensoins

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel

fun Map<String, Any>.needStartNewSearch(
    previousFilters: Map<String, Any>,
    filters: List<SearchFiltersItem>?
): Boolean {

    // Filters that were added, removed or changed compared to the previous set
    val changedFilters = mutableMapOf<Any, Any>()

    // With an empty current map, every previous entry counts as changed, as if all filters were
    // cleared.
    if (this.isNotEmpty()) {
        this.forEach { (key, value) ->
            if (previousFilters[key] != null) {
                if (previousFilters[key] != value) {
                    changedFilters[key] = value
                }
            } else {
                changedFilters[key] = value
            }
        }
    } else {
        changedFilters.putAll(previousFilters)
    }

    // Keys dropped from the current map are kept with their old value; in the empty case this only
    // rewrites entries copied above.
    previousFilters.forEach { (key, value) ->
        if (!this.containsKey(key)) {
            changedFilters[key] = value
        }
    }

    var needRestart = false
    // Every changed key is checked against every descriptor, with no early exit. A null
    // needRestartSearch counts as false, and descriptor types not listed in the when are ignored.
    changedFilters.forEach { (t, u) ->
        filters?.forEach {
            when (it) {
                is SearchFiltersItem.RangeFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.BooleanFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.SingleBooleanListFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.RatingListFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.StarsListFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.TimeRangeFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.MultipleBooleanChipsFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }

                is SearchFiltersItem.SingleSideRangeFilterItem -> {
                    if (t == it.key) {
                        if (it.needRestartSearch == true)
                            needRestart = true
                    }
                }
            }
        }
    }

    // False when filters is null or nothing changed.
    return needRestart
}
