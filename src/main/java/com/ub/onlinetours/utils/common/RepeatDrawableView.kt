/*
 * Draws one drawable several times in a horizontal row, centred vertically, with a fixed gap
 * between copies. The count, drawable and gap come from styled attributes in init. onMeasure turns
 * them into a wrap-content size, and onDraw steps the canvas along the row. Only changes to
 * repeatTimes trigger a redraw.
 */
package com.ub.onlinetours.utils.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.ub.onlinetours.R

open class RepeatDrawableView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    var repeatTimes: Int = 1
        set(value) {
            field = value
            invalidate()
        }
    var repeatDrawable: Drawable? = null
    var drawablePadding: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RepeatDrawableView, 0, 0)

        this.repeatTimes = typedArray.getInt(R.styleable.RepeatDrawableView_repeatTimes, 1)
        val drawableRes = typedArray.getResourceId(R.styleable.RepeatDrawableView_repeatDrawable, -1)
        // A missing attribute gives -1, which leaves no drawable. Bounds start at the origin
        // because onDraw moves the canvas, not the bounds, before each copy.
        this.repeatDrawable = if (drawableRes == -1) null else AppCompatResources.getDrawable(context, drawableRes)?.apply {
            val intrinsic_width = intrinsicWidth
            val intrinsic_height = intrinsicHeight
            setBounds(0, 0, intrinsic_width, intrinsic_height)
        }
        this.drawablePadding = typedArray.getDimension(R.styleable.RepeatDrawableView_drawablePadding, 0f)

        typedArray.recycle()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val intrinsicWidth: Int = repeatDrawable?.intrinsicWidth ?: 0
        val intrinsicHeight: Int = repeatDrawable?.intrinsicHeight ?: 0
        // Starts at the left padding and centres the row vertically. For example, a 40px tall view
        // with a 24px drawable shifts down 8px.
        canvas.translate(paddingLeft.toFloat(), (height - intrinsicHeight) / 2f)

        for (it in 0 until repeatTimes) {
            repeatDrawable?.draw(canvas)
            // Steps past the copy just drawn plus the gap, so gaps fall only between copies.
            canvas.translate(drawablePadding + intrinsicWidth, 0f)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpecMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
        val hSpecMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)

        // Under AT_MOST the width wraps the row as paddings plus n copies and n-1 gaps. For
        // example, 8px side paddings, a 20px drawable, a 4px gap and 3 copies give 16 + 3*24 - 4 =
        // 84.
        val width: Int = if (wSpecMode == View.MeasureSpec.AT_MOST) {
            val retWidth: Int = paddingLeft + paddingRight
            val padding: Int = Math.round(drawablePadding)
            val intrinsicWidth: Int = repeatDrawable?.intrinsicWidth ?: 0

            retWidth + (repeatTimes * (intrinsicWidth + padding) - padding)
        } else {
            View.MeasureSpec.getSize(widthMeasureSpec)
        }

        val height: Int = if (hSpecMode == View.MeasureSpec.AT_MOST) {
            val intrinsicHeight: Int = repeatDrawable?.intrinsicHeight ?: 0
            intrinsicHeight + paddingTop + paddingBottom
        } else {
            View.MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }
}
