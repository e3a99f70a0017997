package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base type so one adapter can hold every passport field holder.
 */
abstract class TouristPassportFieldViewHolder(view:View) : RecyclerView.ViewHolder(view)
{
    /** The form that R8's default-argument call takes (the none row's holder calls it with 0). */
    constructor(view: View, @Suppress("UNUSED_PARAMETER") mask: Int) : this(view)

}
