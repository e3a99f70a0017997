package com.ub.onlinetours.di.services.api.models.response

/** The services of an order under the name that BookingFragment gives them. */
typealias BookingOrderData = TourOverviewResponse.Service
