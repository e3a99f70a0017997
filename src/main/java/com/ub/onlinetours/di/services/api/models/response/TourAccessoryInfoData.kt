/*
 * Moshi model of tour traveller details: adult and kid counts, current date, whether the tour is
 * foreign, passport expiration period and child document lists.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Only childDocumentRules is nullable, and no field has a default value.
 */
@Keep
data class TourAccessoryInfoData(
    @Json(name = "adults")
    val adults: Int,
    @Json(name = "child_acceptable_documents")
    val childAcceptableDocuments: List<String>,
    @Json(name = "current_date")
    val currentDate: String,
    @Json(name = "foreign_tour")
    val foreignTour: Boolean,
    @Json(name = "kids")
    val kids: Int,
    @Json(name = "passport_expiration_period")
    val passportExpirationPeriod: Int,
    @Json(name = "child_document_rules")
    val childDocumentRules: List<ChildDocumentRules>?
)
