package update

/**
 * Tells MainActivity whether the store offers a newer version of the app (it then opens UpdateAppActivity).
 */
interface UpdateAppManager {
    fun checkForUpdate(callback: (isUpdateAvailable: Boolean) -> Unit)
}
