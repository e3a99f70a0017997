package app.account.sync

import com.ub.onlinetours.ui.reviews.models.CreateAttachmentsResult

/**
 * The photos of a review being written: [uploadAttachments] registers the compressed photos (v2/attachments)
 * and gets an upload URL for each; [uploadPhoto] sends one photo's bytes to its URL.
 */
interface ReviewRepository {
    suspend fun uploadAttachments(photos: List<ByteArray>): Result<CreateAttachmentsResult>

    suspend fun uploadPhoto(uploadUrl: String, contentType: String, size: Long, bytes: ByteArray): Result<Unit>
}
