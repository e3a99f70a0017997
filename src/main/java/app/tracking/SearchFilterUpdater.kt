/*
 * Writes one value into a search filter, picking the filter subclass by filterType and casting
 * both the filter and the value, so a mismatch in either throws. Values meaning no selection are
 * stored as null: false, a range with both bounds null, an empty string, or an empty or mistyped
 * list.
 */
package app.tracking

import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel

class SearchFilterUpdater(
    private val filter: SearchFiltersItem,
    private val filterType: Int // 0: Boolean, 1: Range, 2: RatingList, 3: TimeRange, 4: MultipleBooleanBlocksList, 5: SingleBooleanList, other: SingleSideRange
) : (String, Any?) -> Unit {

    override fun invoke(filterName: String, value: Any?) {
        when (filterType) {
            0 -> { // Boolean Filter
                // Only true is stored; false clears the filter rather than saving false. A null
                // value throws on the cast.
                val boolValue = value as Boolean
                if (!boolValue) {
                    (filter as SearchFiltersItem.BooleanFilterItem).value = null
                } else {
                    (filter as SearchFiltersItem.BooleanFilterItem).value = boolValue
                }
            }
            1 -> { // Range Filter
                val rangeValue = value as RangeParams
                // A range with one open bound, e.g. from 100 and to null, is kept as is.
                if (rangeValue.from == null && rangeValue.to == null) {
                    (filter as SearchFiltersItem.RangeFilterItem).value = null
                } else {
                    (filter as SearchFiltersItem.RangeFilterItem).value = rangeValue
                }
            }
            2 -> { // Rating List Filter
                val stringValue = value as String
                // An empty string clears the rating; any other text is stored unchanged, without
                // parsing.
                if (stringValue.isEmpty()) {
                    (filter as SearchFiltersItem.RatingListFilterItem).value = null
                } else {
                    (filter as SearchFiltersItem.RatingListFilterItem).value = stringValue
                }
            }
            3 -> { // Time Range Filter: only taken when every element is a SelectedTimeRangeModel
                // A non-Iterable value, a list with any other element type, or an empty list all
                // end as null.
                val timeRangeValue = (value as? Iterable<*>)
                    ?.takeIf { items -> items.all { it is SelectedTimeRangeModel } }
                    ?.mapTo(ArrayList()) { it as SelectedTimeRangeModel }
                    ?.takeIf { list ->
                        list.isNotEmpty()
                    }
                (filter as SearchFiltersItem.TimeRangeFilterItem).value = timeRangeValue
            }
            4 -> { // Multiple Boolean Blocks Filter: only taken when every element is a SelectedMultipleBoolBlocksModel
                // Same handling as the time range branch: wrong or empty input clears the filter.
                val blocksValue = (value as? Iterable<*>)
                    ?.takeIf { items -> items.all { it is SelectedMultipleBoolBlocksModel } }
                    ?.mapTo(ArrayList()) { it as SelectedMultipleBoolBlocksModel }
                    ?.takeIf { list ->
                        list.isNotEmpty()
                    }
                (filter as SearchFiltersItem.MultipleBooleanBlocksListFilterItem).value = blocksValue
            }
            5 -> { // Single Boolean List Filter
                val stringValue = value as String
                // Same empty-string rule as the rating branch.
                if (stringValue.isEmpty()) {
                    (filter as SearchFiltersItem.SingleBooleanListFilterItem).value = null
                } else {
                    (filter as SearchFiltersItem.SingleBooleanListFilterItem).value = stringValue
                }
            }
            else -> { // Single Side Range Filter
                // Any filterType not listed above lands here, so the filter must be a
                // SingleSideRangeFilterItem or the cast throws.
                val stringValue = value as String
                if (stringValue.isEmpty()) {
                    (filter as SearchFiltersItem.SingleSideRangeFilterItem).value = null
                } else {
                    (filter as SearchFiltersItem.SingleSideRangeFilterItem).value = stringValue
                }
            }
        }
    }
}
