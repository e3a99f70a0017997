/*
 * Turns raw touch events on a zoomable image into drags, flings and pinch scaling. onTouchEvent
 * tracks one active pointer and its last position, and starts a drag once movement passes the
 * touch slop. While no pinch is in progress, a drag translates the ZoomController's matrix and
 * decides whether the parent view may intercept. On release with enough velocity, it sizes an
 * OverScroller fling from the image's displayed rect and posts a ForegroundOrFlingRunner to the
 * image view. Pinches go to scaleDetector, whose ScaleListener reports to the same listener;
 * onTouchEvent itself never passes events to scaleDetector.
 */
package imagezoom

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller
import drag.DragCallback
import gesture.ImageGestureListener
import kotlin.math.max
import app.scroll.ForegroundOrFlingRunner

class ImageTouchHandler(context: Context, val listener: ImageGestureListener) {
    /**
     * Minimum speed in pixels per second, taken from the system configuration, that either axis
     * must reach on release to start a fling.
     */
    private val minFlingVelocity: Float
    /**
     * Distance in pixels a pointer must travel from the last recorded position before a drag
     * begins.
     */
    private val touchSlop: Float
    /**
     * Set once a move passes touchSlop and cleared on each ACTION_DOWN. Until it is set, no
     * translation or velocity sampling happens.
     */
    private var isDragging = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Obtained on ACTION_DOWN, then recycled and nulled on ACTION_UP or ACTION_CANCEL, so it is
     * null between gestures.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Id of the pointer whose position drives dragging; it is INVALID_POINTER_ID after the gesture
     * ends.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Index of activePointerId within the latest event, recomputed at the end of every event.
     */
    private var pointerIndex = 0
    /**
     * Its isInProgress state is read to pause dragging while a pinch runs.
     */
    val scaleDetector: ScaleGestureDetector

    init {
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        touchSlop = configuration.scaledTouchSlop.toFloat()
        val scaleListener = ScaleListener(this)
        scaleDetector = ScaleGestureDetector(context, scaleListener)
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                velocityTracker = VelocityTracker.obtain().also { it?.addMovement(event) }
                // If reading at the stored index throws, the first pointer's coordinate is used
                // instead.
                lastX = try { event.getX(pointerIndex) } catch (e: Exception) { event.x }
                lastY = try { event.getY(pointerIndex) } catch (e: Exception) { event.y }
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val x = try { event.getX(pointerIndex) } catch (e: Exception) { event.x }
                val y = try { event.getY(pointerIndex) } catch (e: Exception) { event.y }
                val dx = x - lastX
                val dy = y - lastY
                if (!isDragging) {
                    // Straight-line distance: dx 3 and dy 4 give 5, which starts no drag if
                    // touchSlop is 8. lastX and lastY advance only while dragging, so before the
                    // slop is passed dx and dy measure from the down position. Once true, the flag
                    // stays true for the rest of the gesture.
                    isDragging = Math.sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                }
                if (isDragging) {
                    val controller = listener.zoomController as ZoomController
                    // Translation is skipped during a pinch, but lastX and lastY still advance
                    // below, so pinch movement is not replayed as a jump afterwards.
                    if (!controller.touchHandler!!.scaleDetector.isInProgress) {
                        controller.focusChangeHandler?.let {
                            val target = (it as DragCallback).target as ZoomableImageView
                            // Parent interception at the image edges is allowed only while the
                            // image is at scale 1.
                            target.setAllowParentInterceptOnEdge(target.scale == 1.0f)
                        }
                        // The raw finger delta since the last recorded position moves the image.
                        controller.matrix.postTranslate(dx, dy)
                        controller.update()
                        val parent = controller.imageView.parent
                        // The parent may take over only when horizontal dragging is allowed and
                        // neither a pinch nor an animation is active. In every other case it is
                        // told not to intercept.
                        if (controller.allowHorizontal
                            && !controller.touchHandler!!.scaleDetector.isInProgress
                            && !controller.isAnimating
                        ) {
                            // Hand the gesture back to the parent once the image is dragged past an edge
                            if (controller.horizontalEdge == 2
                                || controller.horizontalEdge == 0 && dx >= 1f
                                || controller.horizontalEdge == 1 && dx <= -1f
                                || controller.verticalEdge == 0 && dy >= 1f
                                || controller.verticalEdge == 1 && dy <= -1f
                            ) {
                                parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    lastX = x
                    lastY = y
                    // Samples are added only while dragging, so the fling velocity ignores
                    // movement inside the slop.
                    velocityTracker?.addMovement(event)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // A tap that never passed the slop skips the fling entirely.
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = try { event.getX(pointerIndex) } catch (e: Exception) { event.x }
                        lastY = try { event.getY(pointerIndex) } catch (e: Exception) { event.y }
                        velocityTracker!!.addMovement(event)
                        // A unit of 1000 gives pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker!!.computeCurrentVelocity(1000)
                        val vX = velocityTracker!!.xVelocity
                        val vY = velocityTracker!!.yVelocity
                        // Either axis alone can trigger the fling.
                        if (max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            val controller = listener.zoomController as ZoomController
                            val runner = ForegroundOrFlingRunner(
                                controller,
                                controller.imageView.context
                            )
                            controller.flingRunner = runner
                            val imageView = controller.imageView
                            // Visible content size: a width of 1080 with 16 px padding on each
                            // side gives 1048.
                            val maxX = imageView.width - imageView.paddingLeft - imageView.paddingRight
                            val maxY = imageView.height - imageView.paddingTop - imageView.paddingBottom
                            // Velocities are negated because the scroll position is the negated
                            // image offset: a finger moving right (positive vX) lowers the scroll
                            // position.
                            val velocityX = (-vX).toInt()
                            val velocityY = (-vY).toInt()
                            controller.checkBounds()
                            val drawMatrix = controller.drawMatrix()
                            val drawable = imageView.drawable
                            // The drawable's full intrinsic bounds are mapped through the draw
                            // matrix into displayRect, giving the image's on-screen rect. With no
                            // drawable, no fling is set up, though the runner is still posted
                            // below.
                            val rect = if (drawable != null) {
                                controller.displayRect.also {
                                    it.set(
                                        0f,
                                        0f,
                                        drawable.intrinsicWidth.toFloat(),
                                        drawable.intrinsicHeight.toFloat()
                                    )
                                    drawMatrix.mapRect(it)
                                }
                            } else {
                                null
                            }
                            if (rect != null) {
                                // Example: a rect from -600 to 1900 (width 2500) in a 1000-wide
                                // view gives startX 600 and a range of 0 to 1500. If the image is
                                // no wider than the view, the range collapses to startX, so that
                                // axis cannot move.
                                val startX = Math.round(-rect.left)
                                val maxScrollX: Int
                                val minScrollX: Int
                                if (maxX < rect.width()) {
                                    maxScrollX = Math.round(rect.width() - maxX)
                                    minScrollX = 0
                                } else {
                                    maxScrollX = startX
                                    minScrollX = startX
                                }
                                val startY = Math.round(-rect.top)
                                val maxScrollY: Int
                                val minScrollY: Int
                                if (maxY < rect.height()) {
                                    maxScrollY = Math.round(rect.height() - maxY)
                                    minScrollY = 0
                                } else {
                                    maxScrollY = startY
                                    minScrollY = startY
                                }
                                runner.currentX = startX
                                runner.currentY = startY
                                // The fling starts unless both axes already sit at their upper
                                // bound.
                                if (startX != maxScrollX || startY != maxScrollY) {
                                    (runner.scroller as OverScroller).fling(
                                        startX, startY, velocityX, velocityY,
                                        minScrollX, maxScrollX, minScrollY, maxScrollY, 0, 0
                                    )
                                }
                            }
                            // Posted whether or not the scroller received a fling.
                            imageView.post(controller.flingRunner)
                        }
                    }
                }
                // Recycled whether or not a fling ran.
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Index of the lifting pointer, decoded from the action; this local hides the
                // field of the same name.
                val pointerIndex =
                    (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over. Its position becomes the new baseline, so the next move does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newPointerIndex)
                    lastX = event.getX(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                }
            }
        }
        // With no active pointer, the index of pointer id 0 is stored. findPointerIndex returns -1
        // if the id is not in the event.
        pointerIndex = event.findPointerIndex(
            if (activePointerId != MotionEvent.INVALID_POINTER_ID) activePointerId else 0
        )
    }
}
