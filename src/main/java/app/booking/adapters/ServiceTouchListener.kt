package app.booking.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch on an excludable service's switch (kind 3) opens the row's gate, so that ServiceSwitchListener handles
 * the change that the user makes and no other.
 */
class ServiceTouchListener(val kind: Int, val viewHolder: ExcludeServiceViewHolder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (kind == 3) viewHolder.isUpdating = true
        return false
    }
}
