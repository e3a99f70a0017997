package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * childDocumentRules is the only nullable field; every other value must be present to build this.
 */
@Keep
data class TourAccessoryInfoData(
    @i(name = "adults")
    val adults: Int,
    @i(name = "child_acceptable_documents")
    val childAcceptableDocuments: List<String>,
    @i(name = "current_date")
    val currentDate: String,
    @i(name = "foreign_tour")
    val foreignTour: Boolean,
    @i(name = "kids")
    val kids: Int,
    @i(name = "passport_expiration_period")
    val passportExpirationPeriod: Int,
    @i(name = "child_document_rules")
    val childDocumentRules: List<ChildDocumentRules>?
)
