/*
 * One search tag with a numeric id, a required name and an optional key.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class SearchDictionaryTags(
    val id: Int,
    val name: String,
    val key: String?
)
