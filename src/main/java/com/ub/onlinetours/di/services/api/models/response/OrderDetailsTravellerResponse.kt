/*
 * Holds one traveller's name, birth, citizenship and document data parsed from JSON, with Moshi's
 * @Json mapping snake_case keys to properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsTravellerResponse(
    val id: Int?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "middle_name")
    val middleName: String?,
    @Json(name = "birth_date")
    val birthDate: String?,
    val citizenship: String?,
    @Json(name = "passport_number")
    val passportNumber: String?,
    @Json(name = "passport_expiry_date")
    val passportExpiryDate: String?,
    @Json(name = "passport_issue_date")
    val passportIssueDate: String?,
    @Json(name = "traveller_type")
    val travellerType: String?,
    @Json(name = "russian_passport")
    val russianPassport: Boolean?,
    @Json(name = "document_type")
    val documentType: String?,
    @Json(name = "can_be_refiled")
    val canBeRefiled: Boolean?,
)
