package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

/**
 * Filter descriptor with its type, key and title, plus optional
 * params or a list of blocks.
 */
@Keep
data class AvailableFilter(
    val type: String,
    val key: String,
    val title: String,
    val modal: Boolean?,
    val params: BooleanListParams?,
    val blocks: List<BooleanListParams>?,
)
