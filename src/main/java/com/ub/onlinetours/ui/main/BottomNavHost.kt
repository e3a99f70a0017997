package com.ub.onlinetours.ui.main

import app.account.BaseFragment

/**
 * The activity with the bottom tab bar (MainActivity), as its fragments see it: they skip their transition while it
 * switches tabs and hide or show its bar, switch tabs and open screens in it, show its favourites badge and tell its
 * presenter of a finished sign-in.
 */
interface BottomNavHost {
    val isTabSwitching: Boolean

    val presenter: MainPresenter

    var orderDeeplinkJson: String?

    /** The bottom-bar item shown now. */
    var selectedItemId: Int

    fun hideBottomNavBarIfNeed(need: Boolean)

    fun switchTab(menuItemId: Int, forceRecreate: Boolean = false)

    fun openFragmentWithBackStack(menuId: Int = selectedItemId, fragment: BaseFragment, tag: String, withState: Boolean = false)

    fun replaceFragment(menuId: Int, fragment: BaseFragment, tag: String)

    fun highlightBottomNav(menuId: Int)

    fun updateFavoriteCounter(count: Int)
}
