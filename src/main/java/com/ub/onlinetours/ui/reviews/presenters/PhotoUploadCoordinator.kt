/*
 * Requests presigned attachments for a batch of photo byte arrays, then passes the sorted prepared
 * photos and a filename-keyed attachment map to the presenter's put step. Nothing is sent unless
 * both lists are non-empty. On failure it removes trailing photo slots, refreshes the UI and
 * passes Exception failures to the presenter's handler.
 */
package com.ub.onlinetours.ui.reviews.presenters

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoUploadCoordinator(
    private val slots: List<Uri>,
    private val uris: List<ByteArray>,
    private val presenter: AddReviewPresenter,
    private val count: Int
) {

    suspend fun upload() {

        // Used only as a guard: e.g. 3 slots and 0 byte arrays give 0, so it returns before any
        // network call.
        val size =
            minOf(slots.size, uris.size)

        if (size <= 0) return

        val prepared =
            withContext(Dispatchers.IO) {
                PresignedBatchFetcher(presenter, uris).fetch()
            }.getOrElse { e ->

                // Drop the placeholder slots added for this batch
                repeat(slots.size) {
                    // The check keeps removeAt from throwing when fewer slots remain than
                    // slots.size.
                    if (presenter.photoSlots.isNotEmpty()) {
                        presenter.photoSlots
                            .removeAt(presenter.photoSlots.lastIndex)
                    }
                }

                presenter.updateUi()

                if (e is Exception) {
                    presenter.getExceptionHandler()
                        .handleException(e)
                }

                return
            }

        // The sort sets the order in which photos reach the put step.
        val prepared1 = prepared.prepared.sortedWith(
            PreparedPhotoIndexComparator() )

        // Lets each prepared photo find its attachment by filename; if two attachments share a
        // filename, the later one wins.
        val prepared2 =
            prepared.api.payload.attachments
                .associateBy { it.filename }

        presenter.startPutPresignedBatch(
            prepared1,
            prepared2,
            slots,
            count
        )
    }
}
