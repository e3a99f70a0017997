/*
 * Runs one of several fragment-bound actions picked by a numeric id. It can build the presenter
 * from the fragment arguments, refresh the tour list adapter from the model, pop back to the tours
 * list, create either adapter wired to fragment callbacks, or swap the shimmer for the filter row.
 */
package com.ub.onlinetours.ui.toursgroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.ub.onlinetours.ui.toursgroup.adapters.GroupToursFiltersAdapter
import com.ub.onlinetours.ui.toursgroup.adapters.ToursGroupRvAdapter
import com.ub.utils.LogUtils

internal class ToursGroupFragmentLambda0(private val fragment: ToursGroupFragment, private val `id`: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (id) {
      // A missing argument, or a missing bundle, falls back to an empty string or false instead of
      // failing.
      0 -> ToursGroupPresenter(fragment.arguments?.getString("EXTRA_OFFER_ID") ?: "", fragment.hotelId, fragment.hotelName, fragment.hotelEntryPointType, fragment.arguments?.getString("EXTRA_SEARCH_KEY") ?: "", fragment.arguments?.getString("EXTRA_START_DATE") ?: "", fragment.arguments?.getBoolean("EXTRA_DIRECT_FLIGHT") ?: false)
      1 -> {
        val adapter: ToursGroupRvAdapter = fragment.toursGroupAdapter
        // This throws if the model is still null, so this branch must run only after the model is
        // set.
        val tourGroupItems = fragment.model!!.tourGroupItems
        adapter.toursGroupModel.clear()
        adapter.toursGroupModel.addAll(tourGroupItems)
        val attachedRv = adapter.attachedRv
        if (attachedRv != null && attachedRv.isComputingLayout) {
          // Defer the refresh until the RecyclerView has finished its layout pass.
          attachedRv.post { adapter.notifyDataSetChanged() }
        } else {
          adapter.notifyDataSetChanged()
        }
        Unit
      }
      2 -> {
        try {
          val fManager: FragmentManager? = fragment.activity?.supportFragmentManager
          if (fManager == null) {
            return Unit
          }
          // With flags 0, entries are popped until the one named ToursListFragment is on top; any
          // exception is only logged.
          fManager.popBackStack("ToursListFragment", 0)
        } catch (e: Exception) {
          LogUtils.e("error", e.message, e)
        }
        Unit
      }
      3 -> ToursGroupRvAdapter({ fragment.findTours() }, { fragment.openTourOffers(it) }, { fragment.openTourDetails(it) })
      4 -> GroupToursFiltersAdapter({ fragment.onFastFilterClicked(it) }, { fragment.onFastFilterRemoved(it) }, { fragment.onResetClicked() })
      else -> {
        // Any id outside 0 to 4 ends up here and ends the loading placeholder.
        fragment.binding.shimmerLayout.isVisible = false
        fragment.binding.fastFilterRecycler.isVisible = true
        Unit
      }
    }
  }
}
