/*
 * Builds the label of a pay-settings option: a title in the larger style, followed by the option's
 * text in the smaller grey style. Both are taken from the holder's full or partial model, chosen
 * by classId.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.content.Context

import com.ub.utils.SpannableStringCreator

class PaySettingsSpannableBuilder(
    private val holder: TouristsDataRvAdapter.PaySettingsViewHolder,
    private val defaultTitle: String,
    private val context: Context,
    private val classId: Int
) : (SpannableStringCreator) -> Unit {

    override fun invoke(builder: SpannableStringCreator) {
        // Id 0 uses fullModel and any other id uses partialModel. A null model or title falls back
        // to defaultTitle, and the text is appended only when it is non-null.
        when (classId) {
            0 -> {
                val title = holder.fullModel?.title ?: defaultTitle
                // Appender id 5 falls to the else style, the same black 16sp as ids 0 and 2.
                builder.append(title, PaySettingsSpanAppender(context, 5))

                holder.fullModel?.text?.let {
                    builder.appendLn(
                        it,
                        PaySettingsSpanAppender(context, 1)
                    )
                }
            }

            else -> {
                val title = holder.partialModel?.title ?: defaultTitle
                builder.append(title, PaySettingsSpanAppender(context, 2))

                holder.partialModel?.text?.let {
                    builder.appendLn(
                        it,
                        PaySettingsSpanAppender(context, 3)
                    )
                }
            }
        }
    }
}
