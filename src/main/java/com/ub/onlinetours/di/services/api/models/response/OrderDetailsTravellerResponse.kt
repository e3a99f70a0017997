package com.ub.onlinetours.di.services.api.models.response

import json.SerializedName

/**
 * Annotations target the backing field, so renaming an annotated property keeps its JSON key,
 * while id and citizenship map by name. Dates stay unparsed strings, and each Boolean may be null,
 * which is distinct from false.
 */
data class OrderDetailsTravellerResponse(
    val id: Int?,
    @field:SerializedName(name = "first_name")
    val firstName: String?,
    @field:SerializedName(name = "last_name")
    val lastName: String?,
    @field:SerializedName(name = "middle_name")
    val middleName: String?,
    @field:SerializedName(name = "birth_date")
    val birthDate: String?,
    val citizenship: String?,
    @field:SerializedName(name = "passport_number")
    val passportNumber: String?,
    @field:SerializedName(name = "passport_expiry_date")
    val passportExpiryDate: String?,
    @field:SerializedName(name = "passport_issue_date")
    val passportIssueDate: String?,
    @field:SerializedName(name = "traveller_type")
    val travellerType: String?,
    @field:SerializedName(name = "russian_passport")
    val russianPassport: Boolean?,
    @field:SerializedName(name = "document_type")
    val documentType: String?,
    @field:SerializedName(name = "can_be_refiled")
    val canBeRefiled: Boolean?,
)
