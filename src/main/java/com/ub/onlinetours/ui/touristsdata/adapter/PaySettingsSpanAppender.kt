/*
 * Applies a text color span and an absolute size span to a ResSpans, choosing between two styles
 * by classId: black at 16sp or black_8a at 12sp.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.content.Context
import android.text.style.AbsoluteSizeSpan

import com.ub.onlinetours.R
import com.ub.onlinetours.utils.spToPx
import com.ub.utils.ResSpans

class PaySettingsSpanAppender(
    private val context: Context,
    private val classId: Int
) : (ResSpans) -> Unit {

    override fun invoke(spans: ResSpans) {

        // Ids 0 and 2 and any unlisted id give black at 16sp, while ids 1, 3 and 4 give black_8a
        // at 12sp. The size is converted from sp to pixels using this context.
        when (classId) {

            0 -> {
                spans.color(android.R.color.black)
                spans.custom(AbsoluteSizeSpan(spToPx(16f, context)))
            }

            1 -> {
                spans.custom(AbsoluteSizeSpan(spToPx(12f, context)))
                spans.color(R.color.black_8a)
            }

            2 -> {
                spans.color(android.R.color.black)
                spans.custom(AbsoluteSizeSpan(spToPx(16f, context)))
            }

            3 -> {
                spans.custom(AbsoluteSizeSpan(spToPx(12f, context)))
                spans.color(R.color.black_8a)
            }

            4 -> {
                spans.custom(AbsoluteSizeSpan(spToPx(12f, context)))
                spans.color(R.color.black_8a)
            }

            else -> {
                spans.color(android.R.color.black)
                spans.custom(AbsoluteSizeSpan(spToPx(16f, context)))
            }
        }
    }
}
