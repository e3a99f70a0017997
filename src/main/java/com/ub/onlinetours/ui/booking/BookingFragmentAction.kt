/*
 * Builds one of three values for a BookingFragment, chosen by the integer id given at
 * construction. Id 0 builds a tourist-details list adapter wired to the fragment, its presenter
 * and several listeners. Id 1 pops the back stack to the hotel overview entry. Any other id builds
 * a BookingPresenter from the fragment's arguments. Callers invoke an instance as a no-argument
 * function and must cast the untyped result to what that id produces.
 */
package com.ub.onlinetours.ui.booking

import com.ub.onlinetours.ui.booking.adapters.TouristsDetailsRvAdapter
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.onlinetours.ui.orders.OrdersArchiveListener
import com.ub.utils.LogUtils
import kotlinx.serialization.json.internal.JsonElementMarkerOrigin as `JsonElementMarker$origin$1`

class BookingFragmentAction(
    private val fragment: BookingFragment,
    private val classId: Int
) : Function0<Any?> {

    /**
     * Every id other than 0 or 1 takes the presenter branch, so a negative or unknown id still
     * builds a BookingPresenter.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> with(BookingFragment) {
            TouristsDetailsRvAdapter(
                fragment,
                fragment,
                fragment.presenter,
                OrdersArchiveListener(
                    1, fragment
                ),
                OrdersArchiveListener(
                    2, fragment
                ),
                ImageClickListener(0, fragment),
                `JsonElementMarker$origin$1`(
                    1, fragment
                )
            )
        }

        1 -> with(BookingFragment) {
            try {
                // A detached fragment has no activity, so nothing is popped. With flags 0, entries
                // above the named one are popped and the named entry stays on top.
                fragment.activity?.let { activity ->
                    activity.supportFragmentManager?.let { fragmentManager ->
                        fragmentManager.popBackStack(
                            "HotelOverviewFragment",
                            0
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so invoking this branch does not throw.
                LogUtils.e("error", e.message, e)
            }
            // Unit is returned explicitly so this branch also yields a value.
            Unit
        }

        else -> with(BookingFragment) {
            // This is null when the fragment has no arguments, and 0 when arguments exist but lack
            // the key.
            val hotelId = fragment.arguments?.getInt("KEY_EXTRA_HOTEL_ID")
            val hotelName = fragment.arguments?.getString(
                "KEY_EXTRA_HOTEL_NAME"
            )
            // With no arguments the price is -1, but a bundle without this key gives 0, since
            // getInt defaults to 0.
            val tourPricePerMonth = fragment.arguments?.getInt(
                "KEY_EXTRA_TOUR_PRICE"
            ) ?: -1
            // The default value covers a missing key, and the elvis covers null arguments.
            val hotelEntryPointType = fragment.arguments?.getString(
                "HOTEL_ENTRY_POINT_TYPE",
                "from_search"
            ) ?: "from_search"
            val searchKey = fragment.arguments?.getString(
                "KEY_EXTRA_SEARCH_KEY"
            ) ?: ""
            val startFrom = fragment.arguments?.getString(
                "KEY_EXTRA_START_FROM"
            ) ?: ""
            BookingPresenter(
                hotelId,
                hotelName,
                tourPricePerMonth,
                hotelEntryPointType,
                searchKey,
                startFrom
            )
        }
    }
}
