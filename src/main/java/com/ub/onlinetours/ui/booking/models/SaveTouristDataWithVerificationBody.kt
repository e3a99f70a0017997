/*
 * Request body holding one tourist's personal and document details. Moshi writes it with the
 * snake_case keys given in @Json, and the optional fields default to null when not passed.
 */
package com.ub.onlinetours.ui.booking.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class SaveTouristDataWithVerificationBody(
    val type: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "middle_name") val middleName: String? = null,
    @Json(name = "birth_date") val birthDate: String,
    @Json(name = "citizenship") val citizenship: String,
    @Json(name = "passport_number") val passportNumber: String? = null,
    @Json(name = "passport_issue_date") val passportIssueDate: String? = null,
    @Json(name = "passport_expiry_date")val passportExpiryDate: String? = null,
    @Json(name = "document_type") val documentType: String,
    @Json(name = "parent_number") val parentNumber: String? = null,
)
