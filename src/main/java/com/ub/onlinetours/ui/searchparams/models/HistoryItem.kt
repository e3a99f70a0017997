/*
 * Serializable search-history entry that acts as an arrival item of the history type, holding
 * display labels and the full stored search parameters.
 */
package com.ub.onlinetours.ui.searchparams.models

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class HistoryItem(
    val id: Int,
    val departure: String,
    val arrival: String,
    val subtitle: String,
    val searchParams: SearchParametersState
) : IArrivalItem {

    /**
     * Reports the history type constant defined on IArrivalItem.
     */
    override fun getType(): Int = IArrivalItem.TYPE_HISTORY

    /**
     * The item id is the history id alone; unlike departures, selection plays no part.
     */
    override val itemId: Int
        get() = id
}
