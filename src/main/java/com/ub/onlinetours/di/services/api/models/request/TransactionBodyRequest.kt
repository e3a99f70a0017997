package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * Plain class with no generated toString, so logging it won't print paRes.
 */
class TransactionBodyRequest(
    @field:i(name = "transaction_id")
    val transactionId: String,
    @field:i(name = "pa_res")
    val paRes: String,
)
