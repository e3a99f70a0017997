/*
 * Error entry with a nullable source and title, kept from shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class ErrorDetail(
    val source: SourceError?,
    val title: String?
)
