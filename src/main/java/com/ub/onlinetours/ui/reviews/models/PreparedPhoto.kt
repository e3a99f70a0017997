package com.ub.onlinetours.ui.reviews.models

/**
 * One compressed photo of a review, ready for upload: its place among the picked photos, the file
 * name sent to v2/attachments, and the bytes later sent to the presigned URL.
 */
data class PreparedPhoto(
    val index: Int,
    val filename: String,
    val bytes: ByteArray,
    val contentType: String,
    val size: Long,
)
