package com.ub.onlinetours.ui.toursgroup.adapters

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.R
import androidx.recyclerview.widget.RecyclerView
import balloon.setToolTip

// classId 0 shows the hint as a tooltip, 1 runs a callback, any other value opens the hint as a link
class ConfigureTextSpan(
    private val classId: Int,
    private val holder: Any,
    private val hint: Any,
) : ClickableSpan() {

    /**
     * Each cast must match classId. 0 needs a SummaryFeatureViewHolder and a String hint, 1 needs
     * a () -> Unit holder, and any other id needs a view holder (the agreement row) and a String URL. A mismatch
     * throws ClassCastException.
     */
    override fun onClick(widget: View) {

        when (classId) {
            0 -> {
                val holder1: SummaryFeatureViewHolder = holder as SummaryFeatureViewHolder
                holder1.itemView.context.also { context ->
                    setToolTip(context, hint as String).build()
                        .showAlignTop(widget, DpUtils.dpToPx(holder1.itemView, 8).toInt())
                }
            }
            1 -> {
                val block = holder as () -> Unit
                block.invoke()
            }
            else -> {
                // The agreement rows of the tourists' form pass their holder here.
                (holder as RecyclerView.ViewHolder).also { holder ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(hint as String))
                    holder.itemView.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * For classId 1 the hint must be a TextView, used only for its context. That link draws in
     * TextBlue without an underline, and other ids keep the default link style.
     */
    override fun updateDrawState(ds: TextPaint) {

        when (classId) {
            0 -> super.updateDrawState(ds)
            1 -> {
                val textView: TextView = hint as TextView
                ds.color = ContextCompat.getColor(textView.context, R.color.TextBlue)
                ds.isUnderlineText = false
            }
            else -> super.updateDrawState(ds)
        }


    }
}
