package snackbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.utils.dpToPx

/** Snackbars with an action button (an undo). */
object SnackbarUtils {
    /**
     * Shows title (and description below it) over root with actionText in color, which runs onAction;
     * the bar keeps bottomMarginDp above the screen's bottom (the tab bar).
     */
    fun showWithAction(
        activity: Activity,
        root: View,
        title: String,
        description: String?,
        actionText: String,
        @ColorRes color: Int,
        onAction: () -> Unit,
        bottomMarginDp: Int,
    ): Snackbar {
        val text = if (description.isNullOrEmpty()) title else "$title\n$description"
        val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
            .setAction(actionText) { onAction() }
            .setActionTextColor(ContextCompat.getColor(activity, color))
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = activity.dpToPx(bottomMarginDp).toInt()
        }
        snackbar.show()
        return snackbar
    }
}
