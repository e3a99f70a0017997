/*
 * Content item with a required type, optional title and untyped blocks.
 */
package com.ub.onlinetours.di.services.api.models.response

data class ExpertOpinionContentItem(
    val type: String,
    val title: String?,
    val blocks: List<Any>?
)
