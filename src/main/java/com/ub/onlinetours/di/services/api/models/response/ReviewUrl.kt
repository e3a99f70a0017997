/*
 * Holds a single optional URL from a review response, decoded by kotlinx.serialization.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class ReviewUrl(
    val url: String?
)
