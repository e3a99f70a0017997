/*
 * Carries the texts and dates describing a booking's cancellation conditions as a parcelable list
 * row. The string-resource IDs and the preformatted strings are all optional and default to null.
 */
package com.ub.onlinetours.views.cancellation.adapter.conditions

import ui.common.adapter.ListItem

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CancellationConditionsItem(
    @StringRes
    val freeText: Int? = null,
    val freeData: String? = null,
    @StringRes
    val nonRefundableText: Int? = null,
    val nonRefundableData: String? = null,
    @StringRes
    val partialText: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val penaltyAmount: String? = null,
) : ListItem, Parcelable {

    /**
     * Every instance returns the same fixed ID, whatever its field values.
     */
    override val itemId: Int get() {
        return -930859336
    }
}
