/*
 * Turns a ToursGroupResultState into the ToursGroupViewModel for the tours group screen. When
 * filters are active, it keeps only the tours that pass every entry of filterParams, and keys it
 * does not handle always pass. Each remaining tour becomes a TourGroupItem with a price, operator
 * data, feature rows and badges, and recommended items are then moved to the front. The summary,
 * the list (or a placeholder) and the state flags are assembled last. String lookups go through
 * AppComponentRegistry.appComponent.context, so that component must be set up before the mapper
 * runs.
 */
package com.ub.onlinetours.ui.toursgroup

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.utils.extension.parseTimeOrNull
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsFlightModel
import app.discount.DiscountData
import java.time.LocalTime
import com.ub.onlinetours.ui.orderdetail.network.toMapAlertModelList
import app.tracking.AppUtils
import app.list.item.ListItem

/**
 * As a stateless object that implements the function type, the mapper can be passed anywhere a
 * (ToursGroupResultState) -> ToursGroupViewModel is expected.
 */
object ToursGroupStateMapper : (ToursGroupResultState) -> ToursGroupViewModel {
    override fun invoke(state: ToursGroupResultState): ToursGroupViewModel {
        val data = if (state.isFiltersActive)
            state.groupTourList?.filter {
                val boolValues = it.filterValues.boolValues
                val operator = it.filterValues.operator
                val aircompanies = it.filterValues.aircompanies
                val baggageWeights = it.filterValues.baggageWeights ?: listOf()
                val times = it.filterValues.times ?: listOf()
                val airports = it.filterValues.airports ?: listOf()

                // A tour is kept only when it matches every active filter
                state.filterParams.all { filter ->
                    when {
                        // This branch is checked first, so any key the tour lists in boolValues is
                        // treated as a boolean filter, even "operator". The filter passes only
                        // when both its own value and the tour's value are true, so a filter set
                        // to false rejects the tour.
                        filter.key in boolValues.keys                  -> {
                            filter.value == true && boolValues[filter.key] == true
                        }

                        // The filter value must be an iterable made only of strings, and the tour
                        // passes if any entry equals its operator. A non-iterable value, mixed
                        // types or an empty list all reject the tour.
                        filter.key == "operator"                       -> {
                            (filter.value as? Iterable<*>)
                                ?.takeIf { it.all { value -> value is String } }
                                ?.any { filterValue ->
                                    filterValue == operator
                                } ?: false
                        }

                        // The tour passes when at least one of its aircompanies appears in the
                        // selected list. An empty selection, or a tour with no aircompanies,
                        // rejects it.
                        filter.key == "aircompanies"                   -> {
                            (filter.value as? Iterable<*>)
                                ?.takeIf { it.all { value -> value is String } }
                                ?.let { filterValues ->
                                    aircompanies.any { aircompany ->
                                        filterValues.any { filterValue ->
                                            filterValue == aircompany
                                        }
                                    }
                                } ?: false
                        }

                        // The value is a string holding a minimum weight, and toInt throws
                        // NumberFormatException if it is not numeric.
                        filter.key == "baggage_weights"                -> {
                            (filter.value as? String)
                                ?.let {
                                    // Every weight must be non-null and at least the minimum. With
                                    // "20", weights [20, 23] pass and [15, 23] fail. An empty list
                                    // passes because all on an empty list is true.
                                    baggageWeights.all { weight ->
                                        weight != null && weight >= it.toInt()
                                    }
                                } ?: false
                        }

                        // Ranges whose int bounds are 0 and 48 are dropped and add no condition.
                        // Every other range needs a server time with the same key, otherwise the
                        // tour is rejected.
                        filter.key == "times"                          -> {
                            (filter.value as? Iterable<*>)
                                ?.takeIf { it.all { value -> value is SelectedTimeRangeModel } }
                                ?.map { it as SelectedTimeRangeModel }
                                ?.filterNot { it.timeFromInInt == 0 && it.timeToInInt == 48 }
                                ?.all { time ->
                                    val serverTime =
                                        times.firstOrNull { serverTime -> serverTime.key == time.timeKey }
                                            ?: return@all false

                                    // A missing or unparsable time on either side rejects the tour
                                    // instead of throwing.
                                    val localTime =
                                        serverTime.value?.let { parseTimeOrNull(it) } ?: return@all false

                                    // Only timeTo is remapped, so a from-bound of midnight stays
                                    // the start of the day.
                                    val timeFrom =
                                        parseTimeOrNull(time.timeFrom) ?: return@all false

                                    // Midnight as the upper bound stands for the end of the day
                                    val timeTo = parseTimeOrNull(time.timeTo)
                                        ?.let { t ->
                                            if (t == LocalTime.MIDNIGHT) LocalTime.MAX
                                            else t
                                        } ?: return@all false

                                    // Both bounds are inclusive. For 10:00 to 00:00, which becomes
                                    // LocalTime.MAX, a time of 23:30 passes and 09:59 fails.
                                    !((localTime.isBefore(timeFrom)) || (localTime.isAfter(timeTo)))
                                } ?: false
                        }

                        // Every selected block needs a tour airport with the same key whose value
                        // is among the block's chosen values. A null value list counts as empty
                        // and rejects the tour.
                        filter.key == "airports"                       -> {
                            (filter.value as? Iterable<*>)
                                ?.takeIf { it.all { value -> value is SelectedMultipleBoolBlocksModel } }
                                ?.map { it as SelectedMultipleBoolBlocksModel }
                                ?.all { filterAirports ->
                                    airports.any { airport ->
                                        airport.key == filterAirports.blocksKey &&
                                                (filterAirports.value ?: listOf()).any { filterAirport ->
                                                    filterAirport == airport.value
                                                }
                                    }
                                } ?: false
                        }

                        else                                           -> true
                    }
                }
            }
        else
            state.groupTourList

        // Items are added in the order of data, which is the filtered list when filters are on.
        val tours = mutableListOf<TourGroupItem>()
        data?.forEach {
            with(it) {
                // The discounted total is preferred, then the plain total, then 0. The same number
                // feeds both costInt and the formatted cost.
                val priceValue = tourFlight.price?.totalWithDiscount ?: tourFlight.price?.total ?: 0

                // tourFlight.type uses !!, as does status below, so a tour missing either one
                // makes the whole mapping throw NullPointerException. The four badge flags are set
                // only when more than one tour survives filtering, so a lone tour never shows
                // them.
                tours.add(
                    TourGroupItem(
                        offerId = offerId ?: "",
                        ticketId = tourFlight.ticketId ?: "",
                        operatorLogo = state.operators?.firstOrNull { operator -> operator.id == operatorId }?.logoUrl
                            ?: "",
                        operatorName = state.operators?.firstOrNull { operator -> operator.id == operatorId }?.name
                            ?: "",
                        costInt = priceValue,
                        cost = AppUtils.formatNumber(priceValue) + " ₽",
                        milesString = tourFlight.price?.discount?.let {
                            // The discount is used as both the plural quantity and the format
                            // argument. With no discount, milesString is an empty string.
                            AppUtils.getPluralString(
                                R.plurals.discount_amount,
                                it,
                                it,
                            )
                        }.orEmpty(),
                        features = mutableListOf<TourGroupFeatures>().apply {
                            // This nights row is always added, and its text shows "?" when
                            // tourNights is null. The subtext is filled only when hotelNights
                            // differs from tourNights.
                            add(
                                TourGroupFeatures(
                                    icon = R.drawable.ic_alarm,
                                    text = tourNights
                                        ?.let { AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.night, it, it) }
                                        ?: "?",

                                    subtext = hotelNights
                                        ?.let { nights ->
                                            if (tourNights != null && tourNights != hotelNights) {
                                                // For example, with tourNights 7 and hotelNights 6,
                                                // the text is the plural for 7 and the hint is
                                                // formatted with 6.
                                                AppComponentRegistry.appComponent.context.getString(R.string.tour_group_feature_hint, nights)
                                            } else
                                                ""
                                        } ?: ""
                                )
                            )
                            // Only an explicit true adds this row, so null counts as not bookable.
                            if (instantlyBookable == true) {
                                add(
                                    TourGroupFeatures(
                                        icon = R.drawable.ic_instantly_bookable,
                                        text = AppComponentRegistry.appComponent.context.getString(R.string.insta_bookable)
                                    )
                                )
                            }
                            // Here `it` is the service, which shadows the tour. Each available
                            // service gets a row with a done icon when the tour includes it and a
                            // close icon otherwise, so every tour lists the same services.
                            state.availableServices?.forEach {
                                add(
                                    TourGroupFeatures(
                                        icon = if (includedServices?.contains(it.id) == true)
                                            R.drawable.ic_done
                                        else
                                            R.drawable.ic_close,
                                        text = it.name
                                    )
                                )
                            }
                        },
                        flightData = toMapOrderDetailsFlightModel(tourFlight.data),
                        status = status!!,
                        generalHints = state.generalHints,
                        flightHints = state.flightHints,
                        isUnknown = tourFlight.type!! == "unknown",
                        isBestPrice = if (it.cheapest == true && data.size > 1) true else false,
                        isRecommended = if (it.recommended == true && data.size > 1) true else false,
                        isCheapestDirect = if (it.cheapestDirect == true && data.size > 1) true else false,
                        isCheapestWithLayovers = if (it.cheapestWithLayovers == true && data.size > 1) true else false,
                        specialTermsOfPayment = it.specialTermsOfPayment,
                        discount = it.tourFlight.discount?.let { tourDiscount ->
                            DiscountData(
                                price = tourDiscount.price,
                                percent = tourDiscount.percent
                            )
                        },
                        groupId = state.groupId,
                        tourNights = tourNights,
                        directFlights = if (filterValues.boolValues["direct_flights"] == true) true else false
                    )
                )
            }
        }

        // sortWith is stable, so recommended items move to the front and both groups keep their
        // previous relative order. Because isRecommended needs more than one tour anyway, the size
        // check only skips sorting a single item.
        if (tours.any { it.isRecommended }
            && tours.size > 1) {
            tours.sortWith(
                compareByDescending { it.isRecommended }
            )
        }

        // The remaining fields are copied from the state as they are. filters pairs the filter
        // data with the saved scroll position.
        return ToursGroupViewModel(
            orderId = state.orderId,
            tourSummary = state.summary.let {
                // Missing summary fields fall back to empty values, except the rating, which
                // defaults to 5.
                TourSummaryItem(
                    hotelName = it?.summary?.hotelName ?: "",
                    hotelRating = it?.summary?.hotelStars ?: 5,
                    hotelRegion = it?.summary?.hotelRegions ?: "",
                    hotelPhoto = it?.summary?.hotelPhoto ?: "",
                    hotelFeatures = it?.summary?.details ?: listOf(),
                    visaInfo = it?.summary?.visa,
                    alertsModel = it?.alerts?.toMapAlertModelList() ?: listOf(),
                )
            },
            tourGroupItems = mutableListOf<ListItem>().apply {
                // Exactly one branch runs, so the list holds either a single placeholder or the
                // tours.
                when {
                    // A failed search shows the placeholder even if some tours were received.
                    state.searchStatus == "failure" -> add(TourGroupPlaceholder())
                    // A successful search with no tours left, including when filters removed them
                    // all, shows the placeholder. While the search is still running, an empty list
                    // stays empty.
                    state.searchStatus == "success" && tours.isEmpty() -> add(TourGroupPlaceholder())
                    else -> addAll(tours)
                }

            },
            isSearchEnded = state.isSearchEnded,
            isSearchFailed = state.isSearchFailed,
            notification = state.notification,
            isFiltersActive = state.isFiltersActive,
            isNotificationShowed = state.isNotificationShowed,
            searchStatus = state.searchStatus,
            filters = TourFiltersBlockItem(
                state.groupTourFilters,
                state.filtersScrollPosition
            ),
            currentTour = state.currentTour
        )
    }
}
