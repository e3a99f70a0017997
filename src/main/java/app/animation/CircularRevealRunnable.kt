/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 reveals target as a View with a
 * circular animation lasting duration milliseconds; any other kind treats target as g_2, formats
 * duration with DateLabels.dateString, and writes it into that object's error text.
 */
package app.animation

import android.view.View
import android.view.ViewAnimationUtils
import com.google.android.material.datepicker.g_2
import dates.DateLabels
import kotlin.math.max

class CircularRevealRunnable(
    val kind: Int,
    val duration: Long,
    val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val v = target as View
                // createCircularReveal cannot start an animator on a detached view, so the reveal
                // is skipped in that case.
                if (!v.isAttachedToWindow) return
                v.visibility = View.VISIBLE
                val cx = v.width / 2
                val cy = v.height / 2
                // The radius is the larger side, which is enough to cover the corners; for a
                // 200x400 view the centre is (100, 200), the corner lies about 224 away, and the
                // radius is 400.
                val radius = max(v.width, v.height).toFloat()
                val animator = ViewAnimationUtils.createCircularReveal(
                    v,
                    cx,
                    cy,
                    0f,
                    radius,
                )
                animator.duration = duration
                animator.start()
            }
            else -> {
                val dialog = target as g_2
                // Non-breaking spaces keep the date from being split across lines.
                val days = DateLabels.dateString(duration).replace(' ', '\u00A0')
                dialog.a.error = String.format(dialog.e, days)
                dialog.a()
            }
        }
    }
}
