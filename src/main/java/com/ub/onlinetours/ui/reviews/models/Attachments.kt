/*
 * Describes one file for an attachments request; Moshi maps attachmentType and contentType to
 * snake_case JSON keys.
 */
package com.ub.onlinetours.ui.reviews.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Attachments(
    @Json(name = "attachment_type") val attachmentType: String,
    val filename: String,
    val filesize: Int,
    @Json(name = "content_type") val contentType: String
)
