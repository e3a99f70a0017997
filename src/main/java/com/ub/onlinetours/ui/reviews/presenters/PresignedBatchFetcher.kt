package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.models.PreparedPhoto
import app.account.sync.ReviewRepositoryImpl

class PresignedBatchFetcher(
    private val presenter: AddReviewPresenter,
    private val photos: List<PreparedPhoto>
) {
    /**
     * Presigned targets for the whole batch come from one call; callers unwrap the Result.
     */
    suspend fun fetch() =
        (presenter.addReviewPhotoRepository as ReviewRepositoryImpl).uploadAttachments(photos)
}
