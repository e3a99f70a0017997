/*
 * Error body: nullable code, status, title, text detail and ErrorDetail list.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class ErrorOTP(
    val code: String?,
    val status: String?,
    val title: String?,
    val details: List<ErrorDetail>?,
    val detail: String?

)
