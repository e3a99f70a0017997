package com.ub.onlinetours.ui.main

/**
 * The activity with the bottom tab bar (MainActivity), as its fragments see it: they skip their transition while it
 * switches tabs and hide or show its bar.
 */
interface BottomNavHost {
    val isTabSwitching: Boolean

    fun hideBottomNavBarIfNeed(need: Boolean)
}
