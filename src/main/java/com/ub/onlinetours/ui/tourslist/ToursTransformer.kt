/*
 * Builds the tours list screen's view model from a search result state and the search parameters,
 * using no stored state of its own. Offers are chosen first: one lowest-priced entry for the
 * "include" ticket type, otherwise offers pooled from every entry. Each chosen offer becomes a
 * tour card, and the cards go into a list together with a header and a price-subscription item.
 * The price graph, the found-offers text and the applied-filter count are built separately from
 * the same inputs. String resources are read through AppComponentRegistry.appComponent, so that
 * component must be ready before transform runs.
 */
package com.ub.onlinetours.ui.tourslist

import app.cancellation.CancelOptionsMapper
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.di.services.api.models.response.ToursListItemOffer
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.utils.LogUtils
import app.discount.DiscountData
import app.listeners.TravelFormatter
import app.subscribe.SubscribeToPriceNotificationItem
import app.tracking.AppUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implementing the function type lets callers pass an instance wherever a (state, parameters)
 * mapper is expected; the work itself lives in the companion so it can also be called without an
 * instance.
 */
class ToursTransformer : (ToursListResultState, SearchParametersState) -> ToursListViewModel {
    override fun invoke(state: ToursListResultState, searchParameters: SearchParametersState): ToursListViewModel {
        return transform(state, searchParameters)
    }

    companion object {
        /**
         * A pure mapping apart from logging and resource lookups: it reads state and
         * searchParameters and returns a new ToursListViewModel on every call.
         */
        fun transform(
            state: ToursListResultState,
            searchParameters: SearchParametersState
        ): ToursListViewModel {
            // Entries whose minPrice is null never win the choice below. For "include" the pair is
            // the cheapest entry's date and only its offers, so the offer list is null when no
            // entry qualifies. In the other branch the offers come from all entries, and the list
            // is empty rather than null when toursList is null.
            val lastData: Pair<String?, List<ToursListItemOffer>?> =
                if (searchParameters.ticketType == "include") {
                    state.toursList
                        ?.filter { it.minPrice != null }
                        ?.minByOrNull { it.minPrice ?: Int.MAX_VALUE }
                        .let { model -> model?.date to (model?.offers) }
                } else {
                    state.toursList
                        ?.filter { it.minPrice != null }
                        ?.minByOrNull { it.minPrice ?: Int.MAX_VALUE }
                        .let { model ->
                            model?.date to buildList {
                                // This loop walks the whole toursList, not just the cheapest
                                // entry, so entries with a null minPrice still contribute their
                                // offers.
                                state.toursList?.forEach { model ->
                                    model.offers?.let { addAll(it) }
                                }
                            }
                        }
                }

            val graphList = state.graphList
            // Graph points without a cost are dropped here. The cheapest cost among in-period
            // points is what the minimum-price flags compare against.
            val filteredGraphList = graphList.filter {
                it.cost != null && isInSearchPeriod(
                    it.date,
                    searchParameters.startFromTime,
                    searchParameters.startToTime,
                    searchParameters.ticketType,
                    searchParameters.plusMinusDay
                )
            }
            // Falls back to 0 when no in-period point has a cost, in which case only points whose
            // cost is exactly 0 get flagged as minimum.
            val minPrice = filteredGraphList.minByOrNull { it.cost ?: 0 }?.cost ?: 0
            // Unlike filteredGraphList, cost is ignored here, so the start and end markers follow
            // the period check alone.
            val filteredIndexes = graphList.indices.filter { index ->
                isInSearchPeriod(
                    graphList[index].date,
                    searchParameters.startFromTime,
                    searchParameters.startToTime,
                    searchParameters.ticketType,
                    searchParameters.plusMinusDay
                )
            }
            val firstVisibleIndex = filteredIndexes.firstOrNull()
            val lastVisibleIndex = filteredIndexes.lastOrNull()
            val graphViewItems = graphList.mapIndexed { index, item ->
                val exactInPeriod = isInSearchPeriod(
                    item.date,
                    searchParameters.startFromTime,
                    searchParameters.startToTime,
                    searchParameters.ticketType,
                    searchParameters.plusMinusDay
                )
                // The label is the day number, the month abbreviation with dots removed and cut to
                // three characters, a comma, then the weekday, all in the default locale. A null
                // date becomes an empty string that parse rejects, so the label ends up null
                // instead of failing the whole mapping.
                val formattedDate = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(item.date.orEmpty())?.let { parsed ->
                        SimpleDateFormat("d", Locale.getDefault()).format(parsed) + " " +
                            SimpleDateFormat("MMM", Locale.getDefault()).format(parsed)
                                .replace(".", "")
                                .take(3) + ", " +
                            SimpleDateFormat("E", Locale.getDefault()).format(parsed)
                    }
                } catch (ex: Exception) {
                    LogUtils.e("error", ex.message, ex)
                    null
                }
                // isMinPrice can be true for points outside the period that happen to share the
                // minimum cost. isFocused additionally requires the point to lie inside the
                // period.
                GraphViewItem(
                    dateString = formattedDate,
                    date = item.date.orEmpty(),
                    cost = item.cost?.let { cost ->
                        AppUtils.getStringWithArgs(R.string.graph_price_pattern, AppUtils.formatNumber(cost) ?: "0")
                    },
                    isSelected = exactInPeriod,
                    isStart = firstVisibleIndex != null && index == firstVisibleIndex,
                    isEnd = lastVisibleIndex != null && index == lastVisibleIndex,
                    isMinPrice = item.cost == minPrice,
                    isFocused = item.cost == minPrice && exactInPeriod
                )
            }
            val tourCards: ArrayList<TourListCard> = arrayListOf()
            lastData.second?.forEach { model ->
                val startDate = model.startDate.orEmpty()
                val endDate = model.endDate.orEmpty()
                // The ParsePosition overload returns null instead of throwing on bad input, so an
                // unparsable start or end date just yields an empty dateTitle.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Same day: single date; same month: "d – date"; otherwise both full dates
                val dateTitle = dateFormat.parse(startDate, ParsePosition(0))?.time?.let { startMs ->
                    dateFormat.parse(endDate, ParsePosition(0))?.time?.let { endMs ->
                        val startCalendar = Calendar.getInstance().apply { timeInMillis = startMs }
                        val endCalendar = Calendar.getInstance().apply { timeInMillis = endMs }
                        // Only the MONTH and DAY_OF_MONTH fields decide which of the three formats
                        // is used.
                        if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
                            if (startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH)) {
                                SimpleDateFormat("d MMMM", Locale.getDefault()).format(startMs)
                            } else {
                                AppComponentRegistry.appComponent.context.getString(
                                    R.string.tours_dates_range_pattern,
                                    SimpleDateFormat("d", Locale.getDefault()).format(startMs),
                                    TravelFormatter.formatDate(endMs)
                                )
                            }
                        } else {
                            AppComponentRegistry.appComponent.context.getString(
                                R.string.tours_dates_range_pattern,
                                TravelFormatter.formatDate(startMs),
                                TravelFormatter.formatDate(endMs)
                            )
                        }
                    }
                }.orEmpty()

                // The duration is passed both as the plural quantity and as the format argument,
                // and null becomes 0.
                val duration = AppUtils.getPluralString(R.plurals.tours_days_count, model.duration ?: 0, model.duration ?: 0)
                // The discounted total wins over the plain total, with 0 as the last resort. The
                // same number feeds costInt and the formatted cost string.
                val priceTotal = model.price?.totalWithDiscount ?: model.price?.total ?: 0
                val priceSum = AppUtils.formatNumber(priceTotal)
                // The discount text lands in the card's milesString and stays empty when the price
                // has no discount.
                val priceDiscount = model.price?.discount?.let {
                    AppUtils.getPluralString(R.plurals.tours_discount_pattern, it,it)
                }.orEmpty()
                val operators = model.operatorNames.orEmpty()
                // Up to three names are joined directly. With five operators A to E the title is
                // "A, B, C" followed by a no-break space and "+2".
                val operatorsTitle = if (operators.isNotEmpty()) {
                    if (operators.size < 4) operators.joinToString(", ") else "${
                        operators.take(
                            3
                        ).joinToString(", ")
                    }\u00A0+${operators.size - 3}"
                } else ""
                // A room id of 0 counts as no room type. Otherwise the first entry in
                // roomTypesList with that id is used, and the result is null when none matches.
                val roomId = model.roomType?.id ?: 0
                val roomItem = if (roomId != 0) {
                    state.roomTypesList.firstOrNull { it.id == roomId }
                } else null
                // Every chosen offer must carry a non-null id, otherwise the !! throws and no view
                // model is produced.
                tourCards.add(
                    TourListCard(
                        id = model.id!!,
                        title = model.roomType?.name.orEmpty(),
                        date = "$dateTitle \u2022 $duration",
                        startDate = model.startDate.orEmpty(),
                        meal = model.mealType.name.orEmpty(),
                        operators = operatorsTitle,
                        costInt = priceTotal,
                        cost = "$priceSum ₽",
                        milesString = priceDiscount,
                        discount = model.discount?.let { discount ->
                            DiscountData(
                                price = discount.price,
                                percent = discount.percent
                            )
                        },
                        roomDetails = roomItem,
                        offerIds = model.offersIds,
                        isFastConfirmation = model.fastConfirmation == true,
                        specialTermsOfPayment = model.specialTermsOfPayment,
                        isAeroflot = model.isAeroflot,
                        cancelOption = CancelOptionsMapper.buildCancelOptions(model.cancelOptions, null, null),
                        greenTaxIncluded = model.greenTaxIncluded == true,
                        hints = state.hints
                    )
                )
            }
            // Offer count texts use this list's size, which matches the number of cards because
            // each offer yields exactly one card.
            val result = lastData.second
            // Nothing is added unless there is at least one card, so the screen gets an empty list
            // rather than a lone header.
            val allListItems = buildList<ToursListMarker> {
                if (tourCards.isNotEmpty()) {
                    this.add(TourListHeader(state.headerTitle.orEmpty()))
                    this.addAll(tourCards)
                    val globalTitle = TravelFormatter.formatCalendarRange(
                        TravelFormatter.toCalendar(searchParameters.startFromTime),
                        TravelFormatter.toCalendar(searchParameters.startToTime)
                    )
                    val durationTitle = TravelFormatter.formatCountRange(
                        searchParameters.durationFrom,
                        searchParameters.durationTo
                    )
                    // The hotel name is preferred, and the first selected arrival name is used
                    // when it is null or empty.
                    var arrivalTitle = state.hotelName
                    if (arrivalTitle.isNullOrEmpty()) {
                        arrivalTitle = searchParameters.selectedArrivalName?.firstOrNull()
                    }
                    // Index 2 puts the subscription item right after the first card, behind the
                    // header. With three cards the order is header, card 1, subscription, card 2,
                    // card 3. This index is valid only because the header and at least one card
                    // are already present.
                    this.add(
                        2,
                        SubscribeToPriceNotificationItem(
                            selectedDepartureName = searchParameters.selectedDepartureName,
                            selectedArrivalName = arrivalTitle.orEmpty(),
                            departureDate = globalTitle.orEmpty(),
                            touristList = searchParameters.tourists,
                            countNights = durationTitle.orEmpty(),
                            emailUsers = state.emailUsers,
                            errorText = state.errorText,
                            isEnableInput = state.searchStatus == "success",
                            ticketType = searchParameters.ticketType
                        )
                    )
                }
            }
            // The offer count is passed both as the plural quantity and as the format argument,
            // and a null offer list counts as 0.
            val offersCountText = AppComponentRegistry.appComponent.context.resources.getQuantityString(
                R.plurals.tours_offers_found_pattern,
                result?.size ?: 0, result?.size ?: 0
            )
            val tourCriteria = state.selectedParameters.map { TourCriteriaModel(value = it.value, step = it.step) }
            // Selected filter keys that are present among the available filters
            val selectedFiltersCount = (state.filterParameters?.map {
                // Keys are turned into sets before intersecting, so a key selected more than once
                // counts once. A null filterParameters gives 0, and a null availableFilters gives
                // an empty set and therefore 0.
                when (it) {
                    is SearchFilterRequestModel.BooleanValue -> it.key
                    is SearchFilterRequestModel.StringArrayValue -> it.key
                    is SearchFilterRequestModel.StringValue -> it.key
                    is SearchFilterRequestModel.RangeValue -> it.key
                }
            }?.toSet()?.intersect(state.availableFilters?.map {
                // The two filter kinds with nullable keys fall back to an empty string. For
                // example, selected keys a, b, c against available keys a, c, d give a count of 2.
                when (it) {
                    is SearchFiltersItem.BooleanFilterItem -> it.key
                    is SearchFiltersItem.MultipleBooleanChipsFilterItem -> it.key
                    is SearchFiltersItem.TimeRangeFilterItem -> it.key.orEmpty()
                    is SearchFiltersItem.StarsListFilterItem -> it.key
                    is SearchFiltersItem.SingleBooleanListFilterItem -> it.key
                    is SearchFiltersItem.SingleSideRangeFilterItem -> it.key
                    is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> it.key.orEmpty()
                    is SearchFiltersItem.RangeFilterItem -> it.key
                    is SearchFiltersItem.RatingListFilterItem -> it.key
                    is SearchFiltersItem.MultipleBooleanListFilterItem -> it.key
                }
            }?.toSet().orEmpty())?.size?:0)
            // tourCount is the offer count, not the size of toursList, which also holds the header
            // and the subscription item.
            return ToursListViewModel(
                tourCountString = offersCountText,
                tourCount = result?.size ?: 0,
                toursList = allListItems,
                graphList = graphViewItems,
                appliedCriteria = tourCriteria,
                searchId = state.searchId,
                isSearchEnded = state.isSearchEnded,
                appliedFiltersCount = selectedFiltersCount,
                filters = state.availableFilters,
                searchStatus = state.searchStatus,
                ticketType = searchParameters.ticketType
            )
        }
    }
}
