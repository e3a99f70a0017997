/*
 * Supplies values for the tours list fragment, chosen by classId. 0 builds the search subcomponent
 * on first use and returns a presenter from its factory. 1 creates the price graph adapter, and
 * any other value creates the tours list adapter wired to fragment callbacks.
 */
package com.ub.onlinetours.ui.tourslist

import com.google.android.gms.signin.zaa
import com.ub.onlinetours.ui.tourslist.adapters.PriceGraphAdapter
import com.ub.onlinetours.ui.tourslist.adapters.ToursListRvAdapter
import kotlin.text.MatcherMatchResult

class ToursListFragmentLambda2(
  private val fragment: ToursListFragment,
  private val classId: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (classId) {
    0 -> {
      // Lazily creates the search subcomponent and takes the presenter from its factory
      if (zaa.searchSubcomponent == null) {
        val appComponent = zaa.appComponent
          ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
        zaa.searchSubcomponent = MatcherMatchResult(appComponent.appComponentImpl)
      }
      // A null holder value throws here, and a non-factory value fails the cast.
      val provider = zaa.searchSubcomponent!!.groupValues_ as ToursListPresenter_Factory?
        ?: throw UninitializedPropertyAccessException("lateinit property provider has not been initialized")
      provider.get()
    }
    1 -> {
      PriceGraphAdapter(ToursListAdapterLambda(8, fragment))
    }
    else -> {
      ToursListRvAdapter(ToursListAdapterLambda(0, fragment), ToursListAdapterLambda(9, fragment),
        fragment.transportType, OnBackPressedCallbackAdapter(fragment.presenter), ToursListAdapterLambda(10, fragment))
    }
  }
}
