package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The update check that UpdateAppActivity runs: the callback gets the store's update manager and the update info,
 * or two nulls when the check fails.
 */
interface AppUpdateManager2 {
    fun checkForUpdate(
        callback: (appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager?, appUpdateInfo: AppUpdateInfo?) -> Unit
    )
}
