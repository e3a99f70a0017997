/*
 * Groups a list of FAQ entries under an optional title, parcelable between components.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TalnoTroFaqData(
    val title: String?,
    val faqs: List<FaqsResponse>
): Parcelable
