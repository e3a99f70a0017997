/*
 * Result of a search loop: either finished, or restart with a search id.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters

sealed class SearchLoopResult {
    object Finished : SearchLoopResult()
    data class RestartWithSearchId(val searchId: String) : SearchLoopResult()
}
