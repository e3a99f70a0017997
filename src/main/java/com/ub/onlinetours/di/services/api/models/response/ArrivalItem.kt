/*
 * Arrival destination with names, optional image, titles, star rating and visa info, where only
 * the two visa fields use snake_case JSON names.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

class ArrivalItem(
    val id: Int,
    val imageUrl: String?,
    val name: String,
    val nameTo: String,
    val title: String?,
    val subTitle: String?,
    val type: String,
    val stars: Int?,
    @Json(name = "visa_required")
    val visaRequired: Boolean?,
    @Json(name = "visa_title")
    val visaTitle: String?,
)
