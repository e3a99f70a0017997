/*
 * Moshi body for posting a review, where date, type and photoIds are serialized as visit_date,
 * group_type_id and photo_ids.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class HotelReview(val name: String,
                       val text: String,
                       @Json(name = "visit_date") val date: String,
                       val ratings: AddReviewRatings,
                       @Json(name = "group_type_id") val type: Int,
                       @Json(name = "photo_ids") val photoIds: List<String>)
