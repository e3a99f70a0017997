package update

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The screen that runs the store's update flow.
 */
interface UpdateAppView {
    fun launchUpdateFlowImmediate(info: AppUpdateInfo)
}
