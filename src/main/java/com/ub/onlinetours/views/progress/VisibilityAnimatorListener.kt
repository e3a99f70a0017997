/*
 * An animator listener whose behaviour is picked by mode. Mode 1 sits on ProgressView's completion
 * animator and, if that animator ends uncancelled while finishing is still set, starts a 400 ms
 * fade with a mode 0 listener. Mode 0 then hides the view, restores its alpha, clears finishing
 * and runs the callback held in payload. Mode 2 swaps two views, and only its constructor argument
 * decides whether this happens at the start or at the end.
 */
package com.ub.onlinetours.views.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener private constructor(
    private val mode: Int,
    private var cancelled: Boolean,
    private val target: View,
    private val payload: Any?
) : AnimatorListenerAdapter() {

    /**
     * Used for modes 0 and 1, with payload holding the callback.
     */
    constructor(view: ProgressView, fn: (() -> Unit)?, mode: Int) : this(mode, false, view, fn)

    /**
     * Always mode 2. The first view becomes target and the second becomes payload.
     */
    constructor(cancelled: Boolean, source: View, target: View) : this(2, cancelled, source, target)

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // ObjectAnimator still calls onAnimationEnd after a cancel. This flag stops the end
            // steps from running then.
            0 -> cancelled = true
            1 -> cancelled = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 ->
                if (!cancelled) {
                    (target as ProgressView).run {
                        // A new load clears finishing, so a fade that ends late neither hides the
                        // view nor calls back.
                        if (finishing) {
                            alpha = 1f
                            visibility = View.GONE
                            finishing = false
                            (payload as (() -> Unit)?)?.let { it() }

                        }
                    }
                }
            1 ->
                if (!cancelled) {
                    (target as ProgressView).run {
                        if (finishing) {
                            // Clears any earlier fade and its listener before the fade-out starts.
                            animate().setListener(null)
                            animate().cancel()
                            animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setListener(VisibilityAnimatorListener(this, payload as (() -> Unit)?, 0))
                                .start()
                        }
                    }
                }
            else ->
                if (!cancelled) {
                    // In mode cancelled stays as passed in, because onAnimationCancel does not
                    // change it for this mode.
                    target.visibility = View.INVISIBLE
                    (payload as View).apply {
                        alpha = 1f
                        visibility = View.VISIBLE
                    }
                }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // When cancelled is true, the views are set back at the start: target is shown and
            // payload is hidden at alpha 0.
            2 -> if (cancelled) {
                target.visibility = View.VISIBLE
                (payload as View).apply {
                    alpha = 0f
                    visibility = View.INVISIBLE
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

}
