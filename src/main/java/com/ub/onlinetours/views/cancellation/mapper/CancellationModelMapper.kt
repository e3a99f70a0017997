/*
 * Turns the cancellation-options response into the model for the cancellation screen. It first
 * picks the cancellation regime that applies right now, by comparing the current time with the
 * free-cancellation deadline and the partial-penalty windows. It then builds the full timeline of
 * conditions, which does not depend on the current time. Finally it builds the booking cards: an
 * optional hotel card followed by the current regime's card. The chosen regime feeds both the
 * model's type and its service summary.
 */
package com.ub.onlinetours.views.cancellation.mapper

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CancelOptionsResponse
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.common.SearchUtils
import com.ub.onlinetours.utils.extension.formatIsoToDayMonth
import com.ub.onlinetours.utils.extension.formatIsoToDayMonthTime
import com.ub.onlinetours.utils.extension.toOffsetDateTimeOrNull
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import com.ub.onlinetours.views.cancellation.model.CancellationType
import com.ub.onlinetours.views.cancellation.model.CurrentCancellation
import com.ub.onlinetours.views.cancellation.model.CurrentCancellationService
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.OffsetDateTime
import kotlin.math.absoluteValue

fun CancelOptionsResponse?.toMapCancellationModel(
    hotel: OrderDetailsHotelModel?,
    room: OrderDetailsRoomModel?
): CancelOptionModel {
    // A null response yields an empty model of type NONE with a null current cancellation.
    if (this == null) {
        return CancelOptionModel(
            type = CancellationType.NONE,
            cancellationTerms = "",
            conditions = emptyList(),
            hotel = emptyList(),
            currentCancellation = null
        )
    }

    // The current time is read once, so every comparison below uses the same instant.
    val now = OffsetDateTime.now()
    val freeUntil = toOffsetDateTimeOrNull(this.freeCancellationBefore)
    val partials = this.partialCancellationPolicies ?: emptyList()

    val currentCancellation: CurrentCancellation =
        when {
            // Free cancellation applies only while the flag is true and the deadline is strictly
            // in the future. A missing or unparsable deadline falls through to the checks below
            // even when the flag is true.
            this.hasFreeCancellation == true && freeUntil != null && now.isBefore(freeUntil) -> {
                CurrentCancellation(
                    type = CancellationType.FREE,
                    bookingItem = CancellationBookingItem.Cancel(
                        cancelTextId = R.string.free_cancellation_text,
                        cancelFreeDate = formatIsoToDayMonthTime(this.freeCancellationBefore),
                    ),
                    cancelText = R.string.free_cancellation_date,
                    cancelFreeDate = formatIsoToDayMonth(this.freeCancellationBefore),
                    isIconCancelServiceVisible = true
                )
            }

            else -> {
                val matchedPartial = partials.firstOrNull { p ->
                    val s = toOffsetDateTimeOrNull(p.startDate)
                    val e = toOffsetDateTimeOrNull(p.endDate)
                    // The window start is inclusive and the end exclusive, and if windows overlap
                    // the first matching entry in response order wins. For a window from day 10 to
                    // day 20, a current time equal to day 10 matches, while a current time equal
                    // to day 20 does not.
                    s != null && e != null && !now.isBefore(s) && now.isBefore(e)
                }

                if (matchedPartial != null) {
                    val (f, t) = SearchUtils.formatCancellationPeriod(
                        startDate = matchedPartial.startDate,
                        endDate = matchedPartial.endDate
                    )
                    CurrentCancellation(
                        type = CancellationType.PARTIAL,
                        bookingItem = CancellationBookingItem.Cancel(
                            partialFormatTextId = R.string.partial_cancellation_text,
                            partialStartDate = f,
                            partialEndDate = t,
                            partialPercent = Utils.formatCostToPriceString(matchedPartial.penaltyAmount)
                        ),
                        cancelText = R.string.partial_cancellation_text,
                        cancelAmount = Utils.formatCostToPriceString(matchedPartial.penaltyAmount),
                        isIconCancelServiceVisible = true
                    )
                } else {
                    // The latest parsed end among all partial windows. Unparsable ends are
                    // skipped, and if no end parses this is null and the first branch below cannot
                    // apply.
                    val maxEnd = partials.mapNotNull { toOffsetDateTimeOrNull(it.endDate) }.maxOrNull()
                    when {
                        // Once the last window has passed, the booking is non-refundable from that
                        // end date. For example, windows ending on day 15 and day 20 with the
                        // current time at day 20 give NON_REFUNDABLE dated day 20.
                        maxEnd != null && !now.isBefore(maxEnd) -> CurrentCancellation(
                            type = CancellationType.NON_REFUNDABLE,
                            bookingItem = CancellationBookingItem.Cancel(
                                nonRefundableTextId = R.string.non_refundable_cancellation_text,
                                nonRefundableData = formatIsoToDayMonthTime(maxEnd.toString())
                            ),
                            cancelText = R.string.non_refundable_cancellation_text,
                            isIconCancelServiceVisible = true
                        )

                        // With no partial windows at all, a passed free deadline makes the booking
                        // non-refundable from that deadline. When windows exist but the current
                        // time lies before the first one or in a gap between them, neither this
                        // branch nor the one above applies.
                        partials.isEmpty() && freeUntil != null && !now.isBefore(freeUntil) -> CurrentCancellation(
                            type = CancellationType.NON_REFUNDABLE,
                            bookingItem = CancellationBookingItem.Cancel(
                                nonRefundableTextId = R.string.non_refundable_cancellation_text,
                                nonRefundableData = formatIsoToDayMonthTime(this.freeCancellationBefore)
                            ),
                            cancelText = R.string.non_refundable_cancellation_text,
                            isIconCancelServiceVisible = true
                        )

                        // Reached, for example, when hasFreeCancellation is false and the current
                        // time is before the first partial window. The result is non-refundable
                        // with no date and with the service icon hidden. A null flag gives NONE
                        // instead.
                        this.hasFreeCancellation == false -> CurrentCancellation(
                            type = CancellationType.NON_REFUNDABLE,
                            bookingItem = CancellationBookingItem.Cancel(
                                nonRefundableTextId = R.string.non_refundable_cancellation_text
                            ),
                            cancelText = R.string.non_refundable_cancellation_text,
                            isIconCancelServiceVisible = false
                        )

                        else -> CurrentCancellation(CancellationType.NONE, isIconCancelServiceVisible = false)
                    }
                }
            }
        }

    // cancellationTerms is always derived from the free-cancellation deadline, whatever regime was
    // chosen above.
    val cancelDateToNonRefundable = formatIsoToDayMonth(this.freeCancellationBefore)

    // Timeline rows in display order: the free row, the partial rows by start, then the final
    // non-refundable row. These rows ignore the current time, so stages that have already passed
    // still appear.
    val conditions = buildList<CancellationConditionsItem> {
        if (this@toMapCancellationModel.hasFreeCancellation == true &&
            !this@toMapCancellationModel.freeCancellationBefore.isNullOrBlank()
        ) {
            add(
                CancellationConditionsItem(
                    freeText = R.string.free_cancellation_text,
                    freeData = formatIsoToDayMonthTime(this@toMapCancellationModel.freeCancellationBefore)
                )
            )
        }
        // Sorted on the raw startDate strings rather than parsed dates, so the order is
        // chronological only when the strings sort that way. Null starts come first.
        val sortedPartials = this@toMapCancellationModel.partialCancellationPolicies
            .orEmpty()
            .sortedBy { it.startDate }
        sortedPartials.forEach { p ->
            val (f, t) = SearchUtils.formatCancellationPeriod(
                startDate = p.startDate,
                endDate = p.endDate
            )
            add(
                CancellationConditionsItem(
                    partialText = R.string.partial_cancellation_text,
                    startDate = f,
                    endDate = t,
                    penaltyAmount = p.penaltyAmount?.absoluteValue?.let { DecimalFormat(
                        "###,###",
                        DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = '.' }
                    ).format(it) }
                )
            )
        }
        // The final date is the greatest endDate string, again compared as text. With no partial
        // end it falls back to the free deadline, and if that is blank too, no non-refundable row
        // is added.
        val finalDate = sortedPartials
            .mapNotNull{ partial -> partial.endDate }
            .maxOrNull()
            ?: this@toMapCancellationModel.freeCancellationBefore
        if (!finalDate.isNullOrBlank()) {
            add(
                CancellationConditionsItem(
                    nonRefundableText = R.string.non_refundable_cancellation_text,
                    nonRefundableData = formatIsoToDayMonthTime(finalDate)
                )
            )
        }
    }

    val hotelList: List<CancellationBookingItem> = buildList {
        // The hotel card needs both hotel and room. Without them the list holds only the current
        // regime's card, or nothing.
        if (hotel != null && room != null) {
            val tourDates = room.tourDates
            // The tour dates, with the duration appended after a bullet separator only when the
            // duration is not empty.
            val datesText = buildString {
                append(tourDates.dates)
                val duration = tourDates.tourDuration
                if (duration.isNotEmpty()) {
                    append(" • ").append(duration)
                }
            }
            // Feature rows in a fixed order. Any row whose text is null or blank is dropped, so
            // the card may show fewer than six.
            val tourSummaryFeaturesDialogModels = listOf<TourSummaryFeaturesDialogModel>(
                TourSummaryFeaturesDialogModel(
                    text = datesText,
                    iconId = R.drawable.ic_calendar
                ),
                TourSummaryFeaturesDialogModel(
                    text = room.summary.checkInAndOut,
                    iconId = R.drawable.ic_clock
                ),
                TourSummaryFeaturesDialogModel(
                    text = room.summary.tourists,
                    iconId = R.drawable.ic_user
                ),
                TourSummaryFeaturesDialogModel(
                    text = room.summary.mealTypeName,
                    iconId = R.drawable.ic_serving_plate
                ),
                TourSummaryFeaturesDialogModel(
                    text = room.summary.deposit,
                    iconId = R.drawable.ic_wallet
                ),
                TourSummaryFeaturesDialogModel(
                    text = room.operator.operatorName,
                    iconId = R.drawable.ic_globe
                )
            ).filterNot { it.text.isNullOrBlank() }

            val location = hotel.location.text
            // Only the first image is used, and with no images the URL is an empty string.
            val imageUrl: String = hotel.images.firstOrNull()?.images ?: ""
            val roomTypeName: String = room.roomType?.name ?: ""
            val roomTypeFeatures = room.roomType?.features ?: emptyList()
            val stars: Int = hotel.stars
            add(
                CancellationBookingItem.Hotel(
                    name = hotel.name,
                    stars = stars,
                    location = location,
                    imageUrl = imageUrl,
                    roomTypeName = roomTypeName,
                    roomTypeFeatures = roomTypeFeatures,
                    tourSummaryFeaturesDialogModels = tourSummaryFeaturesDialogModels
                )
            )
        }
        // The regime card goes after the hotel card, and is skipped when the current cancellation
        // carries no booking item.
        currentCancellation.bookingItem?.let { add(it) }
    }.toList()

    // Copies the display fields of the chosen regime into the service summary. The booking item
    // itself reaches the screen only through the hotel list.
    return CancelOptionModel(
        type = currentCancellation.type,
        cancellationTerms = cancelDateToNonRefundable,
        conditions = conditions,
        hotel = hotelList,
        currentCancellation = CurrentCancellationService(
            cancelText = currentCancellation.cancelText,
            cancelFreeDate = currentCancellation.cancelFreeDate,
            cancelAmount = currentCancellation.cancelAmount,
            isIconCancelServiceVisible = currentCancellation.isIconCancelServiceVisible
        )
    )
}
