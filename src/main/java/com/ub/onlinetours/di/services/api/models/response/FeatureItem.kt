/*
 * Moshi reads the android_minimal_version object into MinVersionData, which is null when the key
 * is absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import com.ub.onlinetours.ui.main.help.models.MinVersionData

data class FeatureItem(
    @Json(name = "android_minimal_version")
    val android: MinVersionData?,
)
