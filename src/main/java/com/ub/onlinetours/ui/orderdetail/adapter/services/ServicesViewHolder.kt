/*
 * Builds the row holder used by ServicesAdapter by inflating item_services by hand and binding its
 * cancel button, subtitle and title. If a required child view is absent, inflation fails with a
 * NullPointerException that names the missing view's resource.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.views.buttons.ButtonTertiary
import androidx.viewbinding.ViewBindings

class ServicesViewHolder private constructor(
    val binding: ItemServicesBinding,
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
    constructor(parent: ViewGroup) : this(
        inflateServicesBinding(parent),
    )
}

// Inflates item_services and binds its required child views
private fun inflateServicesBinding(parent: ViewGroup): ItemServicesBinding {
    // attachToParent is false because RecyclerView adds item views itself.
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_services, parent, false)
    // missingId is advanced just before each lookup. The throw then names the first view not
    // found. For example, if cancel_button exists but subtitle does not, the message names
    // R.id.subtitle.
    var missingId = R.id.cancel_button
    val cancelButton = ViewBindings.findChildViewById(view, R.id.cancel_button) as ButtonTertiary?
    if (cancelButton != null) {
        missingId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
        if (subtitle != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
            if (title != null) {
                return ItemServicesBinding(view as LinearLayout, cancelButton, subtitle, title, 0)
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
