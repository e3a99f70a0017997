/*
 * Shows each service as a row. The title and description fill the two text views, and included
 * picks between the holder's preloaded selected and cleared drawables.
 */
package com.ub.onlinetours.ui.booking.dialogs.includeservices

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.utils.base.BaseListAdapter

class IncludeServicesDetailsAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IncludeServicesDetailsViewHolder(parent)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as IncludeServicesDetailsViewHolder

        // Every item must be a ServiceIncludeData, and any other type throws ClassCastException
        // here.
        val element = getItem(position) as BookingViewModel.IncludeServicesData.ServiceIncludeData

        with(holder.binding) {
            (title as TextView).text = element.title
            subtitle.text = element.description
            (cancelButton as ImageView).setImageDrawable(
                if(element.included) holder.checkboxOnDrawable
                else holder.checkboxOffDrawable
            )
        }
    }
}
