/*
 * Holds one row bound through ItemTextBinding and loads three drawables once per holder, so
 * binding a row only chooses among them.
 */
package app.order.services

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemTextBinding
import com.ub.onlinetours.R
import app.compat.DrawableResources

class IconViewHolder private constructor(
    val binding: ItemTextBinding,
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Each lookup is nullable; setting a null drawable later leaves the icon view empty.
     */
    val includedIcon: Drawable? = DrawableResources.getDrawable(binding.rootView.context, R.drawable.ic_tick)
    val excludedIcon: Drawable? = DrawableResources.getDrawable(binding.rootView.context, R.drawable.ic_cross)
    val tintedIcon: Drawable? = DrawableResources.getDrawable(binding.rootView.context, R.drawable.ic_location)

    constructor(parent: ViewGroup) : this(
        ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent),
    )
}
