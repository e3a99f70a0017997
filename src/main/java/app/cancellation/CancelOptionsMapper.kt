/*
 * Turns a cancel-options response, plus optional hotel and room details, into one
 * CancelOptionModel for the cancellation screen. buildCancelOptions first picks the current
 * cancellation state by comparing the response timestamps with the device clock. It then builds
 * three parts: condition rows for the whole schedule, booking cards, and a service block that
 * copies the chosen state's texts. Partial policies are sorted through SortingComparator so that
 * condition rows follow start dates.
 */
package app.cancellation

import app.listeners.TravelFormatter
import com.ub.onlinetours.views.cancellation.model.CancellationType as CancelOptionType
import com.ub.onlinetours.views.cancellation.model.CurrentCancellation
import app.tracking.AppUtils
import com.ub.onlinetours.utils.extension.formatIsoToDayMonth
import com.ub.onlinetours.utils.extension.formatIsoToDayMonthTime
import com.ub.onlinetours.utils.extension.toOffsetDateTimeOrNull
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CancelOptionsResponse
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import com.ub.onlinetours.views.cancellation.model.CurrentCancellationService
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

        // With no response there is nothing to classify, so the service block is null too, unlike
        // the NONE fallback below, which still builds one.
        if (response == null) {
            return CancelOptionModel(
                type = CancelOptionType.NONE,
                freeCancelDate = "",
                cancellationConditionsItem = emptyList(),
                cancellationBookingItem = emptyList(),
                cancellationService = null
            )
        }

        // One clock reading is shared by every branch test, so all comparisons use the same
        // instant.
        val now = OffsetDateTime.now()
        // A missing or unparsable free date becomes null here, which disables both branches that
        // compare against it.
        val freeCancelUntil = response.freeCancellationBefore.toOffsetDateTimeOrNull()
        val partialPolicies = response.partialCancellationPolicies.orEmpty()

        // Branches are tried top to bottom and the first match wins: free while before the
        // deadline, a policy window containing now, all policy windows over, a passed free
        // deadline with no policies, an explicit false flag, and otherwise NONE. Example: policies
        // that all start in the future with a null flag match nothing until the fallback, giving
        // NONE.
        val currentCancellation: CurrentCancellation = when {

            // ---------- FREE CANCELLATION ----------
            response.hasFreeCancellation == true &&
                    freeCancelUntil != null &&
                    now.isBefore(freeCancelUntil) -> {


                // The title shows the deadline's date and time, while cancelFreeDate keeps only
                // the day and month of the same value.
                CurrentCancellation(
                    type = CancelOptionType.FREE,
                    bookingItem = CancellationBookingItem.Cancel(
                        formattedTitleRes = R.string.cancel_free_until,
                        titleArg = formatIsoToDayMonthTime(response.freeCancellationBefore),
                    ),
                    cancelText = R.string.cancel_without_penalty,
                    cancelFreeDate = formatIsoToDayMonth(response.freeCancellationBefore),
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- PARTIAL CANCELLATION ----------
            partialPolicies.any { policy ->
                val start = policy.startDate.toOffsetDateTimeOrNull()
                val end = policy.endDate.toOffsetDateTimeOrNull()

                // The window is half-open: now equal to start counts as inside and now equal to
                // end does not, so a single policy ending exactly now yields NON_REFUNDABLE
                // instead.
                start != null && end != null &&
                        now.isBefore(start).not() &&
                        now.isBefore(end)
            } -> {

                // Repeats the branch test to fetch the matching policy, and if windows overlap the
                // first in list order wins; it cannot throw because any just matched with the same
                // now.
                val policy = partialPolicies.first { policy ->
                    val start = policy.startDate.toOffsetDateTimeOrNull()
                    val end = policy.endDate.toOffsetDateTimeOrNull()
                    start != null && end != null && !now.isBefore(start) && now.isBefore(end)
                }


                val (startText, endText) = TravelFormatter.formatIsoDateRangeRu(
                    policy.startDate,
                    policy.endDate
                )

                CurrentCancellation(
                    type = CancelOptionType.PARTIAL,
                    bookingItem = CancellationBookingItem.Cancel(
                        fallbackTitleRes = R.string.cancel_with_penalty,
                        feeDate = "$startText – $endText",
                        feeSum = AppUtils.formatNumber(policy.penaltyAmount)
                    ),
                    cancelText = R.string.cancel_partial,
                    cancelAmount = AppUtils.formatNumber(policy.penaltyAmount),
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- NON-REFUNDABLE by policy ----------
            partialPolicies
                .mapNotNull { it.endDate.toOffsetDateTimeOrNull() }
                .maxOrNull()
                ?.let { lastPolicyEnd ->
                    now.isBefore(lastPolicyEnd).not()
                } == true -> {

                // max() cannot fail here because the branch matched only when maxOrNull found a
                // parsed end; the value is turned back into text for formatting.
                val lastEnd = partialPolicies
                    .mapNotNull { it.endDate.toOffsetDateTimeOrNull() }
                    .max()

                CurrentCancellation(
                    type = CancelOptionType.NON_REFUNDABLE,
                    bookingItem = CancellationBookingItem.Cancel(
                        titleRes = R.string.cancel_non_refundable,
                        feeDate = formatIsoToDayMonthTime(lastEnd.toString())
                    ),
                    cancelText = R.string.cancel_non_refundable,
                    isIconCancelServiceVisible = true
                )
            }

            // ---------- NON-REFUNDABLE by free cancel end ----------
            partialPolicies.isEmpty() &&
                    freeCancelUntil != null &&
                    now.isBefore(freeCancelUntil).not() -> {

                // Reached only with no policies, so the passed free deadline itself is shown as
                // the point from which nothing is refunded.
                CurrentCancellation(
                    type = CancelOptionType.NON_REFUNDABLE,
                    bookingItem = CancellationBookingItem.Cancel(
                        titleRes = R.string.cancel_non_refundable,
                        feeDate = formatIsoToDayMonthTime(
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
                    titleRes = R.string.cancel_non_refundable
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


        // Filled from the response whatever state was chosen, so a past deadline still sets
        // freeCancelDate.
        val freeCancelDate = formatIsoToDayMonth(response.freeCancellationBefore)

        // Rows describe the whole schedule rather than the current state: an optional free row,
        // one row per policy, then a closing non-refundable row.
        val conditions = buildList {

            // The free deadline is not compared with now here, so its row stays listed after it
            // has passed.
            if (response.hasFreeCancellation == true &&
                response.freeCancellationBefore != null &&
                response.freeCancellationBefore.isNotBlank()
            ) {
                add(
                    CancellationConditionsItem(
                        freeText = R.string.cancel_free_until,
                        freeData = formatIsoToDayMonthTime(response.freeCancellationBefore)
                    )
                )
            }

            // Nulls sort first, so policies whose start fails to parse come before all dated ones.
            partialPolicies
                .sortedWith(SortingComparator(0, nullsFirst(naturalOrder<OffsetDateTime>())))
                .forEach { policy ->
                    val (from, to) = TravelFormatter.formatIsoDateRangeRu(
                        policy.startDate,
                        policy.endDate
                    )


                    add(
                        CancellationConditionsItem(
                            partialText = R.string.cancel_partial,
                            startDate = from,
                            endDate = to,
                            penaltyAmount = policy.penaltyAmount?.let {
                                // The sign is dropped, so -1500 and 1500 give the same text, and
                                // the pattern has no fraction digits, so amounts appear as whole
                                // numbers.
                                val value = abs(it)
                                val sym = ViewInflater.createDecimalSymbols(' ', '.')
                                DecimalFormat("###,###", sym).format(value)
                            }
                        )
                    )
                }

            // The latest end is picked by comparing raw strings, not parsed times; the free
            // deadline is used only when no policy has an end string, and a blank result drops the
            // row.
            val finalDate =
                partialPolicies
                    .mapNotNull { it.endDate }
                    .maxByOrNull { it }
                    ?: response.freeCancellationBefore

            if (!finalDate.isNullOrBlank()) {
                add(
                    CancellationConditionsItem(
                        nonRefundableText = R.string.cancel_non_refundable,
                        nonRefundableData = formatIsoToDayMonthTime(finalDate)
                    )
                )
            }
        }


        val bookingItems = buildList<CancellationBookingItem> {
            // Both models are needed for the hotel card; if either is null, only the state card
            // remains.
            if (roomModel != null && hotelModel != null) {

                // Example: dates "D" with duration "N" give "D • N", and an empty duration leaves
                // just "D".
                val dateTime =
                    buildString {
                        append(roomModel.tourDates.dates)
                        if (roomModel.tourDates.tourDuration.isNotEmpty()) {
                            append(" • ")
                            append(roomModel.tourDates.tourDuration)
                        }
                    }

                // Entries with null or blank text are removed, so the card lists only the facts
                // that the room model has.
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


                // With no room type the room name is empty and there are no details; with no
                // images the image URL is empty.
                add(
                    CancellationBookingItem.Hotel(
                        name = hotelModel.name,
                        stars = hotelModel.stars,
                        subtitle = hotelModel.location.text,
                        imageUrl = hotelModel.images.firstOrNull()?.images ?: "",
                        room = roomModel.roomType?.name ?: "",
                        details = roomModel.roomType?.features ?: emptyList(),
                        features = toursSummary
                    )
                )

            }

            // Added after the hotel card so it comes second; a state with no booking item adds
            // nothing.
            currentCancellation.bookingItem?.let(::add)
        }
        return CancelOptionModel(
            type = currentCancellation.type,
            freeCancelDate = freeCancelDate,
            cancellationConditionsItem = conditions,
            cancellationBookingItem = bookingItems,
            cancellationService = CurrentCancellationService(
                cancelText = currentCancellation.cancelText,
                cancelFreeDate = currentCancellation.cancelFreeDate,
                cancelAmount = currentCancellation.cancelAmount,
                isIconCancelVisible = currentCancellation.isIconCancelServiceVisible
            )
        )
    }
}
