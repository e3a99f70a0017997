/*
 * A value and key string pair for a departure time.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

/**
 * Both default to empty strings when omitted, though null can still be passed.
 */
@Keep
data class DepartureTimes(val value: String? = "",
                          val key: String? = "")
