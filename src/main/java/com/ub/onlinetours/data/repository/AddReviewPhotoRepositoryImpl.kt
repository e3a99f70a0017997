/*
 * Uploads review photos in two steps. uploadAttachments sends the server a description of each
 * image (filename, size, MIME type), signed with a timestamp and MD5 signature, and returns the
 * described photos together with the server's response. uploadPhoto then PUTs one image's raw
 * bytes to a given URL. Both run on the IO dispatcher inside runCatching, so any thrown exception
 * comes back as a failed Result rather than propagating.
 */
package com.ub.onlinetours.data.repository

import app.account.sync.ReviewRepository
import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.ui.reviews.models.Attachments
import com.ub.onlinetours.ui.reviews.models.AttachmentsBody
import com.ub.onlinetours.ui.reviews.models.CreateAttachmentsResult
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class AddReviewPhotoRepositoryImpl(
    val apiService: ApiService
) : AddReviewPhotoRepository, ReviewRepository {

    override suspend fun uploadAttachments(bytesList: List<ByteArray>): Result<CreateAttachmentsResult> =
        runCatching {
            withContext(Dispatchers.IO) {
                // Filenames are one-based, so index 0 becomes image1.jpeg and index 2 becomes
                // image3.jpeg. Each photo also keeps its index and byte count so that later steps
                // can refer back to it.
                val prepared = bytesList.mapIndexed { index, b ->
                    PreparedPhoto(
                        index = index,
                        filename = "image${index + 1}.jpeg",
                        bytes = b,
                        size = b.size.toLong()
                    )
                }

                val timeStamp = getTimeStamp()
                // The signature is computed from the same timestamp that is sent as date, so both
                // values must come from this single getTimeStamp call.
                val md5Signature = getMD5Signature(timeStamp)

                val items = prepared.map {
                    Attachments("hotel_review_photo", it.filename, it.size.toInt(), "image/jpeg")
                }
                val body = AttachmentsBody(items)

                val response = apiService.v1Api.attachments(
                    date = timeStamp,
                    sign = md5Signature,
                    body = body
                )
                // The prepared photos are returned alongside the response so that the caller still
                // holds the bytes for each described attachment.
                CreateAttachmentsResult(prepared, response)
            }
        }

    override suspend fun uploadPhoto(
        url: String,
        contentType: String,
        contentLength: Long,
        body: ByteArray
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            val rb = body.toRequestBody(contentType.toMediaType())
            val resp = apiService.v1Api.putPresigned(
                url = url,
                contentType = contentType,
                contentLength = contentLength,
                body = rb
            )
            // A non-2xx status is thrown as an IOException, and runCatching turns it into a failed
            // Result that carries the code and message.
            if (!resp.isSuccessful) throw IOException("PUT failed ${resp.code()}: ${resp.message()}")
        }
    }
}
