/*
 * Parcelable rich content block holding type, title, optional subtitle and groups read from the
 * groups_detailed key.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServicesAndAmenitiesBlock(
    val type: String,
    val title: String,
    val subtitle: String?,
    @Json(name = "groups_detailed")
    val groups: List<ServicesAndAmenitiesGroup>
) : RichContentBlock()
