/*
 * Holds the nullable pointer and header strings of an error source.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class SourceError(
    val pointer: String?,
    val header: String?
)
