/*
 * Describes the result of adding a review: a status and, on failure, a nested payload whose
 * hotel_review object holds a list of strings for each review field. Every level is nullable, and
 * @Keep keeps these classes through code shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class AddReviewResponse(
    val status: String?,
    val failure: AddReviewResponseFailureModel?
) {

    @Keep
    data class AddReviewResponseFailureModel(
        val payload: AddReviewPayloadModel?
    ) {

        @Keep
        data class AddReviewPayloadModel(
            @Json(name = "hotel_review")
            val review: ReviewFailureModel?
        ) {

            @Keep
            data class ReviewFailureModel(
                val name: List<String>?,
                val text: List<String>?,
                @Json(name = "visit_date")
                val date: List<String>?,
                @Json(name = "group_type_id")
                val type: List<String>?
            )
        }
    }
}
