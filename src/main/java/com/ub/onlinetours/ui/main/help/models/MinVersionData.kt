/*
 * A serializable version split into major, minor and patch numbers, and any of the three may be
 * null.
 */
package com.ub.onlinetours.ui.main.help.models

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class MinVersionData(
    val major: Int?,
    val minor: Int?,
    val patch: Int?
)
