package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

import com.ub.onlinetours.ui.main.help.models.MinVersionData

/**
 * The android field is nullable, so callers must handle a missing android_minimal_version entry.
 */
data class FeatureItem(
    @JsonName(name = "android_minimal_version")
    val android: MinVersionData?,
)
