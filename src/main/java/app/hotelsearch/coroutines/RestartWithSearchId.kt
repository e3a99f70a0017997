/*
 * A ToursListData case carrying the search id to restart with.
 */
package app.hotelsearch.coroutines

data class RestartWithSearchId(val searchId: String) : ToursListData()
