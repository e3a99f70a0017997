/*
 * Starts one SinglePhotoUploader per prepared photo as an async job in the given scope, then
 * suspends until all of them finish. Every job gets the same attachment map, slot index and shared
 * slot list.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.models.AttachmentsItem
import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PhotoBatchUploader(

    private val presenter: AddReviewPresenter,

    private val photos: List<PreparedPhoto>,

    private val attachmentsByFilename:
    Map<String, AttachmentsItem>,

    private val uploadedSlots: MutableList<Any>,

    private val slotIndex: Int,

    private val scope: CoroutineScope
    ) {

    suspend fun upload() {

        // An empty photo list returns at once; awaitAll throws if any job fails.
        photos.map { photo ->

            scope.async {
                SinglePhotoUploader(
                    attachmentsByFilename,
                    photo,
                    presenter,
                    slotIndex,
                    uploadedSlots
                ).upload()
            }

        }.awaitAll()
    }
}
