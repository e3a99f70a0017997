/*
 * Top-level response shape: status and message strings plus a payload of attachment items.
 */
package com.ub.onlinetours.ui.reviews.models

import androidx.annotation.Keep

@Keep
data class AttachmentsResponse(
    val status: String,
    val message: String,
    val payload: AttachmentsPayload
)
