/*
 * Per-field messages for passport number, issue date and expiry date, each a nullable list of
 * strings read from snake_case keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class TravellersErrorResponse(
        @Json(name = "passport_number") val passportNumber: List<String>?,
        @Json(name = "passport_issue_date") val passportIssueDate: List<String>?,
        @Json(name = "passport_expiry_date") val passportExpiryDate: List<String>?

)
