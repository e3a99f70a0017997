/*
 * Citizenship entry with a numeric id and two string fields, ru and en; all three are non-null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class Citizenship(
    val ru: String,
    val en: String,
    val id: Int,
)
