/*
 * Holds one key/value settings entry so it can be shown as a list item.
 */
package com.ub.onlinetours.ui.main.help.models

import ui.common.adapter.ListItem
import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class SettingsElementData(
    val key: String?,
    val value: String?
) : ListItem {
    /**
     * The id is the key's hash, or 0 when the key is null, so entries with equal keys get the same
     * id.
     */
    override val itemId: Int get() = key?.hashCode() ?: 0
}
