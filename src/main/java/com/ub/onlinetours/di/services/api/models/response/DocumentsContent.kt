/*
 * Titled document link with an anchor; all fields are non-null, and @Keep shields the class from
 * code shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class DocumentsContent(
    @Json(name = "title")
    val title: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "anchor")
    val anchor: String
)
