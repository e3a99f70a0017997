/*
 * Reacts to app bar scroll offsets in one of two ways picked by id. For id 0 the fragment must be
 * a ToursGroupFragment, whose filter row is restyled when the bar collapses. Otherwise it must be
 * a TalnoTroFragment, whose expanded content fades out.
 */
package com.ub.onlinetours.ui.toursgroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.base.BaseFragment
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import kotlin.math.abs

internal class ToursGroupFragmentLambda5(private val fragment: BaseFragment, private val `id`: Int) : AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    when (id) {
      0 -> {
        // Offsets are zero or negative, so the bar counts as collapsed once their magnitude
        // reaches the full scroll range.
        val isFullyCollapsed: Boolean = abs(verticalOffset) >= appBarLayout.totalScrollRange
        val toursGroupFragment = fragment as ToursGroupFragment
        toursGroupFragment.binding.fastFilterRecycler.setBackgroundColor(ContextCompat.getColor(toursGroupFragment.requireContext(), if (isFullyCollapsed) R.color.BackgroundWhite else R.color.BackgroundDefault))
        toursGroupFragment.binding.divider14.isVisible = isFullyCollapsed
      }
      else -> {
        // The content fades 1.5 times faster than the scroll. With a range of 200 and an offset of
        // -100, alpha is 1 - 0.5 * 1.5 = 0.25. Past two thirds of the range the value goes
        // negative and is clamped to 0.
        val offset: Float = 1f - appBarLayout.totalScrollRange.toFloat().let { abs(verticalOffset) / it } * 1.5f
        (fragment as TalnoTroFragment).binding.expandedContent.alpha = offset.coerceIn(0f, 1f)
      }
    }
  }
}
