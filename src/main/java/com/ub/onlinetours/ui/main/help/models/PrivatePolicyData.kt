/*
 * Serializable model pairing a nullable text with an optional list of Replacements; either field
 * may be null.
 */
package com.ub.onlinetours.ui.main.help.models

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class PrivatePolicyData(
    val text : String?,
    val replacements : List<Replacements>?
) {
}
