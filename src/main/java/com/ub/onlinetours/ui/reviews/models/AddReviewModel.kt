/*
 * Holds the fields of a review being composed; every property is nullable with a default, so
 * AddReviewModel() builds an empty starting value.
 */
package com.ub.onlinetours.ui.reviews.models

import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.request.AddReviewRatings

@Keep
data class AddReviewModel(
    val name: String? = "",
    val text: String? = "",
    val date: String? = "",
    val ratings: AddReviewRatings? = null,
    val type: Int? = 1,
    val dateString: String? = "",
    val typeString: String? = "",
    val selectedDateIndex: Pair<Int,Int>? = null,
    val smartCaptchaToken: String? = null,
)
