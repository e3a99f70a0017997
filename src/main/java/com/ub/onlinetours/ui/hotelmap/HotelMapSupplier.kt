/*
 * Supplies lazily built values for the hotel map fragment, with classId choosing the value. Ids 0
 * to 3 give color ints, ids 4 and 5 give favorite drawables, and any other id builds a
 * HotelMapPresenter from the fragment arguments.
 */
package com.ub.onlinetours.ui.hotelmap

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

internal class HotelMapSupplier(
    private val fragment: HotelMapFragment,
    private val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // For the presenter, a missing search or flow id becomes an empty string and a missing
        // entry point becomes "from_search". requireArguments throws when there are no arguments.
        // currentPage falls back to 1 only when the arguments are null, since Bundle.getInt
        // returns 0 for a missing key.
        return when (classId) {
            // requireContext throws if the fragment is not attached, so these values must be asked
            // for only while it is attached.
            0 -> ContextCompat.getColor(fragment.requireContext(), R.color.SurfaceBrand)
            1 -> ContextCompat.getColor(fragment.requireContext(), R.color.neutral_700)
            2 -> ContextCompat.getColor(fragment.requireContext(), R.color.neutral_500)
            3 -> ContextCompat.getColor(fragment.requireContext(), R.color.TextWhite)
            4 -> ResourcesCompat.getDrawable(
                fragment.resources, R.drawable.ic_favorite_on_white,
                fragment.requireContext().theme
            )

            5 -> ResourcesCompat.getDrawable(
                fragment.resources,
                R.drawable.ic_favorite_on,
                fragment.requireContext().theme
            )

            else -> HotelMapPresenter(
                searchId = fragment.arguments?.getString("search_id") ?: "",
                flowId = fragment.requireArguments().getString("EXTRA_FLOW_ID") ?: "",
                collectionIds = fragment.arguments?.getString("collection_ids"),
                hotelAppEntryPointType = fragment.arguments?.getString("EXTRA_HOTEL_ENTRY_POINT_TYPE")
                    ?: "from_search",
                currentPage = fragment.arguments?.getInt("CURRENT_PAGE") ?: 1,
            )
        }
    }
}
