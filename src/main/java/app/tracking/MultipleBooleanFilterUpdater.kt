/*
 * Writes a selected list of strings into one search filter, choosing the filter subclass by
 * filterType and casting to it, so a mismatched subclass throws. The value counts only as an
 * Iterable of Strings; anything else becomes null. In facility mode some selections are cleared:
 * beach line lists without "1" and star lists without "5".
 */
package app.tracking

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

class MultipleBooleanFilterUpdater(
    private val filter: SearchFiltersItem,
    private val isFacility: Boolean,
    private val filterType: Int // 0: MultipleBooleanList, 1: StarsList, other: MultipleBooleanChips
) : (String, Any?) -> Unit {

    override fun invoke(filterName: String, value: Any?) {
        when (filterType) {
            0 -> { // Multiple Boolean List Filter
                // all is true for an empty iterable, so an empty list passes the type check and is
                // turned into null by the second takeIf.
                val principalValue = (value as? Iterable<*>)
                    ?.takeIf { items -> items.all { it is String } }
                    ?.mapTo(ArrayList()) { it as String }
                    ?.takeIf { list ->
                        list.isNotEmpty()
                    }

                if (principalValue == null){
                    (filter as SearchFiltersItem.MultipleBooleanListFilterItem).value = null
                }else {
                    // Any name containing "beach_lines" qualifies. Example: ["2","3"] with
                    // isFacility true stores null; ["1","2"] is kept either way, as is ["2","3"]
                    // when isFacility is false.
                    if (filterName.contains("beach_lines")) {
                        if (!principalValue.contains("1")) {
                            (filter as SearchFiltersItem.MultipleBooleanListFilterItem).value = if (!isFacility) {
                                principalValue
                            } else {
                                null
                            }
                        } else {
                            (filter as SearchFiltersItem.MultipleBooleanListFilterItem).value = principalValue
                        }
                    } else {
                        (filter as SearchFiltersItem.MultipleBooleanListFilterItem).value = principalValue
                    }
                }
            }
            1 -> { // Stars List Filter
                // Unlike the other branches there is no emptiness check, so an empty list reaches
                // the filter as an empty list when isFacility is false.
                val starsValue = (value as? Iterable<*>)
                    ?.takeIf { items -> items.all { it is String } }
                    ?.mapTo(ArrayList()) { it as String }

                // A list with "5" is always kept; otherwise facility mode clears it, e.g.
                // ["3","4"] becomes null.
                if (starsValue != null && starsValue.contains("5")) {
                    (filter as SearchFiltersItem.StarsListFilterItem).value = starsValue
                } else {
                    (filter as SearchFiltersItem.StarsListFilterItem).value = if (!isFacility) {
                        starsValue
                    } else {
                        null
                    }
                }
            }
            else -> { // Multiple Boolean Chips Filter
                // Same rules as the list branch above, applied to the chips filter.
                val secondaryValue = (value as? Iterable<*>)
                    ?.takeIf { items -> items.all { it is String } }
                    ?.mapTo(ArrayList()) { it as String }
                    ?.takeIf { list ->
                        list.isNotEmpty()
                    }

                if (secondaryValue == null){
                    (filter as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = null
                }else {
                    if (filterName.contains("beach_lines")) {
                        if (!secondaryValue.contains("1")) {
                            (filter as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = if (!isFacility) {
                                secondaryValue
                            } else {
                                null
                            }
                        } else {
                            (filter as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = secondaryValue
                        }
                    } else {
                        (filter as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = secondaryValue
                    }
                }
            }

        }
    }
}
