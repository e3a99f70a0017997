/*
 * Groups alerts by where they sit around the gallery, with Moshi reading the above_gallery and
 * under_gallery JSON keys into nullable lists.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class AlertsCommonModel(
    @Json(name = "above_gallery")
    val alertAboveGallery: List<AlertModel>?,
    @Json(name = "under_gallery")
    val alertsUnderGallery: List<AlertModel>?
)
