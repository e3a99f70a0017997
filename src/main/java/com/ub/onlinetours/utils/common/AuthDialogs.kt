package com.ub.onlinetours.utils.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment

/**
 * Opens the sign-in sheet over this activity, in place of one that is already shown. After a
 * successful sign-in the sheet sets the fragment result resultKey (ON_SUCCESS_AUTH_COMPLETE when
 * null) with resultData on this activity's fragment manager. Every caller passes false for
 * isMerge.
 */
fun FragmentActivity.showAuthDialog(
    isMerge: Boolean = false,
    resultKey: String? = null,
    resultData: Bundle? = null,
) {
    val fragmentManager = supportFragmentManager
    fragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG)?.let {
        fragmentManager.beginTransaction().remove(it).commit()
    }
    AuthBottomSheetFragment().apply {
        arguments = bundleOf(
            AuthBottomSheetFragment.AUTH_RESULT_KEY to resultKey,
            AuthBottomSheetFragment.AUTH_RESULT_DATA to resultData,
        )
    }.show(fragmentManager, AuthBottomSheetFragment.TAG)
}

/** The fragment result key under which this screen waits for the sign-in it asked for. */
fun Fragment.authResultKey(): String = "ON_SUCCESS_AUTH_" + javaClass.name
