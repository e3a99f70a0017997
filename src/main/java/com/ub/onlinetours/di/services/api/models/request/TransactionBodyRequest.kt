/*
 * Carries a transaction id and a pa_res string, which Moshi writes under the snake_case keys
 * transaction_id and pa_res.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class TransactionBodyRequest(
    @Json(name = "transaction_id")
    val transactionId: String,
    @Json(name = "pa_res")
    val paRes: String,
)
