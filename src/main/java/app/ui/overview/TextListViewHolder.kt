package app.ui.overview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import app.details.adapters.MultiTypeAdapter
import com.google.android.material.chip.ChipGroup
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.BulletListBlock
import com.ub.onlinetours.di.services.api.models.response.LabelListBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.TextSizeType
import labels.LabelChipFactory

/**
 * The text blocks of the rich content sheet; kind says which one the layout holds: 2 a text, 1 a
 * list of labels, anything else a bullet list.
 */
class TextListViewHolder(itemView: View, private val kind: Int) : BaseViewHolder(itemView) {
    private val content: Any = when (kind) {
        2 -> itemView.findViewById<TextView>(R.id.text)!!
        1 -> itemView.findViewById<ChipGroup>(R.id.cg_labels)!!
        else -> MultiTypeAdapter(3).also { bullets ->
            itemView.findViewById<RecyclerView>(R.id.rv_bullet_list)!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = bullets
            }
        }
    }

    override fun bind(model: Any) {
        when (kind) {
            2 -> (content as TextView).apply {
                model as TextBlock
                text = model.text
                setTextColor(ColorResolver.getColor(context, model.style?.let { TextColorType.getColorByType(it) } ?: R.color.TextPrimary))
                textSize = model.size?.let { TextSizeType.getSizeByType(it) } ?: 14f
            }
            // The previous block's chips are removed, so a recycled holder shows only this block's labels.
            1 -> (content as ChipGroup).apply {
                removeAllViews()
                (model as LabelListBlock).items?.forEach { label ->
                    addView(LabelChipFactory.createLabelChip(context, label, "#6433C4", "#ffffff", null))
                }
            }
            else -> (content as MultiTypeAdapter).apply {
                items.clear()
                items.addAll((model as BulletListBlock).items.orEmpty())
                notifyDataSetChanged()
            }
        }
    }
}
