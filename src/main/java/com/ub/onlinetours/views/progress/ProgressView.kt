/*
 * A vertical progress bar with a message line, hidden until startLoading fades it in and creeps
 * the bar toward 300 of 1000. showWithMessage can push a load that is still running toward 500.
 * completeProgress runs the bar to 1000 and then uses VisibilityAnimatorListener to fade the view
 * out, hide it and call back. The public finishing flag is shared with that listener: it is true
 * only between completeProgress and the end of the fade. Every start, reset or detach clears it,
 * which stops any pending hide. The bar, visibility, alpha, flag and text go through SavedState.
 */
package com.ub.onlinetours.views.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.ub.onlinetours.R

import android.view.animation.DecelerateInterpolator

class ProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val progressBar: ProgressBar
    private val messageView: TextView

    /**
     * Only one progress animation is kept. Listeners are removed before cancel so that a replaced
     * completion never reaches its fade or its callback.
     */
    private var animator: ObjectAnimator? = null

    private var autoHide = false
    var finishing = false

    private val interpolator = DecelerateInterpolator(1f)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_progress, this, true)
        progressBar = requireViewById<ProgressBar>(R.id.progress_bar)
        messageView = requireViewById<TextView>(R.id.progress_title)
        visibility = View.GONE
        alpha = 1f
        isSaveEnabled = true
    }

    /**
     * Does nothing when the bar is already at value. Otherwise it animates from the current
     * progress.
     */
    private fun animateProgress(value: Int, duration: Long) {
        progressBar.progress.let { progress ->
            if (progress != value) {
                finishing = false
                animator?.removeAllListeners()
                animator?.cancel()
                animator = ObjectAnimator.ofInt(progressBar, "progress", progress, value).also { anim ->
                    anim.duration = duration
                    anim.interpolator = interpolator
                    anim.start()
                }
            }
        }
    }

    fun startLoading(text: CharSequence?) {
        text?.let { messageView.text = it }
        finishing = false
        visibility = View.VISIBLE
        // Dropping the listener before cancelling keeps a fade-out started by completeProgress
        // from being notified.
        animate().setListener(null)
        animate().cancel()
        alpha = 0f
        animate().alpha(1f).setDuration(3000).start()
        autoHide = false
        // Progress is measured in thousandths, so 300 is 30%.
        progressBar.max = 1000
        progressBar.progress = 0
        progressBar.secondaryProgress = 0
        animateProgress(300, 8000)
    }

    // Runs the bar to the end, then fades the view out and invokes the callback
    fun completeProgress(callback: (() -> Unit)?) {
        // If the view is not shown, nothing is animated and the callback runs at once.
        if (visibility != View.VISIBLE) {
            callback?.invoke()
        } else {
            finishing = true
            progressBar.progress.let { progress ->
                animator?.removeAllListeners()
                animator?.cancel()
                // Animates from the current progress, floored at 0, to full over 600 ms. The mode
                // 1 listener starts the fade-out only if this animation ends without being
                // cancelled.
                animator = ObjectAnimator.ofInt(progressBar, "progress", maxOf(0, progress), 1000).also { anim ->
                    anim.duration = 600L
                    anim.interpolator = interpolator
                    anim.addListener(VisibilityAnimatorListener(this, callback, 1))
                    anim.start()
                }
            }
        }
    }

    fun showWithMessage(message: String?) {
        message?.let { messageView.text = it }
        progressBar.progress.let { progress ->
            if (progress > 0 && progress < 1000) {
                if (!autoHide) {
                    autoHide = true
                    finishing = false
                    animator?.removeAllListeners()
                    animator?.cancel()
                    animate().setListener(null)
                    animate().cancel()
                    visibility = View.VISIBLE
                    alpha = 1f
                    if (progress < 500L.toInt()) {
                        animateProgress(500L.toInt(), 6000L)
                    }
                }
            }
        }
    }

    /**
     * Stops a load at once and hides the view. Alpha goes back to 1 so a later show is not left at
     * the value of the cancelled fade.
     */
    fun reset() {
        finishing = false
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        animate().setListener(null)
        animate().cancel()
        progressBar.progress = 0
        progressBar.secondaryProgress = 0
        alpha = 1.0f
        visibility = View.GONE
    }

    /**
     * finishing is cleared first so that end handlers reached through these cancels do not hide
     * the view or run the callback.
     */
    override fun onDetachedFromWindow() {
        finishing = false
        animator?.cancel()
        animate().cancel()
        super.onDetachedFromWindow()
    }

    // Saving state

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.max.let { progressBar.max = it }
            state.progress.let { progressBar.progress = it }
            state.visibility.let { visibility = it }
            state.alpha.let { alpha = it }
            state.finishing.let { finishing = it }
            state.text.let { messageView.text = it }
        }
        else super.onRestoreInstanceState(state)
    }

    /**
     * Only the values are saved, not the running animator. After a restore the bar sits at the
     * saved progress without moving.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        return SavedState(state).apply {
            max = progressBar.max
            progress = progressBar.progress
            visibility = this@ProgressView.visibility
            alpha = this@ProgressView.alpha
            finishing = this@ProgressView.finishing
            text = messageView.text?.toString()
        }
    }

    /**
     * The order of writes in writeToParcel must match the order of reads in
     * SavedStateCreator.createFromParcel.
     */
    class SavedState : BaseSavedState {
        var progress: Int = 0
        var max: Int = 1000
        /**
         * Gone, matching the view's initial state.
         */
        var visibility: Int = View.GONE
        var alpha: Float = 1f
        var finishing = false
        var text: String? = null

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(progress)
            out.writeInt(max)
            out.writeInt(visibility)
            out.writeFloat(alpha)
            // The boolean is written as one byte, 1 or 0.
            out.writeByte(if (finishing) 1 else 0)
            out.writeString(text)
        }

        constructor(parcel: Parcel?) : super(parcel)
        constructor(parcelable: Parcelable?) : super(parcelable)

        companion object {
            // @JvmField exposes CREATOR as a static field, which is where Parcelable lookup
            // expects it.
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }
}
