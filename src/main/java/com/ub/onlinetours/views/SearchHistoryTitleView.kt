/*
 * Header row for the search history list. It inflates its layout and binds a title text, a delete
 * text and an info icon. On each bounded measure it splits the free width between the two texts by
 * capping their maxWidth, and only then lets ConstraintLayout lay them out.
 */
package com.ub.onlinetours.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.MultiViewBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import kotlin.math.ceil

class SearchHistoryTitleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val binding : MultiViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.search_history_list_header_view, this)
        // Children are checked in order, and missingId follows the one being checked so the
        // exception names the first absent view.
        binding = run {
            // Id reported when a required child view is not found
            var missingId = R.id.all_history_title
            val titleText = ViewBindings.findChildViewById(this, R.id.all_history_title) as TextView?
            if (titleText != null) {
                missingId = R.id.delete_history
                val footerText = ViewBindings.findChildViewById(this, R.id.delete_history) as TextView?
                if (footerText != null) {
                    missingId = R.id.info_icon
                    val extraView = ViewBindings.findChildViewById(this, R.id.info_icon) as ImageView?
                    if (extraView != null) {
                        return@run MultiViewBinding(this, titleText, footerText, extraView, 7)
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Without a bounded, positive width there is nothing to share, so the caps from the
        // previous pass stay.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && selfWidth > 0) {
            val footerView = binding.secondView1 as TextView
            val footerVisible = footerView.visibility != View.GONE
            val extraView = binding.firstView as ImageView
            val extraVisible = extraView.visibility != View.GONE
            val extraParams = extraView.layoutParams as ViewGroup.MarginLayoutParams
            val textParams = binding.firstView1.layoutParams as ViewGroup.MarginLayoutParams
            val extraSize = if (extraVisible) {
                extraParams.width + extraParams.marginStart
            } else 0
            // Room for both texts is the inner width minus the visible icon with its start margin
            // and the title's start margin, clamped at zero.
            var maxContainerSize = (selfWidth - extraSize - textParams.marginStart).takeIf { it >= 0 } ?: 0
            val buttonSize = if (footerVisible) {
                // Natural text widths are rounded up, so an 80.2px label gets 81px and is not
                // clipped.
                footerView.paint.measureText(footerView.text.toString()).ceilToInt()
            } else 0
            val headerSize = binding.firstView1.paint.measureText(binding.firstView1.text.toString()).ceilToInt()
            val halfSize = maxContainerSize / 2

            val footerWidth : Int
            val headlineWidth : Int

            // Trace with 300px of room (half is 150). A hidden delete text gives the title all
            // 300. Widths of 80 and 250 don't fit together, so the delete keeps 80 and the title
            // gets 220. Widths of 200 and 200 each get 150. Widths of 200 (delete) and 100 (title)
            // give the title 100 and the delete 200.
            when {
                !footerVisible -> {
                    footerWidth = 0
                    headlineWidth = maxContainerSize
                }
                buttonSize + headerSize <= maxContainerSize -> {
                    footerWidth = buttonSize
                    headlineWidth = headerSize
                }
                buttonSize <= halfSize -> {
                    footerWidth = buttonSize
                    headlineWidth = maxContainerSize - footerWidth
                }
                headerSize > halfSize -> {
                    footerWidth = halfSize
                    headlineWidth = maxContainerSize - halfSize
                }
                else -> {
                    headlineWidth = headerSize
                    footerWidth = maxContainerSize - headlineWidth
                }
            }
            // maxWidth is assigned only when it changes, because setting it requests another
            // layout from inside measure.
            if (footerView.maxWidth != footerWidth) footerView.maxWidth = footerWidth
            if (binding.firstView1.maxWidth != headlineWidth) binding.firstView1.maxWidth = headlineWidth
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun Float.ceilToInt() : Int = ceil(this).toInt()
}
