package com.ub.onlinetours.ui.booking.models

import com.squareup.moshi.Json as JsonName
import androidx.annotation.Keep

@Keep
data class SaveTouristDataWithVerificationBody(
    val type: String,
    @JsonName(name = "first_name") val firstName: String,
    @JsonName(name = "last_name") val lastName: String,
    @JsonName(name = "middle_name") val middleName: String? = null,
    @JsonName(name = "birth_date") val birthDate: String,
    @JsonName(name = "citizenship") val citizenship: String,
    @JsonName(name = "passport_number") val passportNumber: String? = null,
    @JsonName(name = "passport_issue_date") val passportIssueDate: String? = null,
    @JsonName(name = "passport_expiry_date")val passportExpiryDate: String? = null,
    @JsonName(name = "document_type") val documentType: String,
    @JsonName(name = "parent_number") val parentNumber: String? = null,
)
