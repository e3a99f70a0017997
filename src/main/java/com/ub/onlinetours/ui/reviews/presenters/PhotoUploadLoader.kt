/*
 * Adds placeholder slots for the picked images that still fit under the presenter's maxCount and
 * shows them. It then compresses each image on the IO dispatcher, one after another, and hands the
 * URIs, the compressed results and the first placeholder index to uploadPhotos.
 */
package com.ub.onlinetours.ui.reviews.presenters

import android.content.Context
import android.net.Uri
import image.compress.CompressImageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reviews.EmptyPhotoSlot

class PhotoUploadLoader(
    private val presenter: AddReviewPresenter,
    private val selectedUris: List<Uri>,
    private val context: Context
) {
    suspend fun load() {
        // E.g. maxCount 5 with 3 slots leaves 2, so only the first 2 of 4 picked URIs are used; a
        // negative difference becomes 0.
        val remaining =
            (presenter.maxCount - presenter.photoSlots.size).coerceAtLeast(0)
        if (remaining <= 0) return

        val toUpload =
            selectedUris.take(remaining)
        if (toUpload.isEmpty()) return

        // Read before the placeholders are added, so it is the index of the first new slot.
        val startIndex =
            presenter.photoSlots.size

        // Placeholder slots shown while the photos are being prepared
        repeat(toUpload.size) {
            presenter.photoSlots.add(EmptyPhotoSlot)
        }
        presenter.updateUi()

        val preparedPhotos =
            toUpload.map { uri ->
                withContext(Dispatchers.IO) {
                    CompressImageCoroutine(context, uri).compress()
                }
            }

        presenter.uploadPhotos(
            toUpload,
            preparedPhotos,
            startIndex
        )
    }
}
