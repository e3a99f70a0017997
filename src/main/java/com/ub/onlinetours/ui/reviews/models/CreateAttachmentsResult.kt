/*
 * Bundles a list of PreparedPhoto values with an AttachmentsResponse so both are returned as one
 * result.
 */
package com.ub.onlinetours.ui.reviews.models

data class CreateAttachmentsResult(
    val prepared: List<PreparedPhoto>,
    val api: AttachmentsResponse
)
