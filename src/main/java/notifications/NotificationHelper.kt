package notifications

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes

/** The screens' notification snackbar (see [showNotification]), called as an object's member. */
object NotificationHelper {
    fun show(activity: Activity, anchorView: View?, title: String, description: String?, actionText: String?, @ColorRes color: Int) {
        showNotification(activity, anchorView, title, description, actionText, color)
    }
}
