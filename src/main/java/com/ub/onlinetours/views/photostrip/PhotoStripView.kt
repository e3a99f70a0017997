/*
 * A FrameLayout that inflates a strip holding a horizontal RecyclerView and a LinearLayout of
 * placeholder tiles, and sizes the row of tiles to its own width. The RecyclerView gets the same
 * right-hand gap per item as the tiles. fillStrip rebuilds the tiles from the current width, so it
 * has to run after layout. It runs from a layout-change listener whenever the width changes, or at
 * once if the view is already laid out.
 */
package com.ub.onlinetours.views.photostrip

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R

import kotlin.math.min

class PhotoStripView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val maxPhotos = 10
    private val photoWidth = 66 // dp
    private val spacing = 8 // dp
    private val padding = 8 //dp

    val recycler: RecyclerView
    private val container: LinearLayout

    init {
        View.inflate(context, R.layout.view_photo_strip, this)
        container = findViewById(R.id.photo_strip_container)!!
        recycler = findViewById(R.id.photo_strip_recycler)!!
        recycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The photos keep the same gap as the placeholder tiles.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = (spacing * resources.displayMetrics.density).toInt()
                }
            })
        }
        // During construction the view is usually not laid out yet, so the listener path is taken.
        // The listener fires again on every later width change, not only the first one.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) fillStrip()
            }
        }
        else fillStrip()
    }

    fun fillStrip() {
        // Clears earlier tiles so repeated calls, such as one per width change, don't stack
        // duplicates.
        container.removeAllViews()

        val metrics = resources.displayMetrics
        val photoWidthPx = (photoWidth*metrics.density).toInt()
        val spacingPx = (spacing*metrics.density).toInt()
        val paddingPx = (padding*metrics.density).toInt()
        // Before layout the width is 0, so contentWidth is not positive and no tiles are added.
        val contentWidth = width - paddingLeft - paddingRight

        if (contentWidth > 0) {
            // Number of placeholder tiles that fit into the available width,
            // plus one partially visible tile while the limit allows it
            val stripTotal = contentWidth + spacingPx
            val individual = photoWidthPx + spacingPx
            // n tiles fit when n*photo + (n-1)*spacing <= content, which is the same as
            // n*(photo+spacing) <= content+spacing. This is integer division. For example, with
            // density 2, width 400 and no padding: 416 / 148 = 2.
            val countFloat = stripTotal / individual
            val count = if (countFloat < 1) 1 else countFloat
            val maxIndex = maxOf(0, maxPhotos-1)
            // Continuing the example, maxIndex is 9 and 9 > 2, so one extra tile is added and
            // index becomes 3. The result never exceeds maxPhotos - 1.
            val index = min(count + (if (maxIndex > count) 1 else 0), maxIndex)
            if (index > 0) {
                for (i in 0 until index) {
                    val view = View(context)
                    val params = LinearLayout.LayoutParams(photoWidthPx, LinearLayout.LayoutParams.MATCH_PARENT)
                    if (i < index) params.rightMargin = spacingPx
                    view.layoutParams = params
                    view.setBackgroundResource(R.drawable.background_list_image_item)
                    view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    container.addView(view)
                }
            }
        }
    }

}
