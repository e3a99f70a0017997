package com.ub.onlinetours.utils.replacements

import android.content.Context
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R

/**
 * Makes the text between start and end a link in the app's link colour; a tap on it runs onClick.
 */
fun android.text.SpannableString.replaceTextInEnd(context: Context, start: Int, end: Int, onClick: () -> Unit) {
    val linkColor = ContextCompat.getColor(context, R.color.blue)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkColor
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
