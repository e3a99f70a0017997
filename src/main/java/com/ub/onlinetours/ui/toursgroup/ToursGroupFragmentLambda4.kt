/*
 * Click listener picked by id: 0 pops the parent back stack, 1 opens the hotel overview bottom
 * sheet for the fragment's hotel, and any other id smoothly scrolls the tour list to the top.
 */
package com.ub.onlinetours.ui.toursgroup

import com.ub.onlinetours.ui.toursgroup.dialogs.showHotelOverviewBottomSheet
import android.view.View

internal class ToursGroupFragmentLambda4(private val fragment: ToursGroupFragment, private val `id`: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (id) {
      0 -> fragment.parentFragmentManager.popBackStack()
      1 -> fragment.showHotelOverviewBottomSheet(fragment.hotelId, fragment.hotelEntryPointType)
      else -> fragment.binding.rvGroupTours.smoothScrollToPosition(0)
    }
  }
}
