/*
 * Holds one document entry, with optional type and title but a required URL.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TalnoTroDocuments(
    val type: String?,
    val title: String?,
    val url: String
): Parcelable
