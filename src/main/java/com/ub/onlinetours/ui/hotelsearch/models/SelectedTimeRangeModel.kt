/*
 * A Parcelable time range under timeKey, with each end kept both as a String and as an Int.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedTimeRangeModel(
    val timeKey:String,
    val timeFrom:String,
    val timeFromInInt:Int,
    val timeTo:String,
    val timeToInInt:Int
):Parcelable
