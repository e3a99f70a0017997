/*
 * Wraps the ordered rows shown by the reviews list adapter.
 */
package com.ub.onlinetours.ui.reviews.models

import app.reviews.adapter.ReviewListItem

data class ReviewViewModel(val items: List<ReviewListItem>)
