package com.ub.onlinetours.views.viewpager

import android.content.Context
import android.util.AttributeSet
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** Page dots under a pager or a gallery: attached to it, or driven by hand with initDots/setDotSelection. */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollingPagerIndicator(context, attrs) {

    fun initDots(count: Int) {
        setDotCount(count)
        setCurrentPosition(0)
    }

    fun setDotSelection(position: Int) = setCurrentPosition(position)
}
