package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that can be dragged only by its handle view once one is set, so lists inside the sheet scroll
 * instead of moving it.
 */
class HandleOnlyBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    var dragHandleView: View? = null

    /**
     * A behavior for the sheet inside parent that drags only by handle.
     */
    constructor(parent: View, handle: View) : this(parent.context, null) {
        dragHandleView = handle
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val handle = dragHandleView
        if (handle != null && event.actionMasked == MotionEvent.ACTION_DOWN &&
            !parent.isPointInChildBounds(handle, event.x.toInt(), event.y.toInt())
        ) {
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
