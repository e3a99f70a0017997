/*
 * One holder class draws two block kinds, chosen by the constructor flag: a title with an optional
 * hint icon, or a subtitle above a list of service groups. init finds the views for that mode and
 * stores the icon or the list adapter in content, and bind casts content back to the same type.
 * init treats 1 as title mode, while bind treats 0 as services mode, so only 0 and 1 give matching
 * modes in both.
 */
package app.ui.overview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.details.adapters.MultiTypeAdapter

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesBlock
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesGroup
import com.ub.onlinetours.di.services.api.models.response.TitleBlock
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener

import hotels.ItemSpacingDecoration

import balloon.createHintBalloon

class ServicesViewHolder(itemView: View, private val kind: Int) : BaseViewHolder(itemView) {
    private val titleView: TextView
    /**
     * An ImageView in title mode, a MultiTypeAdapter in services mode.
     */
    val content: Any

    init {
        when(kind) {
            1 -> {
                titleView =
                    itemView.findViewById<TextView>(R.id.text_title_block_title)!!
                content =
                    itemView.findViewById<ImageView>(R.id.text_title_block_info_icon)!!
            }
            else -> {
                val container: RecyclerView =
                    itemView.findViewById<RecyclerView>(R.id.container_item_services_and_amenities)!!
                titleView =
                    itemView.findViewById<TextView>(R.id.title_item_services_and_amenities)!!
                // The list gets its layout manager and spacing once, here, not on each bind.
                container.apply {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(ItemSpacingDecoration(6))
                }
                content = MultiTypeAdapter(4, false).apply {
                    items = ArrayList()
                    container.adapter = this
                }
            }
        }
    }

    override fun bind(model: Any) {
        when(kind) {
            0 -> {
                model as ServicesAndAmenitiesBlock
                titleView.text = model.subtitle
                (content as MultiTypeAdapter?)?.apply {
                    val groups: List<ServicesAndAmenitiesGroup> = model.groups
                    // Replaces the whole group list and redraws every row.
                    items.clear()
                    items.addAll(groups)
                    notifyDataSetChanged()
                }
            }
            else -> {
                model as TitleBlock
                titleView.text = model.text
                val hint = model.hint
                (content as ImageView).apply {
                    // No hint hides the icon.
                    if (hint == null) isGone = true
                    else {
                        isVisible = true
                        val balloon = itemView.context
                            .createHintBalloon(model.hint, Int.MIN_VALUE)
                        // The listener is set anew on each bind, so a recycled holder opens the
                        // current block's hint balloon.
                        setOnClickListener(
                            HotelSearchClickListener(14, balloon, this@ServicesViewHolder)
                        )
                    }
                }
            }
        }
    }

}
