/*
 * Holds a nullable list of untyped items. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.ub.onlinetours.ui.main.tours.models

import androidx.annotation.Keep

@Keep
data class CollectionResponse(
    val data: List<Any>?
)
