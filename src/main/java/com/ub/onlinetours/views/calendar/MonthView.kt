/*
 * Renders one month as a seven-column grid of day numbers and highlights a selected range behind
 * them. setMonth stores the CalendarMonth, updates the 31 prebuilt TextViews (text, colour,
 * visibility and click handler) and requests layout. onMeasure derives the height from how many
 * week rows the month needs. onLayout places each day by its weekday and row, and rebuilds two
 * paths as it goes. onDraw paints those paths before the children, so the band and circles sit
 * behind the numbers. Taps on available days are forwarded to onDateSelectedListener.
 */
package com.ub.onlinetours.views.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import calendar.CalendarMonth
import com.ub.onlinetours.R
import datepicker.DateSelectedListener
import app.tracking.TypefaceCache
import app.tracking.ViewUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

class MonthView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val density: Float by lazy { resources.displayMetrics.density }

    private val headerHeight = density * 16
    private val cellWidth = density * 40

    private val cellGap = density * 8

    private val selectedTextColor = ContextCompat.getColor(context, R.color.dark_text)
    private val defaultTextColor = ContextCompat.getColor(context, R.color.black_text)
    private val rangeTextColor = ContextCompat.getColor(context, R.color.white)

    /**
     * Both paths are reset and rebuilt on every layout pass. strokePath joins consecutive selected
     * days within a row, and circlePath holds one circle per edge day.
     */
    private val strokePath = Path()
    private val circlePath = Path()

    /**
     * The band is 32dp thick, inside the 40dp cell.
     */
    private var strokeWidth = density * 32
    private val fillColor = ContextCompat.getColor(context, R.color.orange)
    private val strokeColor = ContextCompat.getColor(context, R.color.orange_opacity_15)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        style = Paint.Style.FILL
        strokeWidth = this@MonthView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = this@MonthView.strokeWidth
        // Round caps make a zero-length segment (a moveTo followed by a lineTo to the same point)
        // render as a dot as wide as the stroke. They also round the ends of longer runs.
        strokeCap = Paint.Cap.ROUND
    }

    private val dayTextViews = ArrayList<TextView>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(strokePath, strokePaint)
        canvas.drawPath(circlePath, fillPaint)
    }

    init {
        orientation = VERTICAL
        setWillNotDraw(false)
        // Thirty-one views cover the longest month. Views with no matching day are hidden in
        // setMonth.
        repeat(31) {
            val view = TextView(context).apply {
                setTextColor(selectedTextColor)
                gravity = Gravity.CENTER
                includeFontPadding = false
                typeface = TypefaceCache.getTypeface(context, R.font.lato_bold)
                textSize = 16f
                setLineHeight(22)
            }
            dayTextViews.add(view)
            addView(view)
        }
    }

    var onDateSelectedListener: DateSelectedListener? = null

    private var month: CalendarMonth? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = this.cellGap.let { gap ->
            this.cellWidth.toInt().let {
                if (widthMode == MeasureSpec.AT_MOST) (it + gap.toInt()) * 7 - gap.toInt()
                else MeasureSpec.getSize(widthMeasureSpec)
            }
        }

        var heightSize = 0
        month?.days?.let {
            if (it.isNotEmpty()) {
                // Weekday of the first day shifts all days to the right in the first row
                val addItems = it.first().indexOfWeek
                // For example, a 31-day month whose first day has weekday index 5 needs
                // ceil((31+5)/7) = ceil(5.14) = 6 rows.
                val itemsCount = ceil((it.size + addItems) / 7.0).toInt()

                // Each row takes one cell plus one gap, plus the header once. With no month or an
                // empty day list the height stays 0.
                heightSize = ((cellGap + cellWidth) * itemsCount + headerHeight).roundToInt()
            }
        }

        setMeasuredDimension(widthSize, heightSize)

        dayTextViews.forEach {
            it.measure(
                MeasureSpec.makeMeasureSpec(cellWidth.toInt(), MeasureSpec.EXACTLY), MeasureSpec
                    .makeMeasureSpec(cellWidth.toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val cellGapCurrent = (width - (cellWidth * 7)) / 6

        var prevSelColumn: Int? = null
        var prevSelRow: Int? = null

        // This offset pushes every day along by the first day's weekday. With offset 5, the day
        // with index 2 lands in row (5+2)/7 = 1.
        val additionMonthItems = month?.days?.getOrNull(0)?.indexOfWeek ?: 0

        strokePath.reset()
        circlePath.reset()
        dayTextViews.forEachIndexed { indexElement, view ->
            val day = month?.days?.getOrNull(indexElement)

            if (day != null) {
                val columns = day.indexOfWeek
                val rows = (additionMonthItems + day.index) / 7
                val leftPos = ((cellWidth + cellGapCurrent) * columns).roundToInt()
                // The top position is padding, then the header, then one gap, then one cell plus
                // gap per earlier row.
                val topPos = (paddingTop + headerHeight + cellGap + ((cellWidth + cellGap) * rows))
                    .roundToInt()

                view.layout(
                    leftPos, topPos, (leftPos + cellWidth).roundToInt(),
                    (topPos + cellWidth).roundToInt()
                )

                // Days are visited in index order, so the previous selected column and row tell
                // whether this day extends the current run.
                if (day.isSelected) {
                    val currentViewX = view.x + view.width / 2
                    val currentViewY = view.y + view.height / 2

                    // Continue the line only when this day directly follows the previous one in the same row
                    if (prevSelRow != null && prevSelColumn != null && rows == prevSelRow && columns - 1 == prevSelColumn
                    ) {
                        strokePath.lineTo(currentViewX, currentViewY)
                    } else {
                        // This starts a new segment at a row break or after a gap in the
                        // selection. With the round cap it draws at least a dot.
                        strokePath.moveTo(currentViewX, currentViewY)
                        strokePath.lineTo(currentViewX, currentViewY)
                    }
                    prevSelColumn = columns
                    prevSelRow = rows
                }

                if (day.isEdge) {
                    circlePath.addCircle(
                        view.x + view.width / 2, view.y + view.height / 2,
                        ViewUtils.dpToPx(32).toFloat() / 2, Path.Direction.CCW
                    )
                }
            }
        }
    }

    /**
     * Must be called to show anything. Until then month is null and the view measures to zero
     * height.
     */
    fun setMonth(month: CalendarMonth) {
        this.month = month

        // Views beyond the month's day list are set to GONE and lose their click handler. This
        // lets the same 31 views serve months of any length.
        dayTextViews.forEachIndexed { indexElement, view ->
            val day = month.days?.getOrNull(indexElement)

            if (day == null) {
                view.visibility = View.GONE
                view.setOnClickListener(null)
            } else {
                if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE

                if (day.isAvailable) {
                    view.setTextColor(selectedTextColor)
                    view.setOnClickListener {
                        // The handler looks up the day from the current month when tapped, not
                        // from the captured day. It reports only if that day is still available.
                        val selectedDay = this.month?.days?.getOrNull(indexElement)
                        if (selectedDay != null && selectedDay.isAvailable) {
                            onDateSelectedListener?.onSelected(selectedDay)
                        }
                    }
                    // Edge days get white text to stand out on the filled circle, other available
                    // days get the dark colour, and unavailable days get the black text colour
                    // without a click handler.
                    if (day.isEdge) view.setTextColor(rangeTextColor)
                    else {
                        view.setTextColor(selectedTextColor)
                    }
                } else {
                    view.setTextColor(defaultTextColor)
                    view.setOnClickListener(null)
                }

                view.text = day.number.toString()
            }
        }

        // Layout rebuilds the paths from the new flags, so drawing only reflects the month after
        // this pass.
        requestLayout()
    }
}
