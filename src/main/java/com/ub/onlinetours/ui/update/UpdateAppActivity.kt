/*
 * Activity that runs an in-app update. onCreate injects the update manager, creates the Play Core
 * manager and asks the injected manager to check for an update with this activity as its handler.
 * The update flow's result either completes the update or shows a failure toast, and then the
 * activity finishes. The concrete manager class is reached by casting the injected
 * AppUpdateManager2, so any other implementation makes these casts throw. onStop and onDestroy
 * detach the activity from that manager, and the progress and restart dialogs are found and shown
 * by fragment tag.
 */
package com.ub.onlinetours.ui.update

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.play.core.appupdate.AppUpdateInfo
import app.update.AppUpdateManager as AppUpdateManager2Impl
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.di.component.AppComponentRegistry
import com.google.android.play.core.install.model.AppUpdateType
import com.ub.onlinetours.R
import com.ub.utils.LogUtils

import app.account.BaseActivity
import common.ProgressUpdateDialogFragment

import dagger.internal.Preconditions

import app.di.ManagersModule

import javax.inject.Inject

import update.RestartDialogFragment
import update.UpdateAppView

import app.update.AppUpdateManager2

class UpdateAppActivity : BaseActivity(), UpdateAppView {

    @Inject
    lateinit var updateAppManager: AppUpdateManager2

    /**
     * Play Core manager that starts the flow; it is created in onCreate, so launchUpdateFlow must
     * not run before onCreate.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // A fresh manager from the factory completes the downloaded update; the
                    // appUpdateManager field is not used here.
                    AppUpdateManagerFactory.create(this).completeUpdate()
                }
                // Ошибка обновления
                1 -> {
                    Toast.makeText(baseContext, R.string.update_failed, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Runs for every result code, including cancellation, so the activity closes once the
            // flow returns.
            finish()
        }

    private fun launchUpdateFlow(
        appUpdateInfo: AppUpdateInfo?,
        @AppUpdateType appUpdateType: Int
    ) {
        if (isFinishing || isDestroyed) return // Не запускаем если активити завершается

        val updateOptions =
            AppUpdateOptions.newBuilder(appUpdateType)
                .setAllowAssetPackDeletion(false)
                .build()
        // With null info or an update type that is not allowed, nothing starts and the activity
        // stays open.
        if (appUpdateInfo != null && appUpdateInfo.isUpdateTypeAllowed(updateOptions)) {
            // The store starts the flow at most once for one info object.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, updateOptions)
        }
    }


    /**
     * The handler is set before the check starts, so it is already in place when
     * manager::onUpdateInfo is invoked.
     */
    private fun updateApp() {
        (updateAppManager as AppUpdateManager2Impl).handler = this
        val manager = updateAppManager as AppUpdateManager2Impl
        manager.checkForUpdate(manager::onUpdateInfo)
    }


    fun launchUpdateFlowFlexible(info: AppUpdateInfo) {
        launchUpdateFlow(info, AppUpdateType.FLEXIBLE)
    }

    override fun launchUpdateFlowImmediate(info: AppUpdateInfo) {
        launchUpdateFlow(info, AppUpdateType.IMMEDIATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws a NullPointerException if the registry has no component yet.
        val component = AppComponentRegistry.appComponent!!
        // Injection must come before updateApp, because updateAppManager is lateinit and reading
        // it earlier would throw.
        UpdateAppActivity_MembersInjector.injectUpdateAppManager(
            this,
            Preconditions.checkNotNullFromProvides(ManagersModule.provideAppUpdateManager(component.context))
        )

        appUpdateManager = AppUpdateManagerFactory.create(this)

        updateApp()
    }

    override fun onDestroy() {
        val manager = updateAppManager as AppUpdateManager2Impl
        manager.handler = null
        manager.appUpdateManager = null
        super.onDestroy()
    }

    /**
     * Clears the same fields as onDestroy as soon as the activity stops; handler is set again only
     * in onCreate.
     */
    override fun onStop() {
        val manager = updateAppManager as AppUpdateManager2Impl
        manager.handler = null
        manager.appUpdateManager = null
        super.onStop()
    }

    fun showProgressUpdate(show: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // The tag lookup keeps repeated calls from showing a second progress dialog.
        val progressDialogFragment = supportFragmentManager.findFragmentByTag(
            "ProgressUpdateDialogFragment"
        )
        if (show) {
            if (progressDialogFragment == null) {
                transaction.addToBackStack(null)
                ProgressUpdateDialogFragment().show(supportFragmentManager, "ProgressUpdateDialogFragment")
            }
        } else {
            // dismissAllowingStateLoss still works after the activity has saved its state.
            if (progressDialogFragment != null) {
                (progressDialogFragment as? ProgressUpdateDialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    fun showRestartDialog() {
        if (isFinishing || isDestroyed) return // Проверяем перед показом диалога

        // show commits a fragment transaction, which throws IllegalStateException once state is
        // saved; the user then sees the failure toast instead.
        try {
            RestartDialogFragment().show(supportFragmentManager, RESTART_DIALOG)
        } catch (e: IllegalStateException) {
            Toast.makeText(baseContext, R.string.update_failed, Toast.LENGTH_SHORT)
                .show()
            LogUtils.e("error", "Error showing dialog after update", e)
        }
    }

    companion object {
        private const val RESTART_DIALOG = "RESTART_DIALOG"
    }

}
