package snackbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import com.google.android.material.snackbar.Snackbar
import notifications.showNotification
import notifications.showSnackbar

/** The map screen's snackbars, under the name it calls them by; each hands on to notifications. */
object SnackBarUtils {

    /** The favourites snackbar with its button, as notifications.showSnackbar draws it. */
    fun showActionSnackbar(
        activity: Activity,
        root: View,
        description: String?,
        buttonText: String?,
        title: String?,
        startText: String?,
        endText: String?,
        @ColorRes color: Int,
        onClickButton: () -> Unit,
    ): Snackbar = showSnackbar(activity, root, description, buttonText, title, startText, endText, color, onClickButton)

    /**
     * A message over anchorView (none: at the bottom of the screen). iconSize, the size the caller
     * gives its icon, has no use here: the message shows no icon.
     */
    fun showMessageSnackbar(
        activity: Activity,
        anchorView: View?,
        title: String,
        description: String?,
        actionText: String?,
        @ColorRes color: Int,
        onAction: (() -> Unit)?,
        @Suppress("UNUSED_PARAMETER") iconSize: Int,
    ): Snackbar = showNotification(activity, anchorView, title, description, actionText, color, onAction)
}
