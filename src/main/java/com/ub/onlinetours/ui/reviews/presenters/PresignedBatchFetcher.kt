/*
 * Sends the byte arrays to the repository's uploadAttachments and returns that call's result
 * unchanged.
 */
package com.ub.onlinetours.ui.reviews.presenters


class PresignedBatchFetcher(
    private val presenter: AddReviewPresenter,
    private val photos: List<ByteArray>
) {
    suspend fun fetch() =
        presenter.addReviewPhotoRepository.uploadAttachments(photos)
}
