/*
 * Base for the app's MVP activities. It lays content out edge to edge and slides screens in on
 * startActivity and out on finish below Android 14. It resumes and pauses an AppMetrica session
 * with the lifecycle. Presenter progress callbacks show or dismiss a single tagged progress
 * dialog.
 */
package app.account

import com.ub.onlinetours.OnlineToursApp
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.R
import com.yandex.metrica.YandexMetrica
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity(), BaseProgressView {

    override fun finish() {
        super.finish()
        // The closing slide is set only below API 34; on newer versions this method leaves the
        // default transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With decor fitting off, content is drawn under the system bars, so each screen must
        // apply window insets itself.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onHideProgressDialog() = showProgressBar(false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow from setupActionBar arrives as android.R.id.home. Routing it through the
        // back dispatcher lets registered back callbacks handle it like a system back press.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The session is resumed here and paused in onPause, so it stays open only while an
        // activity is in the foreground.
        YandexMetrica.getReporter(
            this,
            OnlineToursApp.APPMETRICA_API_KEY
        ).resumeSession()
    }

    override fun onShowProgressDialog() = showProgressBar(true)

    override fun onPause() {
        super.onPause()

        YandexMetrica.getReporter(
            this,
            OnlineToursApp.APPMETRICA_API_KEY
        ).pauseSession()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
        }
    }

    override fun updateFavoritesCounter(count: Int) = Unit

    fun setupActionBar(
        toolbar: Toolbar,
        compact: Boolean = false
    ) {
        setSupportActionBar(toolbar)

        val toolbarView = if (compact) {
            R.layout.support_simple_actionbar
        } else {
            R.layout.support_fancy_actionbar
        }

        supportActionBar?.let {
            // This view is inflated with no parent, so its root layout params are ignored; the
            // centered MATCH_PARENT params below size it instead.
            val view = layoutInflater.inflate(toolbarView, null)
            it.setCustomView(
                view,
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                ).also { params ->
                    params.gravity = Gravity.CENTER
                }
            )
        }
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_arrow_back,
                null
            )
        )
    }

    /**
     * Show and hide both look the dialog up by the same tag. Dismissing allows state loss, so
     * hiding still works after onSaveInstanceState.
     */
    fun showProgressBar(showProgress: Boolean) {
        val fm = supportFragmentManager
        val dialogFragmentTag = "ProgressDialog"

        if (showProgress) {
            val f = fm.findFragmentByTag(dialogFragmentTag)
            // A dialog is shown only if none with the tag is added, so repeated calls do not
            // stack. Showing is skipped once state is saved, because the commit would throw.
            if (f == null || !f.isAdded) {
                val progressDialogFragment = ProgressDialogFragment()
                if (!fm.isStateSaved) {
                    progressDialogFragment
                        .show(fm, dialogFragmentTag)
                }
            }
        } else (fm.findFragmentByTag(dialogFragmentTag) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    fun startSplashScreen() {
        // The launcher activity is SplashActivity.
        val splashIntent = packageManager.getLaunchIntentForPackage(packageName)!!.apply {
            // These flags clear the whole current task and start the launch activity as its only
            // entry. The !! throws if the package has no launch intent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(splashIntent)
    }
}
