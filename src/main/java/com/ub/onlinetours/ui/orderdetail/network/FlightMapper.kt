/*
 * Converts nullable network responses for an order's hotel, room, promo code and flights into UI
 * models, putting empty strings, zero, false or default models in place of missing fields.
 * toMapOrderDetailsFlightModel calls toMapFlightsCommon for each direction, which builds the
 * summary, baggage and details entries. Baggage texts come from setBaggageWeight and
 * setBaggageColor, which resolve string resources through the context held by
 * AppComponentRegistry, so that component must be set before flights are mapped. The analytics
 * helpers at the end read a mapped FlightModel back and build one comma-joined parameter string.
 */
package com.ub.onlinetours.ui.orderdetail.network

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.FlightTypeResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsBaggageResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsCommonResponse
import com.ub.onlinetours.di.services.api.models.response.FlightsResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailsExtendedResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailsHotelResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.orderdetail.model.BaggageModel
import com.ub.onlinetours.ui.orderdetail.model.BaggageType
import com.ub.onlinetours.ui.orderdetail.model.FlightCommonType
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsDetailsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsSummaryModel
import com.ub.onlinetours.ui.orderdetail.model.OperatorModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsLocationModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.ui.orderdetail.model.OrdersDetailsPhotoModel
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import com.ub.onlinetours.ui.orderdetail.model.RoomTypeModel
import com.ub.onlinetours.ui.orderdetail.model.SummaryModel
import com.ub.onlinetours.ui.orderdetail.model.TourDatesGraphModel
import com.ub.onlinetours.ui.orderdetail.model.TourDatesModel
import com.ub.onlinetours.ui.orderdetail.model.TransferModel
import com.ub.onlinetours.ui.orderdetail.model.TransferTagsModel
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.utils.FlightStyle
import app.cancellation2.FlightType
import app.tracking.OrderStatusStyle as StyleType
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.utils.TransferTagsStyle

/**
 * A missing location gives a default OrderDetailsLocationModel(), and missing images give an empty
 * list, so the hotel model has no null parts beyond what those defaults hold.
 */
fun toMapOrderDetailsHotel(response: OrderDetailsHotelResponse): OrderDetailsHotelModel =
  OrderDetailsHotelModel(
    id = response.id.orEmpty(),
    location = response.location?.let {
      // Each coordinate falls back to 0f on its own, so a location with text but no lat keeps its
      // text and lng.
      OrderDetailsLocationModel(
        text = it.text.orEmpty(),
        lat = it.lat ?: .0f,
        lng = it.lng ?: .0f,
      )
    }
      ?: OrderDetailsLocationModel(),
    images = response.images?.toMapOrdersDetailsPhotoModel().orEmpty(),
    name = response.name.orEmpty(),
    shortLocation = response.shortLocation.orEmpty(),
    stars = response.stars ?: 0,
    checkInTime = response.checkInTime.orEmpty(),
    checkOutTime = response.checkOutTime.orEmpty(),
  )

/**
 * Each string becomes the images field of one photo model, in the same order, and every model gets
 * the file-level RATIO of 1.0f.
 */
fun List<String>.toMapOrdersDetailsPhotoModel(): List<OrdersDetailsPhotoModel> =
  map {
    OrdersDetailsPhotoModel(images = it, archiveTransparent = RATIO)
  }

/**
 * roomType stays null when the response has none, while summary and tourDates are always built
 * with empty strings in place of missing values. A missing operator becomes an OperatorModel whose
 * three fields are all empty.
 */
fun toMapOrderDetailsRoom(
  response: OrderDetailsExtendedResponse,
): OrderDetailsRoomModel =
  OrderDetailsRoomModel(
    hotelId = response.hotel?.id.orEmpty(),
    hotelName = response.hotel?.name.orEmpty(),
    roomType = response.roomType?.let { roomType ->
      RoomTypeModel(
        name = roomType.name.orEmpty(),
        features = roomType.features.orEmpty(),
        images = roomType.images.orEmpty().map {
          // Same wrapping as toMapOrdersDetailsPhotoModel, written inline for the room images.
          OrdersDetailsPhotoModel(images = it, archiveTransparent = RATIO)
        },
      )
    },
    summary = SummaryModel(
      deposit = response.summary?.deposit.orEmpty(),
      checkInAndOut = response.summary?.checkInAndOut.orEmpty(),
      mealTypeName = response.summary?.mealTypeName.orEmpty(),
      tourists = response.summary?.tourists.orEmpty(),
    ),
    operator = response.operator?.let { operator ->
      OperatorModel(
        operatorId = operator.id.orEmpty(),
        operatorName = operator.name.orEmpty(),
        logoUrl = operator.logoUrl.orEmpty(),
      )
    } ?: OperatorModel(operatorId = "", operatorName = "", logoUrl = ""),
    tourDates = TourDatesModel(
      dates = response.tourDates?.dates.orEmpty(),
      tourDuration = response.tourDates?.tourDuration.orEmpty(),
      tourDatesGraph = response.tourDates?.tourDatesGraph?.let { tourDatesGraph ->
        TourDatesGraphModel(
          flightToStartDate = tourDatesGraph.flightToStartDate.orEmpty(),
          hotelCheckInDate = tourDatesGraph.hotelCheckInDate.orEmpty(),
          hotelNightsDuration = tourDatesGraph.hotelNightsDuration.orEmpty(),
          hotelCheckOutDate = tourDatesGraph.hotelCheckOutDate.orEmpty(),
          flightFromEndDate = tourDatesGraph.flightFromEndDate.orEmpty(),
        )
      },
    ),
  )

/**
 * isSelected comes from the caller, not the response, and becomes isEnabledDeletePromoCode.
 * percentage, maxDiscount and disabled are passed through with no default.
 */
fun PromoCodeResponse.toMapPromoCode(isSelected: Boolean): PromoCodeModel =
  PromoCodeModel(
    availableForAppliance = availableForAppliance ?: false,
    code = code.orEmpty(),
    value = value ?: 0,
    percentage = percentage,
    maxDiscount = maxDiscount,
    disabled = disabled,
    subtext = subtext.orEmpty(),
    isEnabledDeletePromoCode = isSelected,
  )

/**
 * The style match is exact and case-sensitive, so "Success", null or any unlisted value all give
 * FlightStyle.REGULAR.
 */
fun FlightTypeResponse.toMapFlightSummary(): FlightCommonType =
  FlightCommonType(
    text = text ?: "",
    style = when (style) {
      "success" -> FlightStyle.SUCCESS
      "primary" -> FlightStyle.PRIMARY
      else -> FlightStyle.REGULAR
    },
  )

fun toMapOrderDetailsFlightModel(
  response: FlightsResponse?,
): FlightModel? {
  // A null response gives a null model. type is looked up by each FlightType's value, and an
  // unmatched or null type gives FlightType.UNKNOWN. flightsTo and flightsFrom stay null when
  // absent.
  val flightModels: FlightModel? = if (response != null) FlightModel(
    flightsTo = response.flightsTo?.toMapFlightsCommon(),
    flightsFrom = response.flightsFrom?.toMapFlightsCommon(),
    alerts = response.alerts?.toMapAlertModelList(),
    flightsNotSelected = response.flightsNotSelected,
    title = response.title ?: "",
    detailsTitle = response.detailsTitle ?: "",
    type = FlightType.values().find { it.value == response.type } ?: FlightType.UNKNOWN,
  ) else null

  return flightModels
}

/**
 * summary stays null when the response has none, details become an empty list, and departure and
 * arrival are passed through unchanged.
 */
fun FlightsCommonResponse.toMapFlightsCommon(): FlightsCommonModel =
  FlightsCommonModel(
    header = header ?: "",
    airlineLogos = airlineLogos ?: listOf(),
    summary = (summary)?.let {
      // When the response has no baggage block, the fallback FlightsBaggageModel gets two empty
      // BaggageModel values and three positional trues, so its argument order must match the
      // constructor. baggageAnalytics is the main baggage weight, or 0 when any part of it is
      // missing.
      FlightsSummaryModel(
        travelTime = it.travelTime ?: "",
        travelTimeRange = it.travelTimeRange ?: "",
        arrivalAirport = it.arrivalAirport ?: "",
        departureTime = it.departureTime ?: "",
        departureTimeRange = it.departureTimeRange ?: "",
        departureDate = it.departureDate ?: "",
        departureDateRange = it.departureDateRange ?: "",
        departureAirport = it.departureAirport ?: "",
        departureCountryName = it.departureCountryName ?: "",
        departureCityName = it.departureCityName ?: "",
        arrivalDate = it.arrivalDate ?: "",
        arrivalDateRange = it.arrivalDateRange ?: "",
        arrivalTime = (it.arrivalTime) ?: "",
        arrivalTimeRange = it.arrivalTimeRange ?: "",
        arrivalCountryName = (it.arrivalCountryName) ?: "",
        arrivalCityName = it.arrivalCityName ?: "",
        arrivalDateIsAnotherDay = it.arrivalDateIsAnotherDay ?: false,
        flightsTransfers = it.flightsTransfers ?: "",
        transfersDescription = it.transfersDescription ?: "",
        baggage = it.baggage?.let {
          // setBaggageWeight gets the whole baggage response so it can weigh both items together.
          // Only the hand baggage row gets the combined "included" text; the main row gets "". As
          // written, isNotVisibleDescription is true when both weights are present or when either
          // availability maps to NOT_INCLUDED. For example, a main weight of 20 with hand
          // availability "included" and no hand weight gives false.
          FlightsBaggageModel(
            baggage = BaggageModel(
              weight = setBaggageWeight(
                it,
                it.baggage?.weight,
                "",
                it.baggage?.availability,
              ),
              colorText = setBaggageColor(it.baggage?.weight, it.baggage?.availability),
              availability = it.baggage?.availability?.toMapBaggageType() ?: BaggageType.UNKNOWN,
            ),
            handBaggage = BaggageModel(
              weight = setBaggageWeight(
                it,
                it.handBaggage?.weight,
                AppComponentRegistry.appComponent.context.getString(R.string.order_details_baggage_and_hand_baggage_included),
                it.handBaggage?.availability,
              ),
              colorText = setBaggageColor(
                it.handBaggage?.weight,
                it.handBaggage?.availability,
              ),
              availability = it.handBaggage?.availability?.toMapBaggageType() ?: BaggageType.UNKNOWN,
            ),
            isNotVisibleDescription = it.baggage?.weight != null && it.handBaggage?.weight != null ||
              it.baggage?.availability?.toMapBaggageType() == BaggageType.NOT_INCLUDED ||
              it.handBaggage?.availability?.toMapBaggageType() == BaggageType.NOT_INCLUDED ||
              it.baggage?.weight != null && it.handBaggage?.availability?.toMapBaggageType() == BaggageType.NOT_INCLUDED ||
              it.baggage?.availability?.toMapBaggageType() == BaggageType.NOT_INCLUDED && it.handBaggage?.weight != null,
            isNotVisibleToEachPerson = it.isBaggageWeightEmpty() && it.isBaggageUnknown(),
            isBaggageWeightEmpty = it.isBaggageWeightEmpty(),
          )
        } ?: FlightsBaggageModel(
          BaggageModel(),
          BaggageModel(),
          true,
          true,
          true,
        ),
        baggageAnalytics = it.baggage?.baggage?.weight ?: 0,
        tags = it.tags?.map { tags ->
          FlightTagsModel(
            style = tags.style?.toMapStyle() ?: StyleType.INFO,
            text = tags.text ?: "",
            key = tags.key ?: "",
          )
        } ?: listOf(),
        directFlights = it.directFlights,
      )
    },
    details = (details)?.map {
      // flightType and serviceClass fall back to empty text with REGULAR style. Transfer tag
      // styles match "normal" and "error" exactly, and anything else gives REGULAR. The transfer
      // tag list stays null when absent. airlineIata and airlineIatas are kept nullable for
      // getAirlineCodes.
      FlightsDetailsModel(
        travelTime = it.travelTime ?: "",
        travelTimeRange = it.travelTimeRange ?: "",
        code = it.code ?: "",
        flightType = it.flightType?.toMapFlightSummary() ?: FlightCommonType("", FlightStyle.REGULAR),
        serviceClass = it.serviceClass?.toMapFlightSummary() ?: FlightCommonType("", FlightStyle.REGULAR),
        airlineName = it.airlineName ?: "",
        departureDate = it.departureDate ?: "",
        departureDateRange = it.departureDateRange ?: "",
        departureTime = it.departureTime ?: "",
        departureTimeRange = it.departureTimeRange ?: "",
        departureAirportName = it.departureAirportName ?: "",
        departureCityName = it.departureCityName ?: "",
        departureCountryName = it.departureCountryName ?: "",
        departureAirportIata = it.departureAirportIata ?: "",
        arrivalDate = it.arrivalDate ?: "",
        arrivalDateRange = it.arrivalDateRange ?: "",
        arrivalTime = it.arrivalTime ?: "",
        arrivalTimeRange = it.arrivalTimeRange ?: "",
        arrivalAirportName = it.arrivalAirportName ?: "",
        arrivalCityName = it.arrivalCityName ?: "",
        arrivalCountryName = it.arrivalCountryName ?: "",
        arrivalAirportIata = it.arrivalAirportIata ?: "",
        arrivalDateIsAnotherDay = it.arrivalDateIsAnotherDay,
        transfer = it.transfer?.let { transfer ->
          TransferModel(
            type = transfer.type,
            tags = transfer.tags?.map { transferTags ->
              TransferTagsModel(
                text = transferTags.text ?: "",
                style = when (transferTags.style) {
                  "normal" -> TransferTagsStyle.NORMAL
                  "error" -> TransferTagsStyle.ERROR
                  else -> TransferTagsStyle.REGULAR
                },
              )
            },
            transferTime = transfer.transferTime ?: "",
            transferTimeRange = transfer.transferTimeRange ?: "",
            transferCityName = transfer.transferCityName ?: "",
          )
        },
        airlineIata = it.airlineIata,
        airlineIatas = it.airlineIatas,
      )
    } ?: listOf(),
    departure = departure,
    arrival = arrival,
    date = date ?: "",
  )

/**
 * Matching is case-sensitive; "unknown" and every unlisted string give UNKNOWN.
 */
fun String.toMapBaggageType(): BaggageType =
  when (this) {
    "included" -> BaggageType.INCLUDED
    "not_included" -> BaggageType.NOT_INCLUDED
    "unknown" -> BaggageType.UNKNOWN
    else -> BaggageType.UNKNOWN
  }

/**
 * A missing item or a missing availability gives null rather than UNKNOWN, so it makes this false.
 * It is true only when both availabilities are present strings that map to UNKNOWN.
 */
fun FlightsBaggageResponse.isBaggageUnknown(): Boolean =
  baggage?.availability?.toMapBaggageType() == BaggageType.UNKNOWN &&
    handBaggage?.availability?.toMapBaggageType() == BaggageType.UNKNOWN

/**
 * True when neither item has a weight, including when both items are absent. A weight of 0 counts
 * as present here, while setBaggageColor and setBaggageWeight treat 0 like no weight.
 */
fun FlightsBaggageResponse.isBaggageWeightEmpty(): Boolean =
  baggage?.weight == null && handBaggage?.weight == null

/**
 * A nonzero weight always gives TextPrimary. Otherwise the color comes from the availability's
 * BaggageType, and it is null when availability is null. For example, weight 0 with "not_included"
 * gives the NOT_INCLUDED color.
 */
fun setBaggageColor(weight: Int?, availability: String?): Int? =
  if (weight != null && weight != 0) {
    R.color.TextPrimary
  } else {
    availability?.toMapBaggageType()?.color
  }

/**
 * Builds one row's baggage text from this row's weight and availability, but first checks both
 * rows through response. The combined includedText is returned only when neither row has a weight
 * and both are INCLUDED. A nonzero weight gives the formatted weight text. Every other case gives
 * this row's availability text, or "" when availability is null.
 */
fun setBaggageWeight(
  response: FlightsBaggageResponse,
  weight: Int?,
  includedText: String,
  availability: String?,
): String {
  // Checks the weights of both rows, not just this row's weight, so a row without a weight still
  // reaches the weight branch below when the other row has one.
  if (response.isBaggageWeightEmpty()) {
    // Neither row is NOT_INCLUDED, and the two are not both UNKNOWN.
    if (response.baggage?.availability?.toMapBaggageType() != BaggageType.NOT_INCLUDED &&
      response.handBaggage?.availability?.toMapBaggageType() != BaggageType.NOT_INCLUDED &&
      !response.isBaggageUnknown()
    ) {
      // Both baggage and hand baggage are included without a known weight
      if (response.baggage?.availability?.toMapBaggageType() == BaggageType.INCLUDED &&
        response.handBaggage?.availability?.toMapBaggageType() == BaggageType.INCLUDED
      ) {
        // For the main row the caller passes "", so this case shows the combined text only on the
        // hand baggage row.
        return includedText
      }
      // This gives the same result as the fallback below; only the both-included case above
      // differs.
      return availability?.let {
        AppComponentRegistry.appComponent.context.getString(it.toMapBaggageType().text)
      } ?: ""
    }
    // Reached when a row is NOT_INCLUDED or both rows are UNKNOWN.
    return availability?.let {
      AppComponentRegistry.appComponent.context.getString(it.toMapBaggageType().text)
    } ?: ""
  }
  // Example: main weight 23 and hand weight null with "included". The main row gets the weight
  // string formatted with 23, and the hand row falls through to the INCLUDED text.
  if (weight != null && weight != 0) {
    return AppComponentRegistry.appComponent.context.getString(R.string.order_details_baggage_weight, weight)
  }
  // A weight of 0 is treated like a missing weight and falls back to the availability text.
  return availability?.let {
    AppComponentRegistry.appComponent.context.getString(it.toMapBaggageType().text)
  } ?: ""
}

/**
 * Both this extension and the top-level tagValue compile to a static method taking a
 * TourGroupItem, so the JVM name is changed to keep the two signatures from clashing.
 */
@JvmName("tagValueOf")
fun TourGroupItem.tagValue(): String = tagValue(this)

/**
 * isRecommended is checked first, so an item that is both recommended and best price gives
 * "recommended".
 */
fun tagValue(item: TourGroupItem): String =
  when {
    item.isRecommended -> "recommended"
    item.isBestPrice -> "cheapest"
    else -> ""
  }

/**
 * For each details entry, a non-empty airlineIatas list wins; otherwise the single airlineIata is
 * used if present. Example: entries with ["X1","X2"] and then null with "X3" give "X1,X2,X3". Null
 * flights or null details give "".
 */
fun getAirlineCodes(flights: FlightsCommonModel?): String =
  flights?.details?.flatMap { details ->
    details.airlineIatas?.takeIf { it.isNotEmpty() } ?: listOfNotNull(details.airlineIata)
  }?.joinToString(",") ?: ""

// Maps the departure hour of the first segment to a part of the day
fun getDeparturePeriod(flights: FlightsCommonModel?): String {
  // The summary time is used only when there is no first details entry. A details entry built by
  // toMapFlightsCommon with a missing time holds "", which stops the fallback and leads to ""
  // below.
  val departureTime = flights?.details?.firstOrNull()?.departureTime
    ?: flights?.summary?.departureTime
    ?: return ""
  // Only the text before the first colon is parsed. "07:45" gives 7, and "9.30" has no colon, so
  // the whole string fails to parse and the result is "".
  val hour = departureTime.substringBefore(":").toIntOrNull() ?: return ""
  // The ranges are half-open, so 12 is afternoon, 22 and 23 are night, and so are hours 0 to 5.
  return when (hour) {
    in 6 until 12 -> "morning"
    in 12 until 18 -> "afternoon"
    in 18 until 22 -> "evening"
    else -> "night"
  }
}

/**
 * Returns ten values joined by commas in a fixed order: nights, tag, airlines, direct, the two
 * baggage weights, the two departure periods, the not-specified flag and the first outbound flight
 * type text. Null values are written as "null".
 */
fun getFlightAnalyticsParameters(flight: FlightModel?, item: TourGroupItem?, tourNights: Int?): String {
  // toString on a null Int? gives "null", so a missing flight or summary yields "null" here, not
  // "0".
  val baggageTo = flight?.flightsTo?.summary?.baggageAnalytics.toString()
  val baggageFrom = flight?.flightsFrom?.summary?.baggageAnalytics.toString()
  val airlinesTo = getAirlineCodes(flight?.flightsTo)
  val airlinesFrom = getAirlineCodes(flight?.flightsFrom)
  // Example: "X1,X2" and "X3" give "[X1,X2;X3]". When both sides are empty the field is "", not
  // "[;]".
  val airlines = if (airlinesTo.isEmpty() && airlinesFrom.isEmpty()) "" else "[$airlinesTo;$airlinesFrom]"
  val directTo = flight?.flightsTo?.summary?.directFlights
  val directFrom = flight?.flightsFrom?.summary?.directFlights
  // Known only when both directions report it, and true only when both are direct.
  val isDirect = if (directTo != null && directFrom != null) directTo && directFrom else null
  // The item's night count wins over the tourNights argument, and "" is used when both are null.
  val nights: Any = item?.tourNights ?: tourNights ?: ""
  val tag = if (item != null) tagValue(item) else ""
  // When an item is given, its directFlights is used even if the flight data says otherwise.
  val direct: Any = if (item != null) item.directFlights else isDirect ?: ""
  val departurePeriodTo = getDeparturePeriod(flight?.flightsTo)
  val departurePeriodFrom = getDeparturePeriod(flight?.flightsFrom)
  // False when flight is null, since null never equals NOT_SPECIFIED.
  val isNotSpecified = flight?.type == FlightType.NOT_SPECIFIED
  val flightTypeText = flight?.flightsTo?.details?.firstOrNull()?.flightType?.text
  // The consumer reads these values by position, so this order must stay fixed.
  return listOf(
    nights,
    tag,
    airlines,
    direct,
    baggageTo,
    baggageFrom,
    departurePeriodTo,
    departurePeriodFrom,
    isNotSpecified,
    flightTypeText,
  ).joinToString(",")
}

/**
 * Shared by both photo mappings above, so every OrdersDetailsPhotoModel built in this file gets
 * the same value.
 */
private const val RATIO = 1.0f
