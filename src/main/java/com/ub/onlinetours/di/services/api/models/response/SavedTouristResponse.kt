/*
 * Response envelope that carries a status, a message and a nullable list of saved tourists.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class SavedTouristResponse(
 val status: String?,
 val message: String?,
 val payload: List<SavedTouristResponseModel>?
)
