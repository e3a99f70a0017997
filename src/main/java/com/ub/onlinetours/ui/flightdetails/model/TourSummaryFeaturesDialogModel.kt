/*
 * Describes one parcelable feature row, with text and with colour and icon resources that fall
 * back to defaults.
 */
package com.ub.onlinetours.ui.flightdetails.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ub.onlinetours.R
import kotlinx.parcelize.Parcelize

/**
 * Colour defaults are resource ids, not colour values; icon and both flags stay unset unless
 * given.
 */
@Parcelize
data class TourSummaryFeaturesDialogModel(
    val iconUrl: String?,
    val text: String?,
    val subtext: String?,
    val hint: String?,
    @ColorRes val textColor: Int = R.color.dark_gray,
    @ColorRes val iconColor: Int = R.color.gray,
    val isCancellation: Boolean = false,
    val isClickable: Boolean = false,
    @DrawableRes val icon: Int? = null
) : Parcelable
