package com.ub.onlinetours.ui.toursgroup.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Shows the short hotel overview sheet above this screen. A null hotel id is shown as hotel 0, a
 * null entry point as "from_search", the defaults the sheet reads for missing arguments.
 */
fun Fragment.showHotelOverviewBottomSheet(hotelId: Int?, entryPointType: String?) {
    HotelOverviewBottomSheetDialog().apply {
        arguments = bundleOf(
            "HOTEL_ID" to (hotelId ?: 0),
            "EXTRA_HOTEL_ENTRY_POINT_TYPE" to (entryPointType ?: "from_search"),
        )
    }.show(childFragmentManager, HotelOverviewBottomSheetDialog.TAG)
}
