/*
 * Keeps one SortingParams per search mode and routes every read and write to the mode current at
 * call time: collection mode first, then ticketType "include", else the default set. Switching
 * modes keeps each set's values.
 */
package app.sorting

import app.prefs.SearchParametersStore

class SortingManager (private val appFeature: SearchParametersStore) {


    private val includeParams: SortingParams  = SortingParams()
    private val defaultParams: SortingParams = SortingParams()
    private val featureParams: SortingParams = SortingParams()

    /**
     * Restores the current mode's set to popularity descending, the SortingParams defaults, and
     * leaves the other sets untouched.
     */
    fun resetSorting() {
        when {
            appFeature.isCollectionMode() -> {
                featureParams.order = "desc"
                featureParams.sorting = "popularity"
            }
            appFeature.ticketType == "include" -> {
                includeParams.order = "desc"
                includeParams.sorting = "popularity"
            }
            else -> {
                defaultParams.order = "desc"
                defaultParams.sorting = "popularity"
            }
        }
    }

    /**
     * Returns the live instance, so a caller's edits change the stored sorting.
     */
    val sortingParams: SortingParams get() = getParams()

    fun getParams(): SortingParams {
        return when {
            appFeature.isCollectionMode() -> featureParams
            appFeature.ticketType == "include" -> includeParams
            else -> defaultParams
        }
    }

    fun setSorting(
        sort: String,
        order: String
    ) {
        // Uses the same mode order as getParams, so the set written here is the one read back
        // while the mode stays the same.
        when {
            appFeature.isCollectionMode() -> {
                featureParams.order = order
                featureParams.sorting = sort
            }
            appFeature.ticketType == "include" -> {
                includeParams.order = order
                includeParams.sorting = sort
            }
            else -> {
                defaultParams.order = order
                defaultParams.sorting = sort
            }
        }
    }
}
