/*
 * Uploads review photos in two steps. uploadAttachments registers every photo with the API in one
 * signed request and returns the server's reply together with the prepared photo data. uploadPhoto
 * then sends one photo's bytes with PUT to a given URL. Both steps run on the IO dispatcher inside
 * runCatching, so a thrown error, such as a failed cast or a rejected upload, reaches the caller
 * as a failed Result.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import app.utils.HashUtils
import com.ub.onlinetours.ui.reviews.models.AttachmentsBody
import com.ub.onlinetours.ui.reviews.models.AttachmentsResponse
import com.ub.onlinetours.ui.reviews.models.CreateAttachmentsResult
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class ReviewRepositoryImpl(private val apiService: ApiServiceProvider) : ReviewRepository {
    override suspend fun uploadAttachments(photos: List<ByteArray>): Result<CreateAttachmentsResult> = runCatching {
        withContext(Dispatchers.IO) {
            // Each photo keeps its 0-based list index, but its file name is numbered from 1, so
            // the first photo has index 0 and name number 1.
            val prepared = photos.mapIndexed { index, bytes ->
                PreparedPhoto(
                    index = index,
                    filename = HashUtils.buildFileName(index + 1, "image", ".jpeg"),
                    bytes = bytes,
                    contentType = "image/jpeg",
                    size = bytes.size.toLong()
                )
            }

            val tsapi = getTimeStamp()
            val hash = getMD5Signature(tsapi)
            // Attachment entries follow the prepared list in order, each marked as a hotel review
            // photo with the same name, size and content type.
            val body = AttachmentsBody(
                attachments = prepared.map { p ->
                    com.ub.onlinetours.ui.reviews.models.Attachments(
                        attachmentType = "hotel_review_photo",
                        filename = p.filename,
                        filesize = p.size.toInt(),
                        contentType = p.contentType
                    )
                }
            )

            val resp: AttachmentsResponse =
                apiService.tourApi.attachments(tsapi, hash, body) as AttachmentsResponse

            // The prepared photos are returned with the reply so that the caller holds the bytes,
            // content type and size that uploadPhoto needs.
            CreateAttachmentsResult(prepared, resp)
        }
    }

    override suspend fun uploadPhoto(
        uploadUrl: String,
        contentType: String,
        size: Long,
        bytes: ByteArray
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            val body = bytes.toRequestBody(contentType.toMediaType())
            val resp = apiService.tourApi.putPresigned(
                url = uploadUrl,
                contentType = contentType,
                contentLength = size,
                body = body
            )
            // A non-success reply becomes an IOException carrying the HTTP code and message, and
            // runCatching turns it into a failure.
            if (!resp.isSuccessful) {
                throw IOException("PUT failed ${resp.code()}: ${resp.message()}")
            }
        }
    }
}
