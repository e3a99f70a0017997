package com.ub.onlinetours.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import swipe.SwipeGestureListener
import swipe.ViewHideEndAction
import app.ui.listeners.MultiTouchListener

class SwipeHideView(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes, 0) {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * The listener receives this view so that swipes can trigger animateOut.
     */
    val gestureDetector: GestureDetector = GestureDetector(context, SwipeGestureListener(0, this))

    private var viewToAnimate : View? = null

    fun animateOut(isUp : Boolean) {
        viewToAnimate?.let { view ->
            val translation = if (isUp) -view.height.toFloat() else view.height.toFloat()
            view
                .animate()
                .alpha(0f)
                .translationY(translation)
                .setDuration(500L)
                .withEndAction(ViewHideEndAction(view, 0))
                .start()
        }
    }

    /**
     * Until this is called, animateOut does nothing. Each call replaces the touch listener.
     */
    fun setViewToAnimate(view : View) {
        viewToAnimate = view
        setOnTouchListener(MultiTouchListener(1, this, view))
    }
}
