/*
 * Fills ServicesDetailsViewHolder rows with each ServicesModel's name and description. It sets the
 * cancelButton view's image to the holder's on or off drawable depending on whether the service is
 * included.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.services

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import com.ub.onlinetours.utils.base.BaseListAdapter

class ServicesDetailsAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServicesDetailsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ServicesDetailsViewHolder
        val servicesModel = getItem(position) as ServicesModel
        with(vh.binding) {
            (title as TextView).text = servicesModel.name
            subtitle.text = servicesModel.description
            // Reusing the drawables cached in the holder avoids resolving resources on every bind.
            // A null included value gives the off drawable.
            val drawable = if (servicesModel.included == true) {
                vh.checkboxOnDrawable
            } else {
                vh.checkboxOffDrawable
            }
            (vh.binding.cancelButton as ImageView).setImageDrawable(drawable)
        }
    }
}
