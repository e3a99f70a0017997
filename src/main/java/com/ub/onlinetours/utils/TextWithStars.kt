package com.ub.onlinetours.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R

/** Where a hotel's star count stands beside its name. */
enum class RatingPlacement { START, END }

/**
 * Shows the text with the star count drawn as "N★" by RatingWithStarSpan, before or after it, one
 * space apart. No stars (null or 0) shows the text alone.
 */
fun TextView.setTextWithStars(text: String?, stars: Int?, placement: RatingPlacement) {
    val star = ContextCompat.getDrawable(context, R.drawable.ic_star_icon)
    if (stars == null || stars <= 0 || star == null) {
        this.text = text
        return
    }
    val mark = stars.toString()
    val builder = SpannableStringBuilder(text.orEmpty())
    val start = if (placement == RatingPlacement.START) 0 else builder.length + 1
    if (placement == RatingPlacement.START) builder.insert(0, "$mark ") else builder.append(" $mark")
    builder.setSpan(RatingWithStarSpan(mark, star, paint), start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = builder
}
