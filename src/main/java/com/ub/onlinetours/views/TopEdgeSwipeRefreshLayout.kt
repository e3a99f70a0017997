package com.ub.onlinetours.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TopEdgeSwipeRefreshLayout(context: Context, attributeSet: AttributeSet?) :
    SwipeRefreshLayout(context, attributeSet) {

    // Пороговое значение в px для "верхней зоны".
    private val topEdgeThreshold = 24 * resources.displayMetrics.density
    private var touchStartY = 0f

    /**
     * Gestures starting below the zone stay with the children. At density 3 the zone is 72 px.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Recorded only on ACTION_DOWN, so the whole gesture is judged by where it began.
            touchStartY = ev.y
        }
        // Если касание не в верхней зоне — НЕ даём SwipeRefreshLayout перехватить жест.
        if (touchStartY > topEdgeThreshold) return false
        return super.onInterceptTouchEvent(ev)
    }
}
