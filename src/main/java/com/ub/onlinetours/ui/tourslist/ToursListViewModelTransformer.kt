/*
 * Builds the tours list screen model from a search result state and the chosen search parameters.
 * The transform picks the cheapest tour and turns offers into cards: that tour's offers, or every
 * tour's offers when the ticket type is not "include". It prepends a header and an optional price
 * notification to those cards. It also maps the price graph into day items with selection and
 * minimum-price flags, and counts active filters as the overlap between offered and sent filter
 * keys. The object holds no state, and two private helpers format dates with the device locale.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModel
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.subscribe.toprice.notification.SubscribeToPriceNotificationItem
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.common.SearchUtils
import com.ub.onlinetours.views.cancellation.mapper.toMapCancellationModel
import com.ub.onlinetours.views.discount.DiscountData
import com.ub.utils.LogUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Создает ToursListViewModel на основе ToursListResultState и SearchParametersState
 */
internal object ToursListViewModelTransformer :
    (ToursListResultState, SearchParametersState) -> ToursListViewModel {

    override fun invoke(
        state: ToursListResultState,
        searchParameters: SearchParametersState,
    ): ToursListViewModel {
        val list = mutableListOf<ToursListItem>()
        // Tours without a minimum price are dropped before the search, so the Int.MAX_VALUE
        // fallback never decides the result; the value is null when the list is null or empty.
        val minPriceTourList = state.toursList
            ?.filter { it.minPrice != null }
            ?.minByOrNull { it.minPrice ?: Int.MAX_VALUE }
        // With "include" only the cheapest tour's offers are shown; otherwise offers from all
        // tours are flattened, and a tour with null offers adds nothing.
        val minPriceOfferList = if (searchParameters.ticketType == "include") {
            minPriceTourList?.date to minPriceTourList?.offers
        } else {
            minPriceTourList?.date to state.toursList?.flatMap {
                it.offers ?: listOf()
            }
        }

        val graphList = state.graphList
        // The minimum is taken only over selected days that have a cost, and is 0 when there are
        // none. Example: selected 100, unselected 80, selected 120 gives 100, so the 80 day is not
        // marked as the minimum.
        val graphListMinPrice = graphList.filter {
            it.cost != null && it.date.getIsSelectedStatus(
                startFromTime = searchParameters.startFromTime,
                startToTime = searchParameters.startToTime,
                ticketType = searchParameters.ticketType,
                plusMinusDay = searchParameters.plusMinusDay,
            )
        }.minByOrNull { it.cost ?: Int.MAX_VALUE }?.cost ?: 0

        // Indexes of selected days, in graph order; the first and last mark the edges of the
        // highlighted range.
        val selectedIndices = graphList.mapIndexedNotNull { index, item ->
            if (
                item.date.getIsSelectedStatus(
                    startFromTime = searchParameters.startFromTime,
                    startToTime = searchParameters.startToTime,
                    ticketType = searchParameters.ticketType,
                    plusMinusDay = searchParameters.plusMinusDay,
                )
            ) {
                index
            } else {
                null
            }
        }

        val firstSelectedIndex = selectedIndices.firstOrNull()
        val lastSelectedIndex = selectedIndices.lastOrNull()

        val graphVMList = graphList.mapIndexed { index, element ->
            val isSelected = element.date.getIsSelectedStatus(
                searchParameters.startFromTime,
                searchParameters.startToTime,
                searchParameters.ticketType,
                searchParameters.plusMinusDay,
            )
            // isMinPrice compares against the minimum of selected days only, so an unselected day
            // with the same cost is flagged too; isMinPriceSelected also requires the day itself
            // to be selected.
            GraphViewItem(
                dayNumber = getDayOfMonthWithWeekDay(element.date.orEmpty()),
                date = element.date.orEmpty(),
                price = element.cost?.let {
                    // The price label exists only when the day has a cost; the cost goes through
                    // toInt, and "0" is used if formatting yields null.
                    Utils.getString(
                        R.string.tours_to_hotel_hotel_cost_from,
                        Utils.formatCostToPriceString(it.toInt()) ?: "0"
                    )
                },
                isSelected = isSelected,
                isFirstSelected = firstSelectedIndex?.equals(index) ?: false,
                isLastSelected = lastSelectedIndex?.equals(index) ?: false,
                isMinPrice = element.cost?.equals(graphListMinPrice) ?: false,
                isMinPriceSelected = element.cost?.let { it.equals(graphListMinPrice) && isSelected } ?: false,
            )
        }
        val listTourItem = mutableListOf<TourListCard>()

        // Each offer becomes exactly one card, so this equals the number of cards built below.
        val elementsCount = minPriceOfferList.second?.count() ?: 0

        minPriceOfferList.second?.forEach {
            // Card price prefers totalWithDiscount, then total, then 0; the same value feeds both
            // the numeric and the formatted field, the latter with a ruble sign appended.
            listTourItem.add(
                TourListCard(
                    id = it.id!!,
                    //дата • длительность
                    dateDuration = "${formatAllTourListDate(it.startDate.orEmpty(), it.endDate.orEmpty())} • ${
                        Utils.getPlurals(
                            R.plurals.plurals_nights_count,
                            it.duration ?: 0,
                            it.duration ?: 0
                        )
                    }",
                    dateTxt = it.startDate ?: "",
                    //тип питания;
                    mealType = it.mealType.name ?: "",
                    //класс жилья
                    size = it.roomType?.name ?: "",
                    costInt = it.price?.totalWithDiscount
                        ?: it.price?.total ?: 0,
                    cost = Utils.formatCostToPriceString(
                        it.price?.totalWithDiscount
                            ?: it.price?.total ?: 0
                    ) + " \u20BD",
                    discountString = it.price?.discount.let { discount ->
                        if (discount == null) {
                            ""
                        } else {
                            // Shown only when the price carries a discount value; otherwise the
                            // discount text stays empty.
                            Utils.getPlurals(R.plurals.tours_miles_discount_count, discount, discount)
                        }
                    },
                    discountData = it.discount?.let { discount ->
                        DiscountData(
                            miles = discount.price,
                            discountPercent = discount.percent
                        )
                    },
                    // до трёх операторов, остальные показываются числом
                    airlineImage = it.operatorNames.let { names ->
                        if (names.isNullOrEmpty()) {
                            ""
                        } else if (names.size < 4) {
                            // Up to three operator names are listed in full.
                            names.joinToString(", ")
                        } else {
                            // With four or more names the first three are shown and the rest are
                            // counted after a non-breaking space, e.g. five names give "A, B, C
                            // +2".
                            names.take(3).joinToString(", ") + "\u00a0+" + (names.size - 3)
                        }
                    },
                    roomDetails = (it.roomType?.id ?: 0).let { roomTypeId ->
                        if (roomTypeId != 0) {
                            // Room details are looked up only for a non-zero room type id; find
                            // returns the first match or null.
                            state.roomTypesList.find { room -> room.id == roomTypeId }
                        } else {
                            null
                        }
                    },
                    offersIds = it.offersIds,
                    isFastConfirmation = it.fastConfirmation == true,
                    specialTermsOfPayment = it.specialTermsOfPayment,
                    hotelHints = state.hints,
                    isAeroflot = it.isAeroflot,
                    cancellationConditionsInfo = it.cancelOptions.toMapCancellationModel(null, null),
                ),
            )
        }

        // The header and notification are added only when there is at least one card.
        if (listTourItem.isNotEmpty()) {
            list.add(TourListHeader(title = state.headerTitle.orEmpty()))
            list.addAll(listTourItem)
            state.offerNotifications?.let {
                // Index 2 places the notification after the header and the first card; the list
                // then holds at least two items, so the insert position is valid.
                list.add(
                    2,
                    SubscribeToPriceNotificationItem(
                        title = it.title.orEmpty(),
                        text = it.text.orEmpty(),
                        logoUrl = it.logoUrl.orEmpty(),
                        backgroundUrl = it.backgroundUrl.orEmpty()
                    )
                )
            }
        }

        // The count shown in the title is the number of offers, the same figure as elementsCount.
        val toursCount = Utils.getPlurals(
            R.plurals.tours_count,
            minPriceOfferList.second?.count() ?: 0,
            minPriceOfferList.second?.count() ?: 0
        )

        // Each selected parameter becomes a criteria model carrying its value as title and its
        // step.
        val activeFilterGroupCount =
            state.selectedParameters
                .map { TourCriteriaModel(title = it.value, step = it.step) }

        // The when is exhaustive over filter item types; two of them have nullable keys, which
        // become empty strings. Converting to a set drops duplicate keys.
        val availableFilterKeys =
            state.availableFilters?.map {
                when (it) {
                    is SearchByIdResponseModel.SearchFiltersItem.RangeFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.BooleanFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanListFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.RatingListFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.SingleBooleanListFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.StarsListFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.TimeRangeFilterItem -> it.key.orEmpty()
                    is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> it.key.orEmpty()
                    is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanChipsFilterItem -> it.key
                    is SearchByIdResponseModel.SearchFiltersItem.SingleSideRangeFilterItem -> it.key
                }
            }?.toSet() ?: setOf()

        // Keys of the filter values currently sent with the search, also deduplicated.
        val filterKeys = state.filterParameters?.map {
            when (it) {
                is SearchFilterRequestModel.BooleanValue -> it.key
                is SearchFilterRequestModel.StringArrayValue -> it.key
                is SearchFilterRequestModel.StringValue -> it.key
                is SearchFilterRequestModel.RangeValue -> it.key
            }
        }?.toSet() ?: setOf()
        // Only keys present in both sets count. Example: available {price, stars, meal} and sent
        // {stars, meal, beach} give 2, so a sent filter the search does not offer is ignored.
        val filtersCount = availableFilterKeys.intersect(filterKeys).count()

        // Arguments are positional, so their order must match the ToursListViewModel constructor.
        return ToursListViewModel(
            toursCount,
            elementsCount,
            list,
            graphVMList,
            activeFilterGroupCount,
            state.searchId,
            state.isSearchEnded,
            filtersCount,
            state.availableFilters,
            state.searchStatus,
            searchParameters.ticketType
        )
    }

    /**
     * Дата графика в виде "день мес, день недели"; null, если дату не удалось разобрать
     */
    private fun getDayOfMonthWithWeekDay(time: String): String? {
        // Any exception while parsing or formatting is logged and turns into null.
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time)
            if (date == null) {
                null
            } else {
                val dayFormat = SimpleDateFormat("d", Locale.getDefault())
                val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val weekDayFormat = SimpleDateFormat("E", Locale.getDefault())
                // The month abbreviation has dots removed and is cut to three characters, so the
                // result is day number, short month, comma and short weekday name in the device
                // locale.
                dayFormat.format(date) + " " +
                    monthFormat.format(date).replace(".", "").take(3) +
                    ", " + weekDayFormat.format(date)
            }
        } catch (e: Exception) {
            LogUtils.e("error", e.message, e)
            null
        }
    }

    /**
     * Период тура: одна дата, если начало и конец совпадают, иначе диапазон
     */
    private fun formatAllTourListDate(startDate: String, endDate: String): String? {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Parsing with a ParsePosition returns null instead of throwing, and then an empty string
        // is returned; text after a valid date is ignored.
        val startTime = format.parse(startDate, ParsePosition(0))?.time ?: return ""
        val endTime = format.parse(endDate, ParsePosition(0))?.time ?: return ""
        val start = Calendar.getInstance().apply { timeInMillis = startTime }
        val end = Calendar.getInstance().apply { timeInMillis = endTime }
        // Only month and day of month are compared. The same month and day give a single full
        // date. The same month with different days gives the start day number and the short end
        // date. Different months give both short dates, each filled into the same string resource.
        return if (start.get(Calendar.MONTH) == end.get(Calendar.MONTH)) {
            if (start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH)) {
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(startTime)
            } else {
                Utils.getString(
                    R.string.tours_start_flight_with_whitespace,
                    SimpleDateFormat("d", Locale.getDefault()).format(startTime),
                    SearchUtils.formatDayMonthShort(endTime)
                )
            }
        } else {
            Utils.getString(
                R.string.tours_start_flight_with_whitespace,
                SearchUtils.formatDayMonthShort(startTime),
                SearchUtils.formatDayMonthShort(endTime)
            )
        }
    }
}
