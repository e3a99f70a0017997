/*
 * Renders a text block as a stack of TextViews created in code inside the root LinearLayout, one
 * for each entry in textBlocks. Each entry is cast to TextBlockMiles for its text, color and size.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TextBlockMiles
import com.ub.onlinetours.utils.getDp

class TalnoTroDetailsTextBlockViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_bonus_miles_details_text_block, parent, false)
) {

    // The root layout itself is the container for the text views
    val binding = (itemView as LinearLayout).let { RvBannersItemBinding(it, it, 1) }

    fun bind(block: TalnoTroDetailsBlockItem.TextBlockItem) {
        with(binding) {
            (ivBanner as LinearLayout).removeAllViews()
            for ((i, t) in block.textBlocks.withIndex()) {
                (ivBanner as LinearLayout).addView(
                    TextView(rootView.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the bottom margin is set: 8dp between texts and none after the
                            // last one, so three texts get 8dp, 8dp and 0.
                            setMargins(
                                0,
                                0,
                                0,
                                if (i == block.textBlocks.lastIndex) 0 else 8.getDp()
                            )
                        }
                        // Any entry that is not a TextBlockMiles throws ClassCastException here.
                        t as TextBlockMiles
                        text = t.text
                        // style.color is used as a color resource id, and textSize takes its value
                        // in sp.
                        setTextColor(
                            rootView.context.getColor(
                                t.style.color
                            )
                        )
                        textSize = t.size.size.toFloat()
                        setTextAppearance(R.style.Medium)

                    }
                )
            }
        }
    }
}
