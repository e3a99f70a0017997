package common

/** A screen that shows or hides its progress indicator when asked. */
interface ProgressBarListener {
    fun onShowProgressBar(show: Boolean)
}
