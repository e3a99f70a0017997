package app.cancellation

import app.listeners.TravelFormatter
import app.order.cancellation.CancelOptionType
import app.order.cancellation.CurrentCancellation
import app.tracking.AppUtils
import dates.DateTimeUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CancelOptionsResponse
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import com.ub.onlinetours.views.cancellation.model.CurrentCancellationService
import comparison.ComparatorWrapper
import views.ViewInflater
import java.text.DecimalFormat
import java.time.OffsetDateTime
import kotlin.math.abs

object CancelOptionsMapper {

    fun buildCancelOptions(
        response: CancelOptionsResponse?,
        hotelModel: OrderDetailsHotelModel?,
        roomModel: OrderDetailsRoomModel?,
    ): CancelOptionModel {

        // A missing response yields NONE with no rows and a null cancelService. Every other path
        // builds a non-null service.
        if (response == null) {
            return CancelOptionModel(
                type = CancelOptionType.NONE,
                freeCancelDate = "",
                conditions = emptyList(),
                bookingItems = emptyList(),
                cancelService = null
            )
        }

        // Captured once so every branch and condition below tests against the same instant.
        val now = OffsetDateTime.now()
        val freeCancelUntil = DateTimeUtils.parseOffsetDateTime(response.freeCancellationBefore)
        val partialPolicies = response.partialCancellationPolicies.orEmpty()

        // Branches are checked in order and the first match wins. An active free cancellation
        // therefore beats an open partial window.
        val currentCancellation: CurrentCancellation = when {

            // ---------- FREE CANCELLATION ----------
            response.hasFreeCancellation == true &&
                    freeCancelUntil != null &&
                    now.isBefore(freeCancelUntil) -> {


                CurrentCancellation(
                    type = CancelOptionType.FREE,
                    bookingItem = CancellationBookingItem.Cancel(
                        freeCancel = R.string.cancel_free_until,
                        freeDate = DateTimeUtils.formatLongDate(response.freeCancellationBefore),
                    ),
                    cancelText = R.string.cancel_without_penalty,
                    cancelFreeDate = DateTimeUtils.formatShortDate(response.freeCancellationBefore),
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- PARTIAL CANCELLATION ----------
            partialPolicies.any { policy ->
                val start = DateTimeUtils.parseOffsetDateTime(policy.startDate)
                val end = DateTimeUtils.parseOffsetDateTime(policy.endDate)

                // The window is half-open [start, end): now equal to start matches, now equal to
                // end does not. Policies with unparseable dates never match.
                start != null && end != null &&
                        now.isBefore(start).not() &&
                        now.isBefore(end)
            } -> {

                // This repeats the any() predicate above. If the two drift apart, first() throws
                // NoSuchElementException. On overlapping windows it takes the earliest in list
                // order, not by date.
                val policy = partialPolicies.first { policy ->
                    val start = DateTimeUtils.parseOffsetDateTime(policy.startDate)
                    val end = DateTimeUtils.parseOffsetDateTime(policy.endDate)
                    start != null && end != null && !now.isBefore(start) && now.isBefore(end)
                }


                val (startText, endText) = TravelFormatter.formatIsoDateRangeRu(
                    policy.startDate,
                    policy.endDate
                )

                CurrentCancellation(
                    type = CancelOptionType.PARTIAL,
                    bookingItem = CancellationBookingItem.Cancel(
                        partCancel = R.string.cancel_partial,
                        period = startText,
                        periodTo = endText,
                        penaltyAmount = AppUtils.formatNumber(policy.penaltyAmount)
                    ),
                    cancelText = R.string.cancel_partial,
                    cancelAmount = AppUtils.formatNumber(policy.penaltyAmount),
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- NON-REFUNDABLE by policy ----------
            partialPolicies
                .mapNotNull { DateTimeUtils.parseOffsetDateTime(it.endDate) }
                .maxOrNull()
                ?.let { lastPolicyEnd ->
                    now.isBefore(lastPolicyEnd).not()
                } == true -> {

                // max() cannot throw here because the branch condition already found at least one
                // parsed end date.
                val lastEnd = partialPolicies
                    .mapNotNull { DateTimeUtils.parseOffsetDateTime(it.endDate) }
                    .max()

                CurrentCancellation(
                    type = CancelOptionType.NON_REFUNDABLE,
                    bookingItem = CancellationBookingItem.Cancel(
                        noCancel = R.string.cancel_non_refundable,
                        noCancelPeriod = DateTimeUtils.formatLongDate(lastEnd.toString())
                    ),
                    cancelText = R.string.cancel_non_refundable,
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- NON-REFUNDABLE by free cancel end ----------
            partialPolicies.isEmpty() &&
                    freeCancelUntil != null &&
                    now.isBefore(freeCancelUntil).not() -> {

                CurrentCancellation(
                    type = CancelOptionType.NON_REFUNDABLE,
                    bookingItem = CancellationBookingItem.Cancel(
                        noCancel = R.string.cancel_non_refundable,
                        noCancelPeriod = DateTimeUtils.formatLongDate(
                            response.freeCancellationBefore
                        )
                    ),
                    cancelText = R.string.cancel_non_refundable,
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- NON-REFUNDABLE by response flag ----------
            response.hasFreeCancellation == false -> CurrentCancellation(
                type = CancelOptionType.NON_REFUNDABLE,
                bookingItem = CancellationBookingItem.Cancel(
                    noCancel = R.string.cancel_non_refundable
                ),
                cancelText = R.string.cancel_non_refundable,
                isIconCancelServiceVisible = false
            )

            // ---------- TECHNICAL FALLBACK ----------
            else -> CurrentCancellation(
                type = CancelOptionType.NONE,
                isIconCancelServiceVisible = false
            )
        }


        // Computed for every type, including NON_REFUNDABLE.
        val freeCancelDate = DateTimeUtils.formatShortDate(response.freeCancellationBefore)

        val conditions = buildList {

            // This checks only the flag and a non-blank date, not now. The free row is listed even
            // after its date has passed.
            if (response.hasFreeCancellation == true &&
                response.freeCancellationBefore != null &&
                response.freeCancellationBefore.isNotBlank()
            ) {
                add(
                    CancellationConditionsItem(
                        freeCancelText = R.string.cancel_free_until,
                        freeCancelDate = DateTimeUtils.formatLongDate(response.freeCancellationBefore)
                    )
                )
            }

            // Kind 0 sorts the condition rows by start date, earliest first.
            partialPolicies
                .sortedWith(SortingComparator(0, ComparatorWrapper(naturalOrder<OffsetDateTime>())))
                .forEach { policy ->
                    val (from, to) = TravelFormatter.formatIsoDateRangeRu(
                        policy.startDate,
                        policy.endDate
                    )


                    add(
                        CancellationConditionsItem(
                            partCancelText = R.string.cancel_partial,
                            partCancelPeriod = from,
                            partCancelPeriodTo = to,
                            partCancelPenalty = policy.penaltyAmount?.let {
                                // The sign is dropped and the amount is grouped in threes with no
                                // fraction, so -12345 is shown as 12345 split into 12 and 345.
                                val value = abs(it)
                                val sym = ViewInflater.createDecimalSymbols(' ', '.')
                                DecimalFormat("###,###", sym).format(value)
                            }
                        )
                    )
                }

            // End dates are compared as raw strings, not parsed dates. When no policy has an end
            // date, the free cancellation date is used instead.
            val finalDate =
                partialPolicies
                    .mapNotNull { it.endDate }
                    .maxByOrNull { it }
                    ?: response.freeCancellationBefore

            // When added, the non-refundable row is always the last condition.
            if (!finalDate.isNullOrBlank()) {
                add(
                    CancellationConditionsItem(
                        nonRefCancelText = R.string.cancel_non_refundable,
                        nonRefCancelPeriod = DateTimeUtils.formatLongDate(finalDate)
                    )
                )
            }
        }


        val bookingItems = buildList<CancellationBookingItem> {
            // The hotel card needs both models. Otherwise only the cancellation item, if any, is
            // listed.
            if (roomModel != null && hotelModel != null) {

                val dateTime =
                    buildString {
                        append(roomModel.tourDates.dates)
                        // The separator is added only when there is a duration, so no trailing
                        // bullet appears.
                        if (roomModel.tourDates.tourDuration.isNotEmpty()) {
                            append(" • ")
                            append(roomModel.tourDates.tourDuration)
                        }
                    }

                // Blank entries are removed so no icon is shown without text.
                val toursSummary =
                    listOf(
                        TourSummaryFeaturesDialogModel(
                            null, dateTime, null, null,
                            icon = R.drawable.ic_calendar
                        ),
                        TourSummaryFeaturesDialogModel(
                            null, roomModel.summary.checkInAndOut, null, null,
                            icon = R.drawable.ic_flight_landing
                        ),
                        TourSummaryFeaturesDialogModel(
                            null, roomModel.summary.tourists, null, null,
                            icon = R.drawable.ic_human_circle
                        ),
                        TourSummaryFeaturesDialogModel(
                            null, roomModel.summary.mealTypeName, null, null,
                            icon = R.drawable.ic_meal_plan
                        ),
                        TourSummaryFeaturesDialogModel(
                            null, roomModel.summary.deposit, null, null,
                            icon = R.drawable.ic_cash_clock
                        ),
                        TourSummaryFeaturesDialogModel(
                            null, roomModel.operator.operatorName, null, null,
                            icon = R.drawable.ic_operator
                        )
                    ).filterNot { it.text.isNullOrBlank() }


                add(
                    CancellationBookingItem.Hotel(
                        hotelName = hotelModel.name,
                        stars = hotelModel.stars,
                        location = hotelModel.location.text,
                        photo = hotelModel.images.firstOrNull()?.images ?: "",
                        roomName = roomModel.roomType?.name ?: "",
                        roomFeatures = roomModel.roomType?.features ?: emptyList(),
                        toursSummary = toursSummary
                    )
                )

            }

            // Added after the hotel card, and only when the chosen branch set a booking item.
            currentCancellation.bookingItem?.let(::add)
        }
        return CancelOptionModel(
            type = currentCancellation.type,
            freeCancelDate = freeCancelDate,
            conditions = conditions,
            bookingItems = bookingItems,
            cancelService = CurrentCancellationService(
                cancelText = currentCancellation.cancelText,
                cancelDate = currentCancellation.cancelFreeDate,
                cancelPrice = currentCancellation.cancelAmount,
                isVisible = currentCancellation.isIconCancelServiceVisible
            )
        )
    }
}
