package com.ub.onlinetours.ui.searchparams.models

import ui.common.adapter.ListItem
import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class DepartureViewModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean
) : ListItem {

    /**
     * Selection adds one to the id so toggling changes itemId, e.g. id 5 gives 5, or 6 when
     * selected.
     */
    override val itemId: Int
        get() = id.hashCode() + if (isSelected) 1 else 0
}
