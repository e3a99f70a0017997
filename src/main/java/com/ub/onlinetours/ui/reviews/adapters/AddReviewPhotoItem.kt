/*
 * Item types for the review photo list, each giving its DiffComparable id from its index.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.net.Uri
import com.ub.onlinetours.utils.base.DiffComparable

sealed class AddReviewPhotoItem: DiffComparable {

    data class Photo(
        val index: Int,
        val uri: Uri
    ): AddReviewPhotoItem() {
        override fun getItemId() = index
    }

    data class Loader(
        val index: Int
    ): AddReviewPhotoItem() {
        /**
         * A Loader's id is the hash of its index as text, so Loader(1) gets "1".hashCode() = 49,
         * while Photo(1) gets 1.
         */
        override fun getItemId() = index.toString().hashCode()
    }
}
