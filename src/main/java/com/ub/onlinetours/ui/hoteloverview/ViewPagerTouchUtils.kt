/*
 * Hooks PagerTouchInterceptListener onto ViewPager2's internal RecyclerView, which is its first
 * child, using fresh start-point holders and the device's scaled touch slop. This replaces any
 * earlier touch listener and turns off overscroll effects.
 */
@file:JvmName("ViewPagerTouchUtils")

package com.ub.onlinetours.ui.hoteloverview

import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

fun ViewPager2.attachTouchInterceptor() {
    val recyclerView = getChildAt(0) as RecyclerView
    val startX = Ref.FloatRef()
    val startY = Ref.FloatRef()
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    recyclerView.setOnTouchListener(PagerTouchInterceptListener(startX, startY, touchSlop))
    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
}
