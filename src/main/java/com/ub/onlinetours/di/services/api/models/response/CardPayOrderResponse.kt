/*
 * Card payment result: required status plus optional transaction information.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CardPayOrderResponse(
    val transaction: TransactionInfo?,
    val status: String,
)
