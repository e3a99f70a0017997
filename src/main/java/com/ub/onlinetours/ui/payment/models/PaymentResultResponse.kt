/*
 * Carries a single payment result string, serializable with kotlinx.serialization and marked to be
 * kept.
 */
package com.ub.onlinetours.ui.payment.models

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class PaymentResultResponse(
    val result: String
)
