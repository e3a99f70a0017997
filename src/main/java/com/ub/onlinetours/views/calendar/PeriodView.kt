/*
 * Shows numbered items from 1 up to a styled count (21 by default), seven per row, and lets the
 * user pick a run that starts at item 1 by tapping its last item. A tap goes through setSelected,
 * which rebuilds the PickerItem list, notifies onPeriodSelectedListener and requests layout.
 * Assigning selectedPeriod marks a range found by item text without notifying anyone. onLayout
 * positions the children, sets each text colour and rebuilds the stroke and circle paths from the
 * current flags, and onDraw paints those paths under the children. Because colours and paths
 * change only in onLayout, every change to periods must be followed by requestLayout.
 */
package com.ub.onlinetours.views.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R
import datepicker.PeriodSelectedListener
import app.tracking.TypefaceCache
import app.tracking.ViewUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

open class PeriodView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var onPeriodSelectedListener: PeriodSelectedListener? = null

    private val density: Float by lazy { resources.displayMetrics.density }

    /**
     * Written only by the selectedPeriod setter. It becomes -1 when no item has the start item's
     * text.
     */
    private var selectedStartIndex = 0

    private val headerHeight = density * 16
    private val cellSize = (density * 40).toInt()

    private var strokeWidth = density * 32
    private val cellGap = density * 8

    /**
     * Replaced as a whole, never changed in place. Index i always matches child view i, because
     * one TextView is added per item in the same order.
     */
    private var periods: List<PickerItem> = listOf()

    private val selectedTextColor = ContextCompat.getColor(context, R.color.dark_text)
    private val rangeTextColor = ContextCompat.getColor(context, R.color.white)
    /**
     * White while a view is in the selected state, black otherwise. onLayout applies it to items
     * that are neither selected nor edges.
     */
    private val defaultTextColors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(Color.WHITE, Color.BLACK)
    )

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val strokePath = Path()
    private val circlePath = Path()

    private val fillColor = ContextCompat.getColor(context, R.color.orange)
    private val strokeColor = ContextCompat.getColor(context, R.color.orange_opacity_15)

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.PeriodView, 0, 0)

        // The count comes from the XML attribute, 21 when it is absent. The item texts run from 1
        // to count.
        val count = typed.getInt(R.styleable.PeriodView_count_, 21)

        typed.recycle()

        periods = List(count) {
            PickerItem(
                text = it + 1, isSelected = false, isEdge = false
            )
        }
        periods.forEachIndexed { indexElement, it ->
            val view = TextView(context).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                typeface = TypefaceCache.getTypeface(context, R.font.lato_bold)
                // Tapping any item selects the run from item 1 through that item.
                setOnClickListener {
                    this@PeriodView.setSelected(indexElement)
                }
                textSize = 16f
                setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(Color.WHITE, Color.BLACK)
                    )
                )
                text = periods[indexElement].text.toString()
            }
            addView(view)
        }
        fillPaint.run {
            setColor(fillColor)
            setStyle(Paint.Style.FILL)
            setStrokeWidth(strokeWidth)
            setStrokeCap(Paint.Cap.ROUND)
        }

        strokePaint.run {
            setColor(strokeColor)
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(strokeWidth)
            setStrokeCap(Paint.Cap.ROUND)
        }
        setWillNotDraw(false)
    }

    var selectedPeriod: SelectedPeriod?
        set(value) {
            val fromNumber = value?.first
            // Matching is by text, not by position. For example, texts 3 and 8 give indices 2 to 7
            // in range, with edges at 2 and 7.
            selectedStartIndex = periods.indexOfFirst { fromNumber?.text == it.text }

            val toNumber = value?.last
            // An index that is not found is -1. A missing end therefore selects nothing, while a
            // missing start selects everything up to the end with only the end marked as an edge.
            val toIndex = periods.indexOfLast { toNumber?.text == it.text }

            periods = periods.mapIndexed { index, period ->
                val inRange = selectedStartIndex <= index && index <= toIndex
                // This drives the state_selected entry of the default colour list for that child.
                getChildAt(index).isSelected = inRange

                PickerItem(
                    text = period.text, isSelected = inRange, isEdge = index == selectedStartIndex
                            || index == toIndex
                )
            }
            requestLayout()
        }
        get() {
            val selectedStart = periods.firstOrNull { it.isSelected }
            val selectedEnd = periods.lastOrNull { it.isSelected }

            return if (selectedStart == null || selectedEnd == null) null
            else SelectedPeriod(
                first = selectedStart, last = selectedEnd
            )
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(strokePath, strokePaint)
        canvas.drawPath(circlePath, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = this.cellGap.let { gap ->
            this.cellSize.let {
                if (widthMode == MeasureSpec.AT_MOST) (it + gap.toInt()) * 7 - gap.toInt()
                else MeasureSpec.getSize(widthMeasureSpec)
            }
        }

        var heightSize = 0

        if (periods.isNotEmpty()) {
            // For example, 21 items give 3 rows. At density 2 that is (80+16)*3 - 16 = 272px,
            // because headerHeight cancels out.
            val itemsCount = ceil(periods.size / 7.0).toInt()
            val rowsHeight = (cellSize + cellGap) * itemsCount

            // The last row has no gap below it
            heightSize =
                (rowsHeight + headerHeight - headerHeight - cellGap)
                    .roundToInt()
        }

        setMeasuredDimension(widthSize, heightSize)

        repeat(childCount) {
            getChildAt(it).measure(
                getChildMeasureSpec(
                    widthMeasureSpec, 0, cellSize
                ), getChildMeasureSpec(heightMeasureSpec, 0, cellSize)
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The arithmetic is integer, so the gap is truncated. A width of 660px with 80px cells
        // gives (660-560)/6 = 16, leaving 4px unused at the right.
        val cellGapCurrent = (width - (cellSize * 7)) / 6

        var prevSelColumn: Int? = null
        var prevSelRow: Int? = null

        strokePath.reset()
        circlePath.reset()
        repeat(childCount) { indexElement ->
            val view = getChildAt(indexElement)
            val period = periods[indexElement]

            // Position depends on index alone. Item 1 is always in column 0, and there is no
            // weekday offset.
            val columns = indexElement % 7
            val rows = indexElement / 7

            val leftPos: Int = (cellSize + cellGapCurrent) * columns
            // Rows start at the view's top edge, one cell plus one gap apart.
            val topPos: Int = if (rows == 0) 0
            else ((cellSize + cellGap) * rows).roundToInt()

            view.layout(leftPos, topPos, leftPos + cellSize, topPos + cellSize)

            // Colour priority is the default list, then the dark selected colour, then white for
            // edges. The edge check runs last, so it wins.
            if (!period.isSelected && !period.isEdge) (view as TextView).setTextColor(defaultTextColors)

            if (period.isSelected) {
                val currentViewX = view.x + view.width / 2
                val currentViewY = view.y + view.height / 2

                // Continue the line only when this item directly follows the previous one in the same row
                if (prevSelRow != null && prevSelColumn != null && rows == prevSelRow && columns - 1 == prevSelColumn
                ) strokePath.lineTo(currentViewX, currentViewY)
                else {
                    // The first selected item of a row starts a new segment. A single such item is
                    // drawn as a round dot.
                    strokePath.moveTo(currentViewX, currentViewY)
                    strokePath.lineTo(currentViewX, currentViewY)
                }

                (view as TextView).setTextColor(selectedTextColor)

                prevSelColumn = columns
                prevSelRow = rows
            }

            if (period.isEdge) {
                val currentViewX = view.x + view.width / 2
                val currentViewY = view.y + view.height / 2

                circlePath.addCircle(
                    currentViewX, currentViewY, ViewUtils.dpToPx(32) / 2f, Path.Direction.CCW
                )
                (view as TextView).setTextColor(rangeTextColor)
            }
        }
    }

    /**
     * Tapping index 4 (item 5), for example, selects indices 0 to 4 with edges at 0 and 4 and
     * clears everything after. Tapping index 0 selects just item 1, marked as an edge.
     */
    private fun setSelected(index: Int) {
        // Items from number 1 to the tapped item end up in range, with endpoints on the first and
        // the tapped item; later ones lose their flags.
        periods = periods.mapIndexed { indexElement, period ->
            when {
                indexElement == index -> PickerItem(
                    text = period.text, isSelected = true, isEdge = true
                )
                indexElement < index -> PickerItem(
                    text = period.text, isSelected = true, isEdge = indexElement == 0
                )
                else -> PickerItem(
                    text = period.text, isSelected = false, isEdge = false
                )
            }
        }
        // The listener receives a new first item with text 1 rather than periods[0], and the
        // tapped item as last. It runs after periods is updated but before the new layout and
        // drawing.
        onPeriodSelectedListener?.onPeriodSelectedListener(
            SelectedPeriod(
                first = PickerItem(
                    text = 1, isSelected = true, isEdge = true
                ), last = periods[index]
            )
        )
        requestLayout()
    }
}
