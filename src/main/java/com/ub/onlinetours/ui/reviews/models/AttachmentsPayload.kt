/*
 * Holds the list of AttachmentsItem entries carried in AttachmentsResponse.payload.
 */
package com.ub.onlinetours.ui.reviews.models

import androidx.annotation.Keep

@Keep
data class AttachmentsPayload(
    val attachments: List<AttachmentsItem>
)
