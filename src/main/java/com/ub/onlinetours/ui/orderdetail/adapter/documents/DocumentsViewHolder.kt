/*
 * Inflates one document row and resolves its child views once, at construction, into an
 * ItemFlightBinding. It also offers setStubVisa, which DocumentsAdapter uses to style visa stubs
 * by state.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.documents

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding

class DocumentsViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_documents,
            parent,
            false
        )
    ) {
    /**
     * Built once per holder, so rebinding a recycled row does no further lookups.
     */
    val binding = bindViews(itemView)

    // Looks up every required child view and fails with the id of the first missing one
    private fun bindViews(view: View): ItemFlightBinding {
        // id tracks the lookup in progress, so the exception below names the view that was not
        // found.
        var id = R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icon != null) {
            id = R.id.icon_download_or_redirect
            val iconDownloadOrRedirect = ViewBindings.findChildViewById<ImageView>(view, id)
            if (iconDownloadOrRedirect != null) {
                id = R.id.linearLayout22
                // linearLayout22 is only checked for presence and is not passed to the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (subtitle != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                        if (title != null) {
                            // The layout's root must be a ConstraintLayout for this cast.
                            return ItemFlightBinding(
                                view as ConstraintLayout,
                                icon,
                                iconDownloadOrRedirect,
                                subtitle,
                                title,
                                2
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * All three arguments are resource ids: a colour for the subtitle text, a drawable for the
     * status icon, and a colour for the icon's tint. DocumentsAdapter calls this after the stub
     * branch has hidden the icon, so the visibility change at the end is what shows it again.
     */
    fun setStubVisa(colorSubtitle: Int, infoIcon: Int, colorIcon: Int) {
        val context = binding.rootView.context

        with(binding) {
            // In this row blockFlightTime is the download/redirect icon and infoText the subtitle.
            val blockFlightTime = blockFlightTime as ImageView
            (infoText as TextView).setTextColor(context.getColor(colorSubtitle))
            blockFlightTime.apply {
                setImageResource(infoIcon)
                imageTintList = ContextCompat.getColorStateList(context, colorIcon)
                // SRC_ATOP colours only the icon's drawn pixels and leaves transparent areas
                // untouched.
                imageTintMode = PorterDuff.Mode.SRC_ATOP
            }
            blockFlightTime.visibility = View.VISIBLE
        }
    }
}
