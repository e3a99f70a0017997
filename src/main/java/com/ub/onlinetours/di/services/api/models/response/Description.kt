/*
 * A titled description whose text is a list of string lists.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class Description(val texts: List<List<String>>,
                       val title: String
)
