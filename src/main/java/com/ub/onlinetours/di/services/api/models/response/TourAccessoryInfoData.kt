package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * childDocumentRules is the only nullable field; every other value must be present to build this.
 */
@Keep
data class TourAccessoryInfoData(
    @field:i(name = "adults")
    val adults: Int,
    @field:i(name = "child_acceptable_documents")
    val childAcceptableDocuments: List<String>,
    @field:i(name = "current_date")
    val currentDate: String,
    @field:i(name = "foreign_tour")
    val foreignTour: Boolean,
    @field:i(name = "kids")
    val kids: Int,
    @field:i(name = "passport_expiration_period")
    val passportExpirationPeriod: Int,
    @field:i(name = "child_document_rules")
    val childDocumentRules: List<ChildDocumentRules>?
)
