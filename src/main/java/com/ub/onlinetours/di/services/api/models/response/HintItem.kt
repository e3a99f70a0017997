/*
 * A hint's key and text, both required non-null strings.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class HintItem(val key: String, val text: String)
