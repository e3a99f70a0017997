/*
 * Serializable holder of an optional key and an optional PrivatePolicyData; @Keep stops code
 * shrinking from removing it.
 */
package com.ub.onlinetours.ui.main.help.models

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class SmartCaptchaData(
    val key: String?,
    val policy: PrivatePolicyData?
)
