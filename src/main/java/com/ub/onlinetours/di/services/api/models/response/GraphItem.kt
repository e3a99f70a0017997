/*
 * A nullable date string paired with a nullable integer cost.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class GraphItem(
    val date: String?,
    val cost: Int?
)
