package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * Only passportNumber is required; issue and expiry dates may be null.
 */
data class Traveller(
    @i(name = "passport_number")
    val passportNumber: String,
    @i(name = "passport_issue_date")
    val passportIssueDate: String?,
    @i(name = "passport_expiry_date")
    val passportExpiryDate: String?,
)
