/*
 * Describes a single room by its photos, properties, features and area values, and is
 * Parcelize-generated so it can be passed in a Bundle.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Moshi maps main_features to mainFeatures, and callers must handle null for every field.
 */
@Keep
@Parcelize
data class RoomDetails(
    val id: Int?,
    val title: String?,
    val photos: List<String>?,
    val properties: List<RoomTypeProperties>?,
    @Json(name = "main_features")
    val mainFeatures: List<String>?,
    val description: String?,
    val features: List<RoomTypeFeatures>?,
    val area: List<Int>?
) : Parcelable
