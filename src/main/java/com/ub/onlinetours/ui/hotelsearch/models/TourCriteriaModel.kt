/*
 * Serializable criterion with a value and a step, kept by @Keep. Its adapter item id is the
 * value's hash code, so two criteria with the same value share an id.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import ui.common.adapter.ListItem
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TourCriteriaModel(
    val value: String,
    val step: Int
) : ListItem {
    override val itemId: Int
        get() = this.value.hashCode()
}
