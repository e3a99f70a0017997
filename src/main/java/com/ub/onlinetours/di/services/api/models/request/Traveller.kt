/*
 * Passport details for a traveller. Only the passport number is required; the issue and expiry
 * dates may be null.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class Traveller(
    @Json(name = "passport_number")
    val passportNumber: String,
    @Json(name = "passport_issue_date")
    val passportIssueDate: String?,
    @Json(name = "passport_expiry_date")
    val passportExpiryDate: String?,
)
