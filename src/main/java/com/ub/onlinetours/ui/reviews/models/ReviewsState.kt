/*
 * Tracks paged review loading: the fetched reviews and hotel photos, a loading flag, an
 * end-of-data flag, and the page number, which starts at 1.
 */
package com.ub.onlinetours.ui.reviews.models

import com.ub.onlinetours.di.services.api.models.response.HotelGalleryPhoto
import com.ub.onlinetours.di.services.api.models.response.Review

data class ReviewsState(
    val reviews: List<Review> = emptyList(),
    val gallery: List<HotelGalleryPhoto> = emptyList(),
    val isLoading: Boolean = false,
    val allDataLoaded: Boolean = false,
    val currentPage: Int = 1
)
