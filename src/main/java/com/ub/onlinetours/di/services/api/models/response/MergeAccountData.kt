/*
 * Holds an account id and a nested identity of type and value, read by generated Moshi adapters
 * and passable between Android components as a Parcelable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class MergeAccountData(
    val id: String?,
    val identity: MergeAccountIdentity?
) : Parcelable {

    @Keep
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MergeAccountIdentity(
        val type: String?,
        val value: String?
    ) : Parcelable
}
