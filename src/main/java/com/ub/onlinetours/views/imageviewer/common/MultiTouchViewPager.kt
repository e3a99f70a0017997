/*
 * Extends ViewPager so that gestures with more than one finger reach its child views instead of
 * turning into page swipes. requestDisallowInterceptTouchEvent records the last flag a child asked
 * for. dispatchTouchEvent lifts that flag for the length of a multi-pointer event, and
 * onInterceptTouchEvent declines to intercept whenever two or more pointers are down. An
 * IllegalArgumentException thrown by the parent's touch handling is swallowed and reported as an
 * unhandled event.
 */
package com.ub.onlinetours.views.imageviewer.common

import androidx.viewpager.widget.ViewPager as k_2
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import viewer.PresenterFactory

class MultiTouchViewPager(
    context: Context, with: AttributeSet?
) : k_2(context, with) {
    private val multiTouchEnabled: Boolean = true
    /**
     * Last value passed to requestDisallowInterceptTouchEvent, so dispatchTouchEvent knows whether
     * a child is currently blocking interception.
     */
    private var disallowIntercept: Boolean = false
    private var touchHelper: PresenterFactory? = null

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        touchHelper = PresenterFactory()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val helper = touchHelper
        if (helper != null) {
            touchHelper = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (multiTouchEnabled) {
            // With one pointer the normal ViewPager swipe logic decides; with two or more it
            // returns false, so a pinch stays with the child view.
            if (ev.pointerCount <= 1) {
                // An IllegalArgumentException from the parent is reported as "not intercepted"
                // instead of being thrown.
                try {
                    super.onInterceptTouchEvent(ev)
                } catch (e: IllegalArgumentException) {
                    false
                }
            } else false
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var value: Boolean
        if (multiTouchEnabled) {
            // For a multi-pointer event while a child blocks interception, the block is lifted for
            // this one dispatch so the pager's onInterceptTouchEvent runs. It is then set again,
            // so the child's request still holds for the events that follow.
            if (ev.pointerCount > 1 && disallowIntercept) {
                requestDisallowInterceptTouchEvent(false)
                value = super.dispatchTouchEvent(ev)
                requestDisallowInterceptTouchEvent(true)
            } else value = super.dispatchTouchEvent(ev)
        } else value = super.dispatchTouchEvent(ev)

        return value
    }
}
