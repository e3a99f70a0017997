/*
 * Binds the profile list's closing row, which has a logout control and a version label. The init
 * block resolves the two text views and wraps them in an ItemPricesBinding, which bind then uses
 * through rootView, price and summa. bind sets the logout click, and when an update is flagged it
 * appends a tappable update phrase to the version text.
 */
package com.ub.onlinetours.ui.main.profile.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPricesBinding

class ProfileBottomBlockViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_profile_bottom_block, parent, false)
        ) {

    val binding: ItemPricesBinding

    init {
        // Resolve the layout's child views; a missing one fails as generated view binding does
        val logout = ViewBindings.findChildViewById<TextView>(itemView, R.id.logout)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.logout)
                )
        val versionApp = ViewBindings.findChildViewById<TextView>(itemView, R.id.version_app)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.version_app)
                )
        binding = ItemPricesBinding(itemView as LinearLayout, logout, versionApp, 4)
    }

    fun bind(
            profileItem: ProfileItem.BottomBlock,
            onActionLogout: () -> Unit,
            onActionUpdate: () -> Unit
    ) = with(binding) {
        rootView.post { getShimmer(rootView).stopShimmer() }
        // The version label is formatted from the version_app string with a version given as a
        // literal.
        val versionName = rootView.context.getString(R.string.version_app, "2.46.0")
        price.setOnClickListener { onActionLogout() }
        if (profileItem.isUpdate) {
            val update = rootView.context.getString(R.string.update)
            // The span covers only the appended update text: with a 12-character version label and
            // an 8-character update word, it spans indices 12 to 20.
            val spanString = SpannableString(versionName + update)
            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onActionUpdate()
                }
            }, versionName.length, versionName.length + update.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            summa.text = spanString
            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod, and
            // the transparent highlight hides the tap highlight.
            summa.movementMethod = LinkMovementMethod.getInstance()
            summa.highlightColor = Color.TRANSPARENT
        } else {
            summa.text = versionName
            // Holders are reused, so the link handling set in the update branch is cleared for
            // rows without an update.
            summa.movementMethod = null
        }
    }
}
