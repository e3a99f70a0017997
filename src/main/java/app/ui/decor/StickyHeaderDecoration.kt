/*
 * Draws over a RecyclerView in one of two modes chosen by the constructor, with target and cache
 * reinterpreted per mode. Mode 0 strokes a line along the start edge for each entry in the cache
 * list. Mode 1 pins a freshly inflated header for the first visible item's group to the top,
 * pushing it up when the next header reaches it; each draw stores the header's measured height in
 * cache before the contact search reads it back.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.arrival.ArrivalAdapter
import com.google.android.material.carousel.CarouselLayoutManager
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.searchparams.models.ArrivalHeaderItem
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import java.util.Collections

class StickyHeaderDecoration : RecyclerView.ItemDecoration {
    val mode: Int

    // A Paint in mode 0, the arrival adapter in mode 1.
    val target: Any

    // The segment list in mode 0, the measured header height in mode 1.
    var cache: Any? = null

    constructor() {
        mode = 0
        target = Paint()
        cache = Collections.unmodifiableList(ArrayList<Any>())
        (target as Paint).strokeWidth = 5.0f
        (target as Paint).color = Color.MAGENTA
    }

    constructor(listener: ArrivalAdapter) {
        mode = 1
        target = listener
    }

    override fun onDrawOver(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val paint = target as Paint
                // This overwrites the constructor's stroke width on every draw.
                paint.strokeWidth = view.resources.getDimension(R.dimen.minPadding)
                for (segment in cache as List<*>) {
                    // Blend magenta towards blue at a fraction of 0.
                    val inverseFraction = 1.0f - 0.0f
                    // With a fraction of 0 each channel equals MAGENTA's, e.g. red is 255 × 1 + 0
                    // × 0 = 255, so the paint stays magenta.
                    val alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverseFraction
                    val red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverseFraction
                    val green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverseFraction
                    val blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverseFraction
                    paint.color = Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
                    // The layout manager must be a CarouselLayoutManager or the cast throws;
                    // horizontal carousels get a vertical line at x 0 within the vertical padding,
                    // others a horizontal line at y 0 within the side padding.
                    when {
                        (view.layoutManager as CarouselLayoutManager).isHorizontal -> {
                            val start = view.paddingTop.toFloat()
                            val end = (view.height - view.paddingBottom).toFloat()
                            canvas.drawLine(0f, start, 0f, end, paint)
                        }
                        else -> {
                            val start = view.paddingLeft.toFloat()
                            val end = (view.width - view.paddingRight).toFloat()
                            canvas.drawLine(start, 0f, end, 0f, paint)
                        }
                    }
                }
            }
            else -> {
                // We find the first view visible on screen.
                val topChild = view.getChildAt(0) ?: return
                val topChildPosition = view.getChildAdapterPosition(topChild)
                if (topChildPosition == RecyclerView.NO_POSITION) {
                    return
                }

                val adapter = target as ArrivalAdapter

                // We find header position to show for the first visible item.
                var headerPos: Int = topChildPosition
                // Walks back to the nearest header at or before the first visible item; position 0
                // is never type-checked, so the cast on the title line needs it to be an
                // ArrivalHeaderItem.
                while (true) {
                    if (headerPos <= 0) {
                        headerPos = 0
                        break
                    }
                    if ((adapter.getItem(headerPos) as IArrivalItem).type == IArrivalItem.TYPE_HEADER)
                        break
                    headerPos--
                }

                // Inflate the layout for the header we want to show on the top.
                val layout: View = LayoutInflater.from(view.context).inflate(R.layout.rv_arrival_sticky_header, view, false)
                // Header title text view.
                val flightNumber = layout.findViewById<TextView>(R.id.tvStickyHeaderTitle)
                // The header is inflated anew on every draw, so its title always follows
                // headerPos.
                flightNumber!!.setText((adapter.getItem(headerPos) as ArrivalHeaderItem).titleStrRes)

                // Pre-measure the layout so we can draw it.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.UNSPECIFIED)
                // The header gets the RecyclerView width less horizontal padding as resolved
                // against its layout params, while its height stays unconstrained.
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    view.paddingLeft + view.paddingRight,
                    layout.layoutParams.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    view.paddingTop + view.paddingBottom,
                    layout.layoutParams.height
                )
                layout.measure(childWidthSpec, childHeightSpec)
                layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight.also { cache = it })

                // Finds the first child straddling the header's bottom edge: its top is at or
                // above layout.bottom and its bottom, or adjusted bottom, lies below it.
                val childInContact: View? = run {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)

                        var mappedTop = child.top
                        if (headerPos != i &&
                            view.getChildAdapterPosition(child) != RecyclerView.NO_POSITION &&
                            (adapter.getItem(view.getChildAdapterPosition(child)) as IArrivalItem).type == IArrivalItem.TYPE_HEADER) {
                            // This makes mappedTop + child.height equal child.top plus the pinned
                            // height, so header rows of any height are tested as pinned-height
                            // rows. Example: pinned 48 and child 40 add 8.
                            mappedTop += (cache as Int) - child.height
                        }
                        val isBottomThreshold = if (child.top > 0) mappedTop + child.height else child.bottom
                        if (isBottomThreshold > layout.bottom &&
                            child.top <= layout.bottom
                        ) {
                            return@run child
                        }
                    }
                    null
                }

                // A straddling header pushes the pinned one up until its bottom meets that child's
                // top. Example: height 48 and next top 30 translate by -18.
                if (childInContact != null &&
                    view.getChildAdapterPosition(childInContact) != RecyclerView.NO_POSITION &&
                    (adapter.getItem(view.getChildAdapterPosition(childInContact)) as IArrivalItem).type == IArrivalItem.TYPE_HEADER) {
                    canvas.save()
                    canvas.translate(0f, (childInContact.top - layout.height).toFloat())
                    layout.draw(canvas)
                    canvas.restore()
                } else {
                    canvas.save()
                    canvas.translate(0f, 0f)
                    layout.draw(canvas)
                    canvas.restore()
                }
            }
        }

    }
}
