package notifications

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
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
    snackbar.show()
    return snackbar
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
    snackbar.show()
    return snackbar
}
