package ticketviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ub.onlinetours.views.tickettype.TicketTypeView

/**
 * Keeps a [TicketTypeView] from taking clicks while its pill moves: [kind] 1 turns clicks off
 * when the animation starts, 0 turns them back on when it ends.
 */
class TicketTypeAnimatorListener(private val view: TicketTypeView, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) view.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) view.isClickable = true
    }
}
