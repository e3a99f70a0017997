/*
 * Uploads one prepared photo to the presigned URL of the attachment matching its filename. Then,
 * on the main dispatcher, it records the photo in the shared slot list and rebuilds the
 * presenter's attachment lists and UI from that list. An existing review then gets its updated
 * images. For a new review, once the repository reports the uploads complete, the view is asked to
 * add the review, with placeholders for missing text or rating. A missing attachment or a failed
 * upload ends the call without any change.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.models.AttachmentsItem
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.sync.ReviewRepositoryImpl
import reviews.ReviewPlaceholders

class SinglePhotoUploader(
    private val attachmentsByFilename: Map<String, AttachmentsItem>,
    private val photo: PreparedPhoto,
    private val presenter: AddReviewPresenter,
    private val slotIndex: Int,
    private val uploadedSlots: MutableList<Any>
) {
    suspend fun upload() {
        val attachment =
            attachmentsByFilename[photo.filename] ?: return

        // The content type, size and bytes come straight from the prepared photo.
        val result =
            (presenter.addReviewPhotoRepository as
                    ReviewRepositoryImpl)
                .uploadPhoto(
                    presignedUrl = attachment.presignedUrl,
                    contentType = photo.contentType,
                    contentLength = photo.size,
                    bytes = photo.bytes
                )
        if (result.isFailure) return

        // The slot and presenter changes run on the main dispatcher, so changes from parallel
        // batch jobs run one after another.
        withContext(Dispatchers.Main) {

            val list =
                uploadedSlots as? MutableList<Any>
                    ?: return@withContext

            // A negative slotIndex appends a slot and an index inside the list replaces that slot.
            // An index at or past the size changes no slot, but the lists below are still rebuilt.
            when {
                slotIndex < 0 ->
                    list.add(
                        UploadedPhotoSlot(
                            uuid = attachment.attachmentUuid,
                            bytes = photo.bytes
                        )
                    )

                slotIndex < list.size -> {

                    val old = list[slotIndex]

                    // An uploaded slot keeps its previous bytes and uuid in lastBytes and lastUuid
                    // before being overwritten.
                    if (old is UploadedPhotoSlot && old.uuid != null) {
                        old.lastBytes = old.bytes
                        old.lastUuid = old.uuid
                    }

                    val existing = list[slotIndex]

                    // An existing UploadedPhotoSlot is updated in place; any other entry, such as
                    // a placeholder, is replaced.
                    if (existing is UploadedPhotoSlot) {
                        existing.uuid = attachment.attachmentUuid
                        existing.bytes = photo.bytes
                    } else {
                        list[slotIndex] =
                            UploadedPhotoSlot(
                                uuid = attachment.attachmentUuid,
                                bytes = photo.bytes
                            )
                    }
                }
            }

            val reviewUuid =
                presenter.state.review?.uuid

            // Only slots with a uuid count, and the first becomes the cover: e.g. slots
            // [placeholder, A, B] give A as cover and B as photo.
            presenter.uploadedReviewAttachments =
                list.mapNotNull { it as? UploadedPhotoSlot }
                    .mapNotNull { it.uuid }
                    .mapIndexed { index, uuid ->
                        ReviewAttachment(
                            attachmentUuid = uuid,
                            attachmentType = if (index == 0) "cover" else "photo"
                        )
                    }

            presenter.state.uploadedAttachments =
                list.mapNotNull { it as? UploadedPhotoSlot }
                    .mapNotNull { it.uuid }

            // Filters on bytes rather than uuid, so its length can differ from
            // uploadedAttachments.
            presenter.state.uploadedBitmaps =
                list.mapNotNull { it as? UploadedPhotoSlot }
                    .mapNotNull { it.bytes }

            presenter.updateUi()

            presenter.cachedAttachments =
                (presenter.addReviewPhotoRepository as
                        ReviewRepositoryImpl)
                    .getAttachments()

            /* UPDATE EXISTING REVIEW */
            if (!reviewUuid.isNullOrEmpty()) {

                val uploadedList =
                    list.mapNotNull { it as? UploadedPhotoSlot }

                // Passes every uploaded slot, with slotIndex 0 whatever this photo's slot was.
                presenter.updateAgent.updateImage(
                    reviewId = reviewUuid!!,
                    productUid = presenter.offerId,
                    slotIndex = 0,
                    updated = uploadedList
                )
            }

            /* CREATE NEW REVIEW */
            else if (
                presenter.addReviewPhotoRepository
                    .isUploadComplete()
            ) {

                // Reached only for a review without a uuid, and only after the repository reports
                // the uploads complete.
                presenter.state.isStateLoader = true
                presenter.updateUi()

                presenter.viewState.getLoader(false)

                // The rating takes new_rating, then the current description, then the placeholder,
                // converted with toInt. The attachments keep only cover and photo types, compared
                // in lowercase after trimming.
                presenter.viewState.addReview(
                    text =
                        if (!presenter.state.isFilledReviewText)
                            ReviewPlaceholders.text
                        else
                            presenter.state.reviewText,

                    rating =
                        (presenter.state.saveDataReview?.new_rating
                            ?: presenter.state.currentRateDescription
                            ?: ReviewPlaceholders.rating).toInt(),

                    isPhotoChecked =
                        presenter.state.isChecked,

                    attachments =
                        presenter.uploadedReviewAttachments?.filter {
                            val type =
                                it.attachmentType?.lowercase()?.trim()

                            type == "cover" || type == "photo"
                        }
                )
            }
        }
    }
}
