package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base type so one adapter can hold every passport field holder.
 */
abstract class TouristPassportFieldViewHolder(view:View) : RecyclerView.ViewHolder(view)
{

}
