package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

@Keep
data class DocumentsContent(
    @field:i(name = "title")
    val title: String,
    @field:i(name = "url")
    val url: String,
    @field:i(name = "anchor")
    val anchor: String
)
