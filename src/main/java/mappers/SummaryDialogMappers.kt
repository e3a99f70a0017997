package mappers

import com.ub.onlinetours.di.services.api.models.response.TourSummaryFeatures
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel

/** A tour summary's features (icon, text, subtext) as the flight details sheet lists them; none give none. */
fun mapDetails(details: List<TourSummaryFeatures>?): List<TourSummaryFeaturesDialogModel>? =
    details?.map { TourSummaryFeaturesDialogModel(it.iconUrl, it.text, it.subtext, null) }
