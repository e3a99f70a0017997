package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

@Keep
data class DocumentsContent(
    @i(name = "title")
    val title: String,
    @i(name = "url")
    val url: String,
    @i(name = "anchor")
    val anchor: String
)
