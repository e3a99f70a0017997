/*
 * Serializable header row for the arrival list: a title string resource, reported as the header
 * view type.
 */
package com.ub.onlinetours.ui.searchparams.models

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class ArrivalHeaderItem(
    @StringRes val titleStrRes: Int,
) : IArrivalItem {
    override fun getType(): Int = IArrivalItem.TYPE_HEADER
    /**
     * An Int's hashCode is the value itself, so headers with the same title share an id.
     */
    override val itemId: Int
        get() = titleStrRes.hashCode()
}
