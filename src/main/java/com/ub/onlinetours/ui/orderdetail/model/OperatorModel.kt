/*
 * Operator id, name and logo URL, each defaulting to an empty string.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class OperatorModel(
    val operatorId: String = "",
    val operatorName: String = "",
    val logoUrl: String = ""
)
