package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as SerializedName

/**
 * Annotations target the backing field, so renaming an annotated property keeps its JSON key,
 * while id and citizenship map by name. Dates stay unparsed strings, and each Boolean may be null,
 * which is distinct from false.
 */
data class OrderDetailsTravellerResponse(
    val id: Int?,
    @SerializedName(name = "first_name")
    val firstName: String?,
    @SerializedName(name = "last_name")
    val lastName: String?,
    @SerializedName(name = "middle_name")
    val middleName: String?,
    @SerializedName(name = "birth_date")
    val birthDate: String?,
    val citizenship: String?,
    @SerializedName(name = "passport_number")
    val passportNumber: String?,
    @SerializedName(name = "passport_expiry_date")
    val passportExpiryDate: String?,
    @SerializedName(name = "passport_issue_date")
    val passportIssueDate: String?,
    @SerializedName(name = "traveller_type")
    val travellerType: String?,
    @SerializedName(name = "russian_passport")
    val russianPassport: Boolean?,
    @SerializedName(name = "document_type")
    val documentType: String?,
    @SerializedName(name = "can_be_refiled")
    val canBeRefiled: Boolean?,
)
