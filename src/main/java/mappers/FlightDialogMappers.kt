package mappers

import com.ub.onlinetours.ui.flightdetails.model.FlightDialogModel
import com.ub.onlinetours.ui.flightdetails.model.FlightsCommonDialogModel
import com.ub.onlinetours.ui.flightdetails.model.FlightsSummaryDialogModel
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
