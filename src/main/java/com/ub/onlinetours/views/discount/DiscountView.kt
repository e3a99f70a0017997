/*
 * Shows a discount as a percent label beside a struck-through price, or hides its content when
 * there is no discount. The constructor inflates discount_view as the only child of this
 * horizontal LinearLayout and binds its two text views. setDiscount then fills or hides them each
 * time it is called.
 */
package com.ub.onlinetours.views.discount

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.DualTextBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import app.discount.DiscountData
import views.ViewInflater
import java.text.DecimalFormat
import kotlin.math.absoluteValue

class DiscountView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {
    private val binding: DualTextBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // child, so binding.root is that child and not DiscountView itself.
        val view = LayoutInflater.from(context).inflate(R.layout.discount_view, this, false)
        addView(view)

        // Looks up the child views and reports the first one that is missing
        binding = run {
            // missingId is updated before each lookup so the exception names the exact view that
            // was not found.
            var missingId = R.id.percent_text
            val firstTextView = ViewBindings.findChildViewById(view, R.id.percent_text) as TextView?
            if (firstTextView != null) {
                missingId = R.id.cost_text
                val secondTextView = ViewBindings.findChildViewById(view, R.id.cost_text) as TextView?
                if (secondTextView != null) {
                    return@run DualTextBinding(view as LinearLayout, firstTextView, secondTextView, 5)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        orientation = HORIZONTAL

        gravity = Gravity.CENTER_VERTICAL
    }

    fun setDiscount(discount: DiscountData?) {
        if (discount == null) {
            // Only the inflated child is hidden; the DiscountView stays in the layout with no
            // visible content.
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE

            // absoluteValue shows a negative price as positive; a null price leaves priceText
            // empty.
            val price = discount.price?.absoluteValue
            // The pattern groups digits by three and has no fraction digits, so any fraction is
            // rounded away.
            val formattedPrice = price?.let { DecimalFormat("###,###", ViewInflater.formatSymbols(' ', '.')).format(it) }
            val priceText = if (formattedPrice != null) formattedPrice + " ₽" else ""

            // OR-ing keeps the existing paint flags and adds strike-through, so calling this
            // repeatedly does not change the result.
            binding.textViewSecondary.setPaintFlags(binding.textViewSecondary.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.textViewSecondary.text = priceText
            binding.textViewPrimary.text = context.getString(R.string.discount_percent_text, discount.percent)
        }
    }
}
