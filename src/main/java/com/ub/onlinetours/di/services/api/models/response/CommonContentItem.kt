/*
 * Content item with a required type and preview list, plus optional title, blocks, attachments and
 * a summary flag.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class CommonContentItem(
    val type: String,
    val title: String?,
    val preview: List<PreviewModel>,
    val blocks: List<Any>?,
    @Json(name = "attachments_preview")
    val attachmentPreview: List<DocumentsBlockModel>?,
    @Json(name = "reusage_in_summary")
    val showInSummary: Boolean?,
)
