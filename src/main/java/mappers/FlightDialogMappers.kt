package mappers

import com.ub.onlinetours.di.services.api.models.response.TourSummaryModel
import com.ub.onlinetours.ui.flightdetails.model.FlightDialogModel
import com.ub.onlinetours.ui.flightdetails.model.FlightsCommonDialogModel
import com.ub.onlinetours.ui.flightdetails.model.FlightsSummaryDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel

/**
 * A tour's flights as the flight details sheet shows them: each direction's heading, airline logos,
 * legs and baggage. [useDetailsTitle] puts the flights' details title (an order's) at the head of the
 * sheet instead of their short title. No flights give no model.
 */
fun toFlightDialogModel(flight: FlightModel?, useDetailsTitle: Boolean): FlightDialogModel? =
    flight?.let {
        FlightDialogModel(
            flightsTo = it.flightsTo?.toDialogModel(),
            flightsFrom = it.flightsFrom?.toDialogModel(),
            flightsNotSelected = it.flightsNotSelected,
            title = if (useDetailsTitle) it.detailsTitle else it.title,
        )
    }

private fun FlightsCommonModel.toDialogModel(): FlightsCommonDialogModel = FlightsCommonDialogModel(
    header = header,
    airlineLogos = airlineLogos.toMutableList(),
    summary = summary?.let { FlightsSummaryDialogModel(it.baggage) },
    details = details.toMutableList(),
)

/** [toFlightDialogModel] as the tourists' form and the order list call it. */
fun FlightModel?.toMapFlightDialogModel(useDetailsTitle: Boolean): FlightDialogModel? =
    toFlightDialogModel(this, useDetailsTitle)

/**
 * A tour's summary as the details sheet shows it: title, hotel and its features one for one. No
 * summary gives empty title and photo and no hotel data.
 */
fun TourSummaryModel?.toMapTourSummaryDialogModel(): TourSummaryDialogModel = TourSummaryDialogModel(
    summaryTitle = this?.title.orEmpty(),
    hotelPhoto = this?.hotelPhoto.orEmpty(),
    hotelName = this?.hotelName,
    hotelStars = this?.hotelStars,
    hotelRegions = this?.hotelRegions,
    details = this?.details?.map { TourSummaryFeaturesDialogModel(it.iconUrl, it.text, it.subtext, it.hint) },
    visa = this?.visa,
)
