package app.update

import android.content.Context
import app.prefs.PreferenceService
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import update.UpdateAppManager
import update.UpdateAppView

/**
 * checkForUpdate gets a fresh manager each call, and the callback runs once, from the success or
 * the failure listener.
 */
class AppUpdateManager(val context: Context): AppUpdateManager2, UpdateAppManager {

    private var updateListener: InstallStateUpdatedListener? = null
    var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager? = null

    /** The update screen, while it is shown. */
    var handler: UpdateAppView? = null

    override fun checkForUpdate(
        callback: (appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager?, appUpdateInfo: AppUpdateInfo?) -> Unit
    ) {

        val manager = AppUpdateManagerFactory.create(context)

        val appUpdateInfoTask = manager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { info ->
            callback(manager, info)
        }

        appUpdateInfoTask.addOnFailureListener {
            // Both arguments are null on failure, so a null manager means there is no update info.
            callback(null, null)
        }

    }

    /**
     * The update screen's check result: it stores whether an update is offered (the profile's update link reads
     * UPDATE_AVAILABLE), and an update that the store offers for an immediate install starts that flow.
     */
    fun onUpdateInfo(manager: com.google.android.play.core.appupdate.AppUpdateManager?, info: AppUpdateInfo?) {
        appUpdateManager = manager
        if (info == null || manager == null) return
        PreferenceService(context).prefs.edit().putBoolean("UPDATE_AVAILABLE", isOffered(info)).apply()
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            handler?.launchUpdateFlowImmediate(info)
        }
    }

    /**
     * True when the store offers a newer version or an update it started is in progress; a failed check counts as
     * no update.
     */
    override fun checkForUpdate(callback: (isUpdateAvailable: Boolean) -> Unit) {
        checkForUpdate { _, info: AppUpdateInfo? ->
            callback(info != null && isOffered(info))
        }
    }

    private fun isOffered(info: AppUpdateInfo) = info.updateAvailability().let {
        it == UpdateAvailability.UPDATE_AVAILABLE || it == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
    }

}
