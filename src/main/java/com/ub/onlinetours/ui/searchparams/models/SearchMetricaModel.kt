/*
 * Every field defaults to null, so callers set only the search-dialog or hotel details that apply.
 */
package com.ub.onlinetours.ui.searchparams.models

data class SearchMetricaModel(
    val searchDialogType: SearchDialogType? = null,
    val hotelId: Int? = null,
    val hotelName: String? = null,
    val hotelEntryPointType: String? = null,
)
