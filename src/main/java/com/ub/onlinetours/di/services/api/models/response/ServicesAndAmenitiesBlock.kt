package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonFieldName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; groups maps to groups_detailed, not groups.
 */
@Parcelize
data class ServicesAndAmenitiesBlock(
    val type: String,
    val title: String,
    val subtitle: String?,
    @JsonFieldName(name = "groups_detailed")
    val groups: List<ServicesAndAmenitiesGroup>
) : RichContentBlock()
