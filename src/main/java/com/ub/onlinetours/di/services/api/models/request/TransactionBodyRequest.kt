package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * Plain class with no generated toString, so logging it won't print paRes.
 */
class TransactionBodyRequest(
    @i(name = "transaction_id")
    val transactionId: String,
    @i(name = "pa_res")
    val paRes: String,
)
