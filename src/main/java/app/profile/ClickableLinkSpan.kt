package app.profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.features.adapters.FeatureViewHolder
import app.compat.ColorResolver
import balloon.createBalloonBuilder
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.DpUtils

/**
 * Kind 0 invokes a callback and draws the link in a fixed color;
 * any other kind shows a tooltip with the text in [extra].
 */
class ClickableLinkSpan(
    val kind: Int,
    val target: Any,
    val extra: Any,
) :
    ClickableSpan() {

    /** The hint icon of a feature row: a tap shows [hint] in a balloon over the icon. */
    constructor(holder: FeatureViewHolder, hint: String) : this(1, holder, hint)

    /**
     * Kind 0 needs target to be a Function0. Any other kind needs a FeatureViewHolder target and a
     * String in extra.
     */
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                val viewHolder = target as FeatureViewHolder
                val popup = createBalloonBuilder(
                    viewHolder.itemView.context,
                    extra as String,
                    Int.MIN_VALUE
                ).build()
                popup.showAlignTop(
                    widget,
                    0,
                    DpUtils.dpToPx(viewHolder.itemView, 8).toInt(),
                )
            }
        }
    }

    /**
     * For kind 0, extra must be a TextView, because its context resolves the color. Other kinds
     * keep the default link color and underline.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        when (kind) {
            0 -> {
                textPaint.color =
                    ColorResolver.getColor((extra as TextView).context, R.color.TextBlue)
                textPaint.isUnderlineText = false
            }

            else -> super.updateDrawState(textPaint)
        }
    }
}
