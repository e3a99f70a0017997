/*
 * Pairs a list of reviews with their status metadata.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class ReviewsResponse(
    val data: List<Review>,
    val meta: ReviewsStatusMetaModel
)
