/*
 * Robolectric test of DiscountView. It checks how setDiscount shows a tour's old price and
 * discount percent, and that passing null hides the block.
 */
package com.ub.onlinetours.views.discount

import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import app.discount.DiscountData
import com.ub.onlinetours.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The old price and the discount of a tour card. */
@RunWith(RobolectricTestRunner::class)
class DiscountViewTest {

    @Test
    fun oldPriceIsGroupedByThousandsCrossedOutAndShownBesideThePercent() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = DiscountView(context, null)
        // The price is passed as a negative number. The view is expected to show it without the
        // sign, grouped by thousands with spaces and followed by the rouble sign.
        view.setDiscount(DiscountData(price = -1234567, percent = 15))

        val price = view.findViewById<TextView>(R.id.cost_text)!!
        assertEquals("1 234 567 ₽", price.text.toString())
        assertTrue(price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("-15%", view.findViewById<TextView>(R.id.percent_text)!!.text.toString())
        // Child 0 is the block that setDiscount(null) hides again below.
        assertEquals(View.VISIBLE, view.getChildAt(0).visibility)

        view.setDiscount(null)
        assertEquals(View.GONE, view.getChildAt(0).visibility)
    }
}
