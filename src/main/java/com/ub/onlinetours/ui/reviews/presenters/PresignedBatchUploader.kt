package com.ub.onlinetours.ui.reviews.presenters

import android.net.Uri
import com.ub.onlinetours.ui.reviews.models.AttachmentsItem
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import reviews.AttachmentData

/**
 * Sends each photo of a batch to the upload URL that v2/attachments gave for its file name, then puts it in its
 * placeholder slot (startIndex + the photo's index) with its attachment id; the slot of a photo that could not be
 * sent is dropped.
 */
class PresignedBatchUploader(
    private val presenter: AddReviewPresenter,
    private val photos: List<PreparedPhoto>,
    private val attachments: Map<String, AttachmentsItem>,
    private val uris: List<Uri>,
    private val startIndex: Int,
) {
    suspend fun upload() {
        val uploaded = coroutineScope {
            photos.map { photo ->
                async {
                    val attachment = attachments[photo.filename] ?: return@async null
                    presenter.addReviewPhotoRepository
                        .uploadPhoto(attachment.presignedUrl, photo.contentType, photo.size, photo.bytes)
                        .map { photo.index to AttachmentData(uris[photo.index], attachment.id) }
                        .getOrNull()
                }
            }.awaitAll()
        }.filterNotNull().toMap()
        withContext(Dispatchers.Main) {
            // From the last slot down, so a dropped slot does not move the ones still to be filled.
            for (index in uris.indices.reversed()) {
                val slot = startIndex + index
                if (slot !in presenter.photoSlots.indices) continue
                val data = uploaded[index]
                if (data != null) presenter.photoSlots[slot] = data else presenter.photoSlots.removeAt(slot)
            }
            presenter.updateUi()
        }
    }
}
