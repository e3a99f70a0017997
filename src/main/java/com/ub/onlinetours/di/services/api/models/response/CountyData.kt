/*
 * Response model with a nullable id, name and visa info, kept from shrinking by @Keep.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class CountyData (
    val id: Int?,
    val name: String?,
    val visa: VisaInfoModel?
)
