/*
 * Wraps a list of Attachments under an attachments key as one serializable body.
 */
package com.ub.onlinetours.ui.reviews.models

import androidx.annotation.Keep

@Keep
data class AttachmentsBody(
    val attachments: List<Attachments>
)
