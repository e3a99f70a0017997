/*
 * Draws a single row of seven upper-case weekday labels, Monday first, so that they line up with
 * the columns of the day grids below. The constructor builds the seven TextViews once. onMeasure
 * fixes the row height to the header plus vertical padding and measures each label at the cell
 * width. onLayout then spreads the labels so that the first starts at the left edge and the last
 * ends at the right edge.
 */
package com.ub.onlinetours.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.ub.onlinetours.R
import kotlin.math.roundToInt

class DayOfWeekView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Pixels per dp. Every size below is a dp value multiplied by this.
     */
    private val density: Float by lazy { resources.displayMetrics.density }

    private val headerHeight = density * 16
    private val cellWidth = density * 40

    private val cellGap = density * 8

    private val dayNameListViews = ArrayList<TextView>()

    init {
        val items = arrayOf("пн", "вт", "ср", "чт", "пт", "сб", "вс")
        for (i in 0..6) {
            val view = TextView(context).apply {
                setTextColor(resources.getColor(R.color.black_text, context.theme))
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTextAppearance(R.style.Subhead2)
                text = items[i].uppercase()
            }
            addView(view)
            dayNameListViews.add(view)
        }
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Seven cells separated by six gaps
        val widthSize = cellWidth.toInt().let {
            // With AT_MOST the view asks for seven cells and six gaps. At density 2 that is
            // (80+16)*7-16 = 656px. In any other mode the parent's size is used as is.
            if (widthMode == MeasureSpec.AT_MOST) (it + cellGap.toInt()) * 7 - cellGap.toInt()
            else MeasureSpec.getSize(widthMeasureSpec)
        }

        val heightSize = headerHeight.toInt() + paddingTop + paddingBottom

        setMeasuredDimension(widthSize, heightSize)

        dayNameListViews.forEach {
            it.measure(
                getChildMeasureSpec(
                    widthMeasureSpec, 0, cellWidth.toInt()
                ), getChildMeasureSpec(heightMeasureSpec, 0, headerHeight.toInt())
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gap is recomputed from the real width so the columns fill the view. A width of 656px
        // at density 2 gives (656-560)/6 = 16px, the nominal gap. Index 6 then ends exactly at the
        // width.
        val cellGapCurrent = (width - (cellWidth * 7)) / 6

        dayNameListViews.forEachIndexed { indexElement, view ->
            val leftPos = ((cellWidth + cellGapCurrent) * indexElement).roundToInt()

            view.layout(
                leftPos, paddingTop, (leftPos + cellWidth).roundToInt(),
                (paddingTop + headerHeight).roundToInt()
            )
        }
    }

}
