/*
 * Shared base for Moxy-backed fragments. On every resume it sets the status bar icon contrast and
 * asks a bottom-navigation host to show or hide its panel, driven by two flags that subclasses
 * override. It also shows or hides one tagged progress dialog and applies slide animations
 * whenever an activity is started.
 */
package com.ub.onlinetours.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.BottomNavHost
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    private val baseActivity: BaseActivity? by lazy { activity as? BaseActivity }

    open val showBottomNavPanel = true
    open val statusBarColor = true

    override fun onResume() {
        setupStatusBarColorInFragment()

        (activity as? BottomNavHost)?.hideBottomNavBarIfNeed(!showBottomNavPanel)

        super.onResume()
    }

    fun setupStatusBarColorInFragment(){
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).apply {
            // true asks for dark status bar icons, meant for a light bar.
            isAppearanceLightStatusBars = statusBarColor
        }
    }

    fun showProgressBar(show: Boolean) {
        val manager = parentFragmentManager
        // The tag lookup keeps at most one dialog: a repeated show does nothing, and so does a
        // hide when no dialog exists.
        val progress: Fragment? = manager.findFragmentByTag("ProgressDialog")
        if (show) {
            if (progress == null) {
                ProgressDialogFragment().show(manager, "ProgressDialog")
            }
        } else {
            if (progress != null) {
                (progress as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onHideProgressDialog() {
    }

    /**
     * The host context must be a BaseActivity, or the cast throws. API 34 and later uses the newer
     * transition call.
     */
    final override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (context as BaseActivity).overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } else {
            (context as BaseActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

}
