/*
 * Converts filter items from the search API response into FastFilterModel entries for quick
 * filters. The public list extension always starts its result with two fixed entries, one carrying
 * the minimum price and one carrying the sorting title. It then appends one converted model per
 * filter item, in input order, using the private per-type mapper. For example, three filter items
 * yield five models.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

/**
 * The when is used as an expression with no else branch, so it must cover every SearchFiltersItem
 * subtype, and a new subtype needs a branch here. The branches differ: the range item fills
 * fromPrice and toPrice instead of value, the single boolean list uses title instead of fastTitle,
 * rating and time range pass no param, and time range and blocks items turn a null key into an
 * empty string.
 */
private fun mapToFastFilter(item: SearchFiltersItem): FastFilterModel {
    return when (item) {
        is SearchFiltersItem.RangeFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                key = item.key,
                toPrice = item.value?.to,
                fromPrice = item.value?.from
            )
        is SearchFiltersItem.MultipleBooleanListFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
        is SearchFiltersItem.SingleBooleanListFilterItem ->
            FastFilterModel(
                title = item.title,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
        is SearchFiltersItem.BooleanFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
        is SearchFiltersItem.StarsListFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
        is SearchFiltersItem.RatingListFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key
            )
        is SearchFiltersItem.TimeRangeFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key ?: ""
            )
        is SearchFiltersItem.MultipleBooleanBlocksListFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key ?: "",
                param = item.param
            )
        is SearchFiltersItem.MultipleBooleanChipsFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
        is SearchFiltersItem.SingleSideRangeFilterItem ->
            FastFilterModel(
                title = item.fastTitle,
                isModalDialog = item.modal,
                value = item.value,
                key = item.key,
                param = item.param
            )
    }
}

/**
 * minPrice becomes the value of the first entry and sortingTitle the title of the second. Both
 * entries get a null isModalDialog and a fixed left icon.
 */
fun List<SearchFiltersItem>.mapToListFastFilter(minPrice: Any?, sortingTitle: String): List<FastFilterModel> {
    val newList = mutableListOf<FastFilterModel>()

    newList.add(
        FastFilterModel(
        isModalDialog = null,
        value = minPrice,
        leftIcon = R.drawable.ic_filter_arrows)
    )

    newList.add(
        FastFilterModel(
            title = sortingTitle,
            isModalDialog = null,
            leftIcon = R.drawable.ic_filter_arrows_dot
        )
    )

    // map is used here only to append each converted item to newList, so the output keeps the
    // input order.
    this.map {
        newList.addAll(listOf(mapToFastFilter(it)))
    }
    return newList
}
