package com.ub.onlinetours.ui.reviews.models

import E5.i
import androidx.annotation.Keep

/**
 * Every field is required here; unlike AddReviewModel, none has a default.
 */
@Keep
data class AttachmentsItem(
    val id: String,
    val filename: String,
    @field:i(name = "presigned_url") val presignedUrl: String
)
