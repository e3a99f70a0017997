/*
 * A plain id and name pair, where @Keep stops code shrinking from removing or renaming the class.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class PriorityInfoItem(
    val id: Int,
    val name: String?,
)
