package notifications

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a title and a description on a snackbar over the activity's content, above anchorView when
 * given, with the accent colour for the action text. An action text with its callback adds a button.
 */
fun showNotification(
    activity: Activity,
    anchorView: View?,
    title: String,
    description: String?,
    actionText: String?,
    @ColorRes color: Int,
    onAction: (() -> Unit)? = null,
): Snackbar {
    val text = if (description.isNullOrEmpty()) title else "$title\n$description"
    val snackbar = Snackbar.make(activity.requireViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG)
    anchorView?.let { snackbar.setAnchorView(it) }
    if (actionText != null && onAction != null) {
        snackbar.setAction(actionText) { onAction() }
        snackbar.setActionTextColor(ContextCompat.getColor(activity, color))
    }
    return snackbar.showKept()
}

/**
 * The favourites snackbar: title and description over root with a button that runs onClickButton.
 * startText and endText, when given, frame the description.
 */
fun showSnackbar(
    activity: Activity,
    root: View,
    description: String?,
    buttonText: String?,
    title: String?,
    startText: String?,
    endText: String?,
    @ColorRes color: Int,
    onClickButton: () -> Unit,
): Snackbar {
    val body = listOfNotNull(startText, description, endText).joinToString(" ")
    val text = listOfNotNull(title, body.ifEmpty { null }).joinToString("\n")
    val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
    if (buttonText != null) {
        snackbar.setAction(buttonText) { onClickButton() }
        snackbar.setActionTextColor(ContextCompat.getColor(activity, color))
    }
    return snackbar.showKept()
}

/**
 * The snackbar that waits for the one on screen to leave. SnackbarManager holds a waiting snackbar only weakly,
 * so a garbage collection before its turn would drop it unseen; it is kept here until it shows or is dismissed
 * (one at a time, as the manager keeps one).
 */
private var waiting: Snackbar? = null

private fun Snackbar.showKept(): Snackbar {
    waiting = this
    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(bar: Snackbar) = forget(bar)
        override fun onDismissed(bar: Snackbar, event: Int) = forget(bar)
        private fun forget(bar: Snackbar) { if (waiting === bar) waiting = null }
    })
    show()
    return this
}
