/*
 * Holds what the current-cancellation block shows: an optional string-resource label, a
 * free-cancellation date and an amount, plus whether its icon is visible.
 */
package com.ub.onlinetours.views.cancellation.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CurrentCancellationService(
    @StringRes val cancelText: Int?,
    val cancelFreeDate: String?,
    val cancelAmount: String?,
    val isIconCancelVisible: Boolean
) : Parcelable
