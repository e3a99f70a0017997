package com.ub.onlinetours.di.services.api.models.response

/** The payment variants of an order under the name that BookingFragment gives them. */
typealias PaymentVariants = OrderDetailResponse.PaymentVariant
