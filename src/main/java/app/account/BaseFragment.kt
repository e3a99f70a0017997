/*
 * Base for the app's MVP fragments. On every resume it sets the status bar icon appearance and
 * tells a BottomNavHost whether to hide its panel. Animations are suppressed while that host
 * switches tabs, and startActivity slides screens with the API-specific call.
 */
package app.account

import android.content.Intent
import android.os.Build
import android.view.animation.Animation
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.BottomNavHost
import moxy.MvpAppCompatFragment
import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

abstract class BaseFragment : MvpAppCompatFragment(), BaseProgressView {

    /**
     * Override with false to hide the host's bottom navigation panel while this fragment is
     * resumed.
     */
    open var showBottomNavPanel = true
    /**
     * true requests a light status bar appearance, which means dark icons.
     */
    open val statusBarColor = true

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val activity = activity as? BottomNavHost
        // A zero-length NoTransitionAnimation makes tab switches swap fragments instantly.
        if (activity?.isTabSwitching == true) {
            return NoTransitionAnimation().apply {
                duration = 0
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onHideProgressDialog() = Unit

    override fun onShowProgressDialog() = Unit

    override fun onResume() {
        setupStatusBarColorInFragment()
        hideBottomNavBarIfNeed()
        super.onResume()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // On API 34 and above the open transition is set with overrideActivityTransition, and
        // below that with overridePendingTransition. The host must be a BaseActivity, or the cast
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (context as BaseActivity).overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
        } else {
            (context as BaseActivity).overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
        }
    }

    override fun updateFavoritesCounter(count: Int) = Unit

    fun setupStatusBarColorInFragment() {
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = statusBarColor
    }

    /**
     * The flag is inverted here: the host hides its bar when showBottomNavPanel is false.
     */
    fun hideBottomNavBarIfNeed() {
        (activity as? BottomNavHost)?.hideBottomNavBarIfNeed(!showBottomNavPanel)
    }

    fun showProgressBar(showProgress: Boolean) {
        // For a fragment added directly to an activity, this is the activity's manager, so the tag
        // is shared with BaseActivity.showProgressBar.
        val fragmentWithTag = parentFragmentManager
            .findFragmentByTag("ProgressDialog")
        if (showProgress) {
            if (fragmentWithTag == null) {
                val progressDialogFragment = ProgressDialogFragment()
                progressDialogFragment.show(parentFragmentManager, "ProgressDialog")
            }
        } else if (fragmentWithTag != null) {
            (fragmentWithTag as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
