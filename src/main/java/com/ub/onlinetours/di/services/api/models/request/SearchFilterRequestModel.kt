/*
 * Closed set of filter entries, each pairing a filter key with one kind of value.
 * SearchFilterRequestModelAdapterFactory serializes them with a type tag that names the subclass.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.ub.onlinetours.di.services.api.models.response.RangeParams

sealed class SearchFilterRequestModel {

    data class BooleanValue(
        val key: String,
        val value: Boolean,
    ): SearchFilterRequestModel()

    data class StringValue(
        val key: String,
        val value: String,
    ): SearchFilterRequestModel()

    data class StringArrayValue(
        val key: String,
        val value: List<String>,
    ): SearchFilterRequestModel()

    /**
     * The range value is encoded by whatever adapter Moshi resolves for RangeParams.
     */
    data class RangeValue(
        val key: String,
        val value: RangeParams,
    ): SearchFilterRequestModel()

}
