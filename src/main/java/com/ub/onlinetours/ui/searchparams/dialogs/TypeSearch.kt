package com.ub.onlinetours.ui.searchparams.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of search the parameter sheets edit: a tour with flight or a hotel only, each either from
 * the home form or with the destination already fixed by the screen that opens the sheet.
 * The order follows TypeSearchSwitchMapping.
 */
@Parcelize
enum class TypeSearch : Parcelable {
    HOTEL_WITH_DESTINATION,
    TOUR_WITH_DESTINATION,
    HOTEL,
    TOUR;
}
