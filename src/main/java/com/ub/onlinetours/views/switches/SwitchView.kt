/*
 * A custom on/off switch that draws a rounded track and a white capsule thumb that slides along
 * it. The state is an int with four values. A touch release moves a settled state (1 or 4) to its
 * in-between state (2 or 3), then at once calls animateToState for the opposite settled state.
 * That call sets pressProgress and slideProgress to 1. Each onDraw lowers both and redraws until
 * they reach zero. onSizeChanged must run before any drawing, because it computes all geometry and
 * the track path. The checked flag lives in instate and is kept across recreation through
 * SavedState.
 */
package com.ub.onlinetours.views.switches

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.dispatch.AttrIds
import listeners.OnCheckedChangeListener
import views.ViewInflater

class SwitchView(context: Context?, attrs: AttributeSet?)
    : View(context, attrs) {

    private var colorOn: Int = -11282583
    private var colorOff: Int = -1842205

    /**
     * Both run from 1 down to 0 and drop by 0.1 in each onDraw, so an animation lasts about ten
     * frames. onTouchEvent accepts a tap only when their product is zero.
     */
    private var pressProgress = 0.0f
    private var slideProgress = 0.0f

    // 1 = off, 2 = turning on, 3 = turning off, 4 = on
    private var state: Int = 1
    private var previousState: Int = 1

    /**
     * The settled checked value. It changes only in setState, on reaching 4 or 1, and in initAttrs
     * and onRestoreInstanceState.
     */
    private var instate: Boolean = false

    /** The settled checked state. */
    val checked: Boolean get() = instate
    /**
     * This and the following geometry fields stay zero until onSizeChanged fills them, so a draw
     * before that produces nothing visible.
     */
    var viewWidth: Float = 0.toFloat()
    var viewHeight: Float = 0.toFloat()
    var centerX: Float = 0.toFloat()
    var centerY: Float = 0.toFloat()
    var scaleRatio: Float = 0.toFloat()
    var thumbInset: Float = 0.toFloat()
    var thumbRadius: Float = 0.toFloat()
    var strokeWidth: Float = 0.toFloat()
    var thumbDiameter: Float = 0.toFloat()
    var trackWidth: Float = 0.toFloat()
    var trackHeight: Float = 0.toFloat()
    var trackTravel: Float = 0.toFloat()
    var thumbEndOffset: Float = 0.toFloat()
    var verticalOffset: Float = 0.toFloat()

    val paint = Paint()
    val trackPath = Path()
    val thumbPath = Path()
    val thumbRect = RectF()
    /**
     * With a factor of 2, getInterpolation returns input to the fourth power, so a linear progress
     * of 0.5 draws as 0.0625.
     */
    val interpolator = AccelerateInterpolator(2.0f)
    private var changeListener: OnCheckedChangeListener? = null


    init {
        initAttrs(attrs)


        setLayerType(View.LAYER_TYPE_SOFTWARE, null)


    }






    private fun initAttrs(attrs: AttributeSet?) {
        // Indices 0, 1 and 2 are positions in the AttrIds.attrGroupM array. The code reads them as
        // the checked flag, the off color and the on color.
        val a = context.obtainStyledAttributes(attrs, AttrIds.attrGroupM)

        try {
            colorOn = a.getColor(2, -11282583)
            colorOff = a.getColor(1, -1842205)


            instate = a.getBoolean(0, false)
            if (instate)
                state = 4
            else
                state = 1
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle()

        }
    }




    /**
     * instate flips only on reaching 4 or 1, so the in-between states 2 and 3 keep the old checked
     * value. previousState is recorded because onDraw picks the thumb path from state -
     * previousState; setting the same state again keeps it, so the thumb stays where it is.
     */
    fun setState(newState: Int) {

        if (!instate && newState == 4) {
            instate = true
        } else if (instate && newState == 1) {
            instate = false
        }

        if (newState != state) previousState = state
        state = newState

        // postInvalidate rather than invalidate, so setState can also be called off the UI thread.
        postInvalidate()
    }

    /**
     * Only settled targets are accepted. The press animation restarts only when coming from the
     * opposite side, while the slide always restarts. For example, a tap on an off switch gives
     * previousState 1, then setState(2), then this call with 4: press and slide become 1, and
     * setState(4) leaves previousState at 2.
     */
    @Synchronized fun animateToState(newState: Int) {
        if (newState != 1 && newState != 4) return

        if (newState == 4) {
            if (previousState == 1 || previousState == 2) {
                pressProgress = 1.0f
            }
        } else if (newState == 1) {
            if (previousState == 4 || previousState == 3) {
                pressProgress = 1.0f
            }
        }

        slideProgress = 1.0f
        setState(newState)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.isAntiAlias = true

        val state = this.state
        // States 3 and 4 both paint the on color, so while turning off the track keeps the on
        // color until state reaches 1.
        val isCircleOnRight = state == 4 || state == 3

        paint.style = Paint.Style.FILL
        paint.color = if (isCircleOnRight) colorOn else colorOff
        canvas.drawPath(trackPath, paint)

        pressProgress -= 0.1f
        if (pressProgress < 0.0f) pressProgress = 0.0f

        slideProgress -= 0.1f
        if (slideProgress < 0.0f) slideProgress = 0.0f

        // These locals shadow the fields, so the check at the end of onDraw still reads the raw,
        // un-eased values.
        val pressProgress = interpolator.getInterpolation(pressProgress)
        val slideProgress = interpolator.getInterpolation(slideProgress)


        // At rest the eased press is 0, so this white copy scales to nothing and the colored track
        // shows. Right after a tap it covers the track and shrinks away.
        val circleScaleRatio = scaleRatio * pressProgress
        val dx = trackTravel + thumbRadius - centerX


        // White copy of the track, scaled by the press animation.
        canvas.save()
        canvas.scale(circleScaleRatio, circleScaleRatio, centerX + dx * (1f - pressProgress), centerY)
        paint.color = -1
        canvas.drawPath(trackPath, paint)
        canvas.restore()


        canvas.save()
        var thumbTranslationX = 0f

        // The thumb offset is chosen by state minus previousState. In the tap-on example the
        // difference is 2 with state 4. On the first frame slide is 0.9, eased to about 0.656, so
        // the offset is about 0.344 × trackTravel, and it reaches trackTravel when slide hits 0.
        // setChecked gives a difference of 3 or -3 with no animation running.
        when (state - previousState) {
            3 -> thumbTranslationX = trackTravel - (trackTravel - 0.0f) * slideProgress

            2 -> {
                if (state == 4) {
                    thumbTranslationX = trackTravel - (trackTravel - 0.0f) * slideProgress
                } else if (state == 4) {
                    thumbTranslationX = thumbEndOffset - (thumbEndOffset - 0.0f) * slideProgress
                }
            }

            1 -> if (state == 2) {
                thumbTranslationX += 0.0f - thumbTranslationX * slideProgress
            } else if (state == 4) {
                thumbTranslationX += trackTravel - (trackTravel - thumbEndOffset) * slideProgress
            }
            -1 -> if (state == 3) {
                thumbTranslationX = ViewInflater.interpolate(trackTravel, thumbEndOffset,
                        slideProgress, thumbEndOffset)
            } else if (state == 1) {
                thumbTranslationX += 0.0f + thumbTranslationX * slideProgress
            }

            -2 -> if (state == 1) {
                thumbTranslationX = ViewInflater.interpolate(thumbEndOffset, thumbTranslationX,
                        slideProgress, thumbTranslationX)
            } else if (state == 2) {
                thumbTranslationX = ViewInflater.interpolate(trackTravel, thumbTranslationX,
                        slideProgress, thumbTranslationX)
            }

            -3 -> thumbTranslationX = ViewInflater.interpolate(trackTravel, thumbTranslationX,
                    slideProgress, thumbTranslationX)
        }


        canvas.translate(thumbTranslationX - 0f, verticalOffset)

        // The right half-arc is shifted by insetProgress × thumbInset, which stretches the
        // capsule. The in-between states use the complement of the slide.
        val insetProgress = if (state == 3 || state == 2) 1 - slideProgress else slideProgress

        val path = thumbPath
        path.reset()

        // The top and bottom of thumbRect come from onSizeChanged; only left and right change
        // here. The two half-arcs form the left and right ends of the capsule.
        thumbRect.left = 0f + strokeWidth / 2
        thumbRect.right = trackWidth - strokeWidth / 2
        path.arcTo(thumbRect, 90f, 180f)

        val left = 0f + insetProgress * thumbInset + strokeWidth / 2
        val right = insetProgress * thumbInset + trackWidth - strokeWidth / 2
        thumbRect.left = left
        thumbRect.right = right

        path.arcTo(thumbRect, 270f, 180f)
        path.close()




        paint.shader = null
        // This undoes the earlier vertical translation before anything is drawn, so only the
        // horizontal offset affects the thumb.
        canvas.translate(0f, -verticalOffset)




        val thumbScale = 0.95f
        // Shrinks the thumb to 95% around the centre of a thumbDiameter square.
        canvas.scale(thumbScale, thumbScale, thumbDiameter / 2, thumbDiameter / 2)

        paint.style = Paint.Style.FILL
        paint.color = -1
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth * 0.5f
        paint.color = if (isCircleOnRight) colorOn else colorOff
        canvas.drawPath(path, paint)


        canvas.restore()






        // This clears style, color and stroke width; each frame sets them again before use.
        paint.reset()


        val animating = this.pressProgress > 0.0f || this.slideProgress > 0.0f
        if (animating) invalidate()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The height is always 65% of the width spec size, whatever the spec mode. For example, a
        // width of 100 gives a height of 65.
        var heigh = (MeasureSpec.getSize(widthMeasureSpec) * 0.65f).toInt()
        val min = MeasureSpec.getSize(widthMeasureSpec)

        val width = min
        val height = heigh

        setMeasuredDimension(width, height)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        instate = ss.checked
        // Sets the settled state directly, so the restored view draws with no animation.
        this.state = if (instate) 4 else 1

    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.checked = instate
        return ss
    }


    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)

        viewWidth = newWidth.toFloat()
        // The track uses 91% of the height, and the remaining 9% becomes verticalOffset. For
        // example, a height of 65 gives 59.15 and 5.85.
        viewHeight = newHeight.toFloat() * 0.91f
        centerX = (0f + viewWidth) / 2
        centerY = (0f + viewHeight) / 2

        val thumbHeight: Float
        val trackHeight: Float

        var verticalOffset = 0f + (newHeight.toFloat() - viewHeight)
        trackHeight = viewHeight

        // Thumbs can't be bigger than the track.
        val maxThumbSize = trackHeight


        thumbHeight = Math.min(maxThumbSize, maxThumbSize).toFloat()
        this.verticalOffset = verticalOffset

        this.trackHeight = trackHeight
        // The thumb rectangle is as wide as the track is high. With diameter d, thumbRadius is
        // 0.475d, strokeWidth is 0.05d, thumbInset is 0.095d and scaleRatio is 0.95. With width
        // 100 and d 59.15, trackTravel is 40.85.
        this.trackWidth = viewHeight

        thumbDiameter = thumbHeight
        thumbRadius = thumbDiameter / 2 * 0.95f
        thumbInset = 0.2f * thumbRadius


        strokeWidth = (thumbDiameter / 2 - thumbRadius) * 2


        trackTravel = viewWidth - thumbDiameter


        thumbEndOffset = trackTravel - thumbInset


        scaleRatio = 1f - strokeWidth / thumbDiameter


        // Two semicircles of diameter viewHeight at each end, joined across the full width, make a
        // stadium-shaped track.
        var rect = RectF(0f, 0f, viewHeight, viewHeight)
        trackPath.reset()
        trackPath.arcTo(rect, 90f, 180f)
        rect.left = viewWidth - viewHeight
        rect.right = viewWidth
        trackPath.arcTo(rect, 270f, 180f)
        trackPath.close()




        thumbRect.left = 0f
        thumbRect.right = trackWidth

        thumbRect.top = 0f + strokeWidth / 2
        thumbRect.bottom = trackHeight - strokeWidth / 2
        RadialGradient(
                thumbDiameter / 2,
                thumbDiameter / 2,
                thumbDiameter / 2, -0x1000000, 0, Shader.TileMode.CLAMP)


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Taps are taken only in a settled state and when at least one progress is zero. Returning
        // true on ACTION_DOWN lets the view receive the matching ACTION_UP.
        if ((state == 4 || state == 1) && pressProgress * slideProgress == 0f) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> return true
                MotionEvent.ACTION_UP -> {
                    previousState = state
                    if (state == 1) {
                        setState(2)
                    } else if (state == 4) {
                        setState(3)
                    }

                    slideProgress = 1.0f
                    invalidate()

                    // Animate all the way to the new position.
                    if (state == 2) {
                        animateToState(4)
                    } else if (state == 3) {
                        animateToState(1)
                    }

                    if (changeListener != null) {
                        // By this point animateToState has already set state to 4 or 1 and flipped
                        // instate, so the listener gets the new value.
                        changeListener!!.onCheckedChanged(this, instate)
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }


    fun setChecked(checked: Boolean) {


        // Jumps straight to the settled state without starting the press or slide animation and
        // without calling the listener.
        val newState = if (checked) 4 else 1
        setState(newState)

    }

    /**
     * Registers a callback to be invoked when the checked state
     * is changed by clicking on it.
     *
     * @param listener The callback that will run
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        changeListener = listener
    }



    class SavedState : BaseSavedState {
        var checked: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // The checked flag is stored as the int 1 or 0, in the same position that
            // writeToParcel writes it.
            checked = source.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
