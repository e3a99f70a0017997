/*
 * Draws a two-option toggle: a rounded track in backgroundSecondary, a pill filled with
 * colorBackground that covers the left or right half, and an icon at one quarter and at three
 * quarters of the width. Each icon is loaded twice, once tinted textDisabled and once
 * textPrimaryNew. onDraw paints the disabled copies under the pill and the primary copies clipped
 * to the pill, so only the icon inside the pill shows in the primary color. onMeasure sizes the
 * pill through updateBounds, onLayout places the icons, and firstSelected picks the half; clicks
 * or setFirstSelected change it.
 */
package com.ub.onlinetours.views.tickettype

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import com.ub.onlinetours.R

import app.compat.ColorResolver

import android.animation.RectEvaluator
import ticketviews.ReselectListener
import ticketviews.TicketTypeAnimatorListener

import app.tracking.ViewUtils

public open class TicketTypeView public constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    /**
     * True puts the pill over the left half and false over the right half; updateBounds reads it
     * each time it runs.
     */
    private var firstSelected: Boolean = true
    public var reselectListener: ReselectListener? = null

    private val density: Float by lazy { resources.displayMetrics.density }

    /**
     * The moving pill is never set as the view background; it is only drawn in onDraw, with bounds
     * from updateBounds. Its large radius rounds the ends, and its stroke uses the track color.
     */
    private val backgroundDrawable: GradientDrawable = GradientDrawable().apply {
        setColor(ColorResolver.getColor(context, R.color.colorBackground))
        cornerRadius = density * 100.0F
        setStroke(ViewUtils.dpToPx(4), ColorResolver.getColor(context, R.color.backgroundSecondary))
    }

    /**
     * Primary-tinted circle for the three-quarter spot. mutate() gives this copy its own state, so
     * its tint does not reach the disabled circle loaded from the same resource.
     */
    private val leftStartIcon: Drawable? =
        AppCompatResources.getDrawable(context, /* id = */
            R.drawable.ic_circle,
        )?.mutate()?.apply {
            colorFilter = PorterDuffColorFilter(
                /* color = */
                ColorResolver.getColor(context, R.color.textPrimaryNew),
                /* mode = */
                PorterDuff.Mode.SRC_ATOP,
            )
        }

    /**
     * Primary-tinted takeoff icon for the quarter spot, drawn only inside the pill's clip.
     */
    private val leftEndIcon: Drawable? =
        AppCompatResources.getDrawable(context, /* id = */
            R.drawable.ic_flight_takeoff,
        )?.apply {
            colorFilter = PorterDuffColorFilter(
                /* color = */
                ColorResolver.getColor(context, R.color.textPrimaryNew),
                /* mode = */
                PorterDuff.Mode.SRC_ATOP,
            )
        }

    /**
     * The disabled-tinted copies sit at the same spots as the primary ones and stay visible
     * outside the pill.
     */
    private val rightStartIcon: Drawable? =
        AppCompatResources.getDrawable(context, /* id = */
            R.drawable.ic_circle,
        )?.mutate()?.apply {
            colorFilter = PorterDuffColorFilter(
                /* color = */
                ColorResolver.getColor(context, R.color.textDisabled),
                /* mode = */
                PorterDuff.Mode.SRC_ATOP,
            )
        }

    private val rightEndIcon: Drawable? =
        AppCompatResources.getDrawable(context, /* id = */
            R.drawable.ic_flight_takeoff,
        )?.mutate()?.apply {
            colorFilter = PorterDuffColorFilter(
                /* color = */
                ColorResolver.getColor(context, R.color.textDisabled),
                /* mode = */
                PorterDuff.Mode.SRC_ATOP,
            )
        }

    init {
        // The static track drawn behind the pill, with the same radius and the same color as the
        // pill's stroke.
        background = GradientDrawable().apply {
            setColor(ColorResolver.getColor(context, R.color.backgroundSecondary))
            cornerRadius = density * 100.0F
        }

        // A click while the left half is selected only reports a reselect. Otherwise the click
        // animates the pill back to the left. Clicks never select the right half; only
        // setFirstSelected(false) does.
        setOnClickListener {
            if (firstSelected) reselectListener?.onReselect() else {
                firstSelected = true
                updateBounds(animate = true)
            }
        }
    }

    /**
     * Computes the pill rectangle for the current half, then sets it at once or animates to it. It
     * reads measured sizes, so it works from onMeasure before layout. Example: measuredWidth 400
     * with zero padding gives 0..200 for the left half and 200..400 for the right.
     */
    public fun updateBounds(animate: Boolean): Unit = backgroundDrawable.run {
        val bounds = if (firstSelected) Rect(paddingStart, paddingTop, (measuredWidth - paddingEnd - paddingStart) / MULTIPLY_RATIO, measuredHeight - paddingBottom)
        else Rect((measuredWidth - paddingEnd - paddingStart) / MULTIPLY_RATIO, paddingTop, measuredWidth - paddingEnd, measuredHeight - paddingBottom)
        if (animate) {
            // copyBounds() snapshots the current pill rect as the start value. RectEvaluator
            // writes every frame into its single Rect, and setBounds copies the values out of it.
            ValueAnimator.ofObject(RectEvaluator(Rect()), copyBounds(), bounds).apply {
                addListener(TicketTypeAnimatorListener(this@TicketTypeView, 1))
                addListener(TicketTypeAnimatorListener(this@TicketTypeView, 0))
                addUpdateListener {
                    setBounds(it.animatedValue as Rect)
                    // Each frame needs a redraw, because onDraw clips the primary icons to the
                    // pill's moving bounds.
                    invalidate()
                }
                duration = 250L
                start()
            }
        } else setBounds(bounds)
    }

    public fun positionDrawable(
        drawable: Drawable,
        position: Float,
    ) {
        // Centers the drawable at a fraction of the content width and at half the content height,
        // at its intrinsic size. Example: width 400, zero padding, position 0.25 and a 24 px icon
        // give center 100 and horizontal bounds 88..112. It uses laid-out width and height, so it
        // belongs after layout.
        val center = (paddingStart + (width - paddingEnd - paddingStart) * position).toInt()
        val middle = paddingTop + (height - paddingBottom - paddingTop) / MULTIPLY_RATIO
        drawable.setBounds(
            /* left = */
            center - drawable.intrinsicWidth / MULTIPLY_RATIO,
            /* top = */
            middle - drawable.intrinsicHeight / MULTIPLY_RATIO,
            /* right = */
            center + drawable.intrinsicWidth / MULTIPLY_RATIO,
            /* bottom = */
            middle + drawable.intrinsicHeight / MULTIPLY_RATIO,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the disabled icons go first, then the pill over them, then the primary
        // icons clipped to the pill. save/restore limits the clip to those last two draws.
        rightEndIcon?.draw(canvas)
        rightStartIcon?.draw(canvas)
        backgroundDrawable.draw(canvas)
        canvas.save()
        canvas.clipRect(backgroundDrawable.bounds)
        leftEndIcon?.draw(canvas)
        leftStartIcon?.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(
        changedHeight: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changedHeight, left, top, right, bottom)
        // Takeoff icons go to the quarter point and circles to the three-quarter point, so each
        // tinted pair shares one spot.
        rightEndIcon?.let { positionDrawable(it, LEFT_POSITION) }
        leftEndIcon?.let { positionDrawable(it, LEFT_POSITION) }
        rightStartIcon?.let { positionDrawable(it, RIGHT_POSITION) }
        leftStartIcon?.let { positionDrawable(it, RIGHT_POSITION) }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The pill is recomputed without animation on every measure, so it follows size changes.
        updateBounds(animate = false)
    }

    public fun setFirstSelected(flag: Boolean) {
        // Only a real change moves the pill, and it jumps without animation and without calling
        // reselectListener.
        if (flag != firstSelected) {
            firstSelected = flag
            updateBounds(animate = false)
        }
    }

    private companion object {
        /**
         * Divisor that halves widths, heights and icon sizes.
         */
        private const val MULTIPLY_RATIO = 2
        private const val LEFT_POSITION = .25F
        private const val RIGHT_POSITION = .75F
    }
}
