package app.update

import android.content.Context
import com.google.android.play.core.install.InstallStateUpdatedListener as UpdateService
import com.google.android.play.core.appupdate.AppUpdateInfo
import util.BundleUtils

/**
 * checkForUpdate gets a fresh manager each call, and the callback runs once, from the success or
 * the failure listener.
 */
class AppUpdateManager(private val context: Context): AppUpdateManager2 {

    private var updateListener: UpdateService? = null
    private var appUpdateManager: app.update.AppUpdateManager? = null

    override fun checkForUpdate(
        callback: (appUpdateManager: app.update.AppUpdateManager?, appUpdateInfo: AppUpdateInfo?) -> Unit
    ) {

        // The `!!` throws here if no manager could be created, before any listener is attached.
        val manager = BundleUtils.createAppUpdateManager(context)!!

        val appUpdateInfoTask = manager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { info ->
            callback(manager, info)
        }

        appUpdateInfoTask.addOnFailureListener {
            // Both arguments are null on failure, so a null manager means there is no update info.
            callback(null, null)
        }

    }

}
