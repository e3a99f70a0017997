/*
 * Serializable departure entry with an id, a name and a selection flag, and its list item id
 * reflects whether it is selected.
 */
package com.ub.onlinetours.ui.searchparams.models

import com.ub.onlinetours.utils.base.DiffComparable
import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class DepartureViewModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean
) : DiffComparable {

    /**
     * Int hashCode is the value itself, so id 5 gives 5 when unselected and 6 when selected.
     */
    override fun getItemId(): Int = id.hashCode() + if (isSelected) 1 else 0
}
