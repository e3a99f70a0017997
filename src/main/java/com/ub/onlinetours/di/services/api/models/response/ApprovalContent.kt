/*
 * Approval text with its attached documents, which defaults to empty text and an empty list when
 * those values are not given.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ApprovalContent(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "documents")
    val documents: List<DocumentsContent> = emptyList(),
)
