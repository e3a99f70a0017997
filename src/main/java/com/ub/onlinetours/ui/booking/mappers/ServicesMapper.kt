/*
 * Converts the tour overview's service list from the API response into the booking screen's
 * exclude-service rows, replacing each missing field with a neutral default.
 */
package com.ub.onlinetours.ui.booking.mappers

import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData

/**
 * Keeps the input order and records each service's list index as position, so the first service
 * gets position 0. A null id, cost, price or count becomes 0, a null flag becomes false, and
 * checked always starts false.
 */
fun serviceExcludeMap(response: ArrayList<TourOverviewResponse.Service>): ArrayList<ExcludeServicesData.ServiceExcludeData> =
    response.mapIndexedTo(ArrayList(response.size)) { index, service ->
        ExcludeServicesData.ServiceExcludeData(
            id = service.id ?: 0,
            position = index,
            title = service.name.orEmpty(),
            cost = service.cost ?: 0,
            description = service.description.orEmpty(),
            included = service.included ?: false,
            available = service.available ?: false,
            locked = service.locked ?: false,
            originalKey = service.originalKey.orEmpty(),
            pricePerAdult = service.pricePerAdult ?: 0,
            pricePerKid = service.pricePerKid ?: 0,
            maxAdultsCount = service.maxAdultsCount ?: 0,
            maxKidsCount = service.maxKidsCount ?: 0,
            currentAdultCount = service.currentAdultCount ?: 0,
            currentKidsCount = service.currentKidsCount ?: 0,
            type = service.type.orEmpty(),
            checked = false,
        )
    }
