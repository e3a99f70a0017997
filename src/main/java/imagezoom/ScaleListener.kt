/*
 * Forwards pinch updates from a ScaleGestureDetector to the owning ImageTouchHandler's listener,
 * adding how far the focus point moved since the previous update. onScaleBegin seeds the last
 * focus, and each accepted onScale reports and then advances it.
 */
package imagezoom

import android.view.ScaleGestureDetector

class ScaleListener(private val owner: ImageTouchHandler) : ScaleGestureDetector.OnScaleGestureListener {
    private var mLastFocusX = 0f
    private var mLastFocusY = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // A NaN or infinite factor is dropped and reported as unhandled.
        if (scaleFactor.isNaN() || scaleFactor.isInfinite()) return false
        if (scaleFactor >= 0) {
            owner.listener.onScaleChanged(
                scaleFactor,
                detector.focusX,
                detector.focusY,
                detector.focusX - mLastFocusX,
                detector.focusY - mLastFocusY
            )
            mLastFocusX = detector.focusX
            mLastFocusY = detector.focusY
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        mLastFocusX = detector.focusX
        mLastFocusY = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) = Unit
}
