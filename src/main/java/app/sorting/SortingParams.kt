/*
 * Sort field and direction, mutable in place; defaults are popularity, descending.
 */
package app.sorting

data class SortingParams(
    var sorting: String = "popularity",
    var order: String = "desc",
)
