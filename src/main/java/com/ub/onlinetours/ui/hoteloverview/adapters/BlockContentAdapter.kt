/*
 * Groups the view holders for rich-content blocks behind one bind(Any) contract. Each holder casts
 * the model to the block type it expects, so the caller must pair each holder with the matching
 * model. Text colour and size are resolved through TextColorType and TextSizeType. When the style
 * is missing or unmapped the colour falls back to TextPrimary, and the size falls back to 14f.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.TextSizeType
import androidx.recyclerview.widget.RecyclerView

class BlockContentAdapter {

    abstract class BlockContentVH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Any)
    }

    /**
     * The "none" block has nothing to bind, so its view stays as inflated.
     */
    class RichContentNoneBlockVH(view: View) : BlockContentVH(view) {
        override fun bind(model: Any) {

        }
    }

    class BlockContentTextVH(view: View) : BlockContentVH(view) {

        /**
         * The !! makes construction throw if the layout has no R.id.text view.
         */
        val text = view.findViewById<TextView>(R.id.text)!!

        override fun bind(model: Any) {
            val item = model as TextBlock

            text.text = item.text

            // getColorByType may return null. Both a null style and an unmapped style end at
            // R.color.TextPrimary.
            val style = if (item.style != null) TextColorType.getColorByType(item.style) ?: R.color.TextPrimary else R.color.TextPrimary

            text.setTextColor(ContextCompat.getColor(text.context, style))

            // TextView.textSize takes sp, so 14f means 14sp.
            val size = if (item.size != null) TextSizeType.getSizeByType(item.size) ?: 14f else 14f

            text.textSize = size
        }
    }

    class BlockContentDividedTextVH(view: View) : BlockContentVH(view) {

        val leftText = view.findViewById<TextView>(R.id.left_text)!!
        val rightText = view.findViewById<TextView>(R.id.right_text)!!

        override fun bind(model: Any) {
            val item = model as DividedTextBlock

            // blocks[0] fills the left view and blocks[1] the right. A null list gives two empty
            // texts, but a list with fewer than two entries throws on get.
            leftText.text = item.blocks?.get(0) ?: ""

            rightText.text = item.blocks?.get(1) ?: ""

            // One style and one size apply to both halves, so they always match.
            val style = if (item.style != null) TextColorType.getColorByType(item.style) ?: R.color.TextPrimary else R.color.TextPrimary

            leftText.setTextColor(ContextCompat.getColor(leftText.context, style))
            rightText.setTextColor(ContextCompat.getColor(rightText.context, style))

            val size = if (item.size != null) TextSizeType.getSizeByType(item.size) ?: 14f else 14f

            leftText.textSize = size
            rightText.textSize = size
        }
    }
}
