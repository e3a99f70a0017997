/*
 * Holds a hotel's main details and an untyped content list, each possibly null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class HotelInfoResponse(
    val main: HotelInfoMain?,
    val content:List<Any>?
)
