package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * Only passportNumber is required; issue and expiry dates may be null.
 */
data class Traveller(
    @field:i(name = "passport_number")
    val passportNumber: String,
    @field:i(name = "passport_issue_date")
    val passportIssueDate: String?,
    @field:i(name = "passport_expiry_date")
    val passportExpiryDate: String?,
)
