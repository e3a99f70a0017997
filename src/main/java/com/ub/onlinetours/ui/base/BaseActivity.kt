/*
 * Base screen for the app's activities. It draws content edge to edge, sends the toolbar Up button
 * through the back dispatcher, and slides screens in from the right on open and back out on
 * finish. It pauses and resumes the AppMetrica session with the activity. It also shows or hides a
 * single ProgressDialogFragment, which presenters reach through
 * ProgressBarListener.onShowProgressBar.
 */
package com.ub.onlinetours.ui.base

import com.ub.onlinetours.OnlineToursApp
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.R
import com.yandex.metrica.YandexMetrica
import common.ProgressBarListener
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity(), BaseView, ProgressBarListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content then draws behind the status and navigation bars, so each screen must handle
        // window insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up goes through the dispatcher, so any registered back callbacks run just as
                // they do for the system Back key.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onShowProgressBar(show: Boolean) {
        showProgressBar(show)
    }


    /**
     * At most one progress dialog is kept under FRAGMENT_PROGRESS_TAG. A new one is shown only
     * when none is added. It is skipped once state is saved, because show() commits a transaction
     * that would then throw. Hiding uses dismissAllowingStateLoss, so it still works after
     * onSaveInstanceState.
     */
    open fun showProgressBar(show: Boolean) {
        val fragmentManager = supportFragmentManager

        val dialogFragment = fragmentManager.findFragmentByTag(FRAGMENT_PROGRESS_TAG)
        if (show) {
            if (dialogFragment == null || !dialogFragment.isAdded) {
                val progressDialogFragment = ProgressDialogFragment()
                if (!fragmentManager.isStateSaved) {
                    progressDialogFragment.show(fragmentManager, FRAGMENT_PROGRESS_TAG)
                }
            }
        } else {
            if (dialogFragment is DialogFragment) {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The AppMetrica reporter session is paused here and resumed in onResume, so it follows
        // each foreground period.
        YandexMetrica.getReporter(this, OnlineToursApp.APPMETRICA_API_KEY).pauseSession()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)

        // On API 34 and above, this method applies no transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
    }

    override fun finish() {
        super.finish()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
    }

    override fun onResume() {
        super.onResume()
        YandexMetrica.getReporter(this, OnlineToursApp.APPMETRICA_API_KEY).resumeSession()
    }

    companion object {
        /**
         * The same tag is used both to show the dialog and to find it again.
         */
        private val FRAGMENT_PROGRESS_TAG = "ProgressDialog"
    }
}
