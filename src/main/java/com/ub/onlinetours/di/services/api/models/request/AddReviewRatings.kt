/*
 * Groups three integer ratings for a review: food, service and location.
 */
package com.ub.onlinetours.di.services.api.models.request

data class AddReviewRatings constructor(
	val food: Int,
	val service: Int,
	val location: Int
)
