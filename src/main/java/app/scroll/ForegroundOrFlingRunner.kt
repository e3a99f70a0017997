package app.scroll

import android.app.Notification
import android.content.Context
import android.widget.OverScroller
import androidx.work.impl.foreground.SystemForegroundService
import imagezoom.ZoomController

/**
 * Either starts a service in the foreground (type 0) or drives a fling of a
 * zoomable view, reposting itself until the scroller settles (type 1).
 */
class ForegroundOrFlingRunner : Runnable {

    private lateinit var iState: SystemForegroundService
    private lateinit var notification: Notification
    private var id: Int = 0
    /**
     * Holds the foreground service type for type 0 and the last scroller Y for type 1. The field
     * id holds the last X for type 1.
     */
    private var serviceTypeOrY: Int = 0
    /** The last scroller X and Y of type 1, which the caller sets to the fling's start. */
    var currentX: Int
        get() = id
        set(value) { id = value }
    var currentY: Int
        get() = serviceTypeOrY
        set(value) { serviceTypeOrY = value }
    private lateinit var controller: ZoomController
    /** The caller starts the fling on it before posting this runner. */
    lateinit var scroller: OverScroller
        private set
    private val type: Int

    constructor(
        iState: SystemForegroundService,
        id: Int,
        notification: Notification,
        serviceType: Int
    ) {
        this.type = 0
        this.iState = iState
        this.id = id
        this.notification = notification
        this.serviceTypeOrY = serviceType
    }

    constructor(
        controller: ZoomController,
        context: Context?
    ) {
        // The caller sets currentX and currentY to the fling's start, so the first frame's delta
        // is measured from there.
        this.type = 1
        this.controller = controller
        this.scroller = OverScroller(context)
    }

    override fun run() {
        if (this.type == 0) {
            iState.startForeground(id, notification, serviceTypeOrY)
            return
        }
        val overScroller = scroller
        if (overScroller.isFinished) {
            return
        }
        // Once this returns false the runner is not reposted, which ends the frame chain.
        if (overScroller.computeScrollOffset()) {
            val newX = overScroller.currX
            val newY = overScroller.currY
            val controller = controller
            val matrix = controller.matrix
            // Deltas are previous minus current position: last X 100 and new X 80 translate the
            // matrix by +20.
            val translationX = (id - newX).toFloat()
            val translationY = (serviceTypeOrY - newY).toFloat()
            matrix.postTranslate(translationX, translationY)
            controller.applyMatrix()
            id = newX
            serviceTypeOrY = newY
            val view = controller.view
            view.postOnAnimation(this)
        }
    }
}
