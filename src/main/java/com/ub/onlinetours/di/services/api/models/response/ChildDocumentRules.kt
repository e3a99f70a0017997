/*
 * Age range and allowed document types for a child; all fields are nullable, so a missing bound or
 * list reads as null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class ChildDocumentRules(
    @Json(name = "age_from")
    val ageFrom: Int?,
    @Json(name = "age_to")
    val ageTo: Int?,
    @Json(name = "document_types")
    val documentTypes: List<String>?,
)
