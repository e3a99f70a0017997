/*
 * Runnable that jumps the tour list to its first item for id 0, or otherwise expands the app bar
 * with animation.
 */
package com.ub.onlinetours.ui.toursgroup

internal class ToursGroupFragmentLambda10(private val fragment: ToursGroupFragment, private val `id`: Int) : Runnable {
  override fun run() {
    when (id) {
      0 -> fragment.binding.rvGroupTours.scrollToPosition(0)
      else -> fragment.binding.appBar.setExpanded(true, true)
    }
  }
}
