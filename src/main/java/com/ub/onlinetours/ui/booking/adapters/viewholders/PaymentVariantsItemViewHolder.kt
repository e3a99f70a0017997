package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.zzad
import com.ub.onlinetours.R

/**
 * checkedChangeListener may be null; the click listener then does nothing for either click type.
 */
class PaymentVariantsItemViewHolder(view: View, val checkedChangeListener: zzad?) : RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.title)!!
    val subtitleView = view.findViewById<TextView>(R.id.subtitle)!!
    val checkbox = view.findViewById<ImageView>(R.id.checkbox)!!
    val description = view.findViewById<TextView>(R.id.description)!!
    val clickableView = view.findViewById<View>(R.id.clickable_area)!!
    /**
     * Both radio drawables are loaded once per holder and may be null if the resource fails to
     * resolve.
     */
    val radioOnDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_on)
    val radioOfDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_off)
}
