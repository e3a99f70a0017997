/*
 * One attachment entry inside AttachmentsPayload; Moshi reads the presigned_url key into
 * presignedUrl.
 */
package com.ub.onlinetours.ui.reviews.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class AttachmentsItem(
    val id: String,
    val filename: String,
    @Json(name = "presigned_url") val presignedUrl: String
)
