/*
 * Binds one tappable profile info row with an icon and a name, and styles it by its place in the
 * list. The init block resolves three child views and wraps them in an ItemServicesBinding, which
 * bind uses through rootView, title, cancelButton and subtitle. bind picks a top, bottom or middle
 * style from itemPosition and listSize. It then sets the icon and the name, and adds a click that
 * hands the item back.
 */
package com.ub.onlinetours.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.utils.updateMargins

class ProfileInfoViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_profile_info, parent, false)
        ) {

    val binding: ItemServicesBinding

    init {
        // Resolve the layout's child views; a missing one fails as generated view binding does
        val iconInfo = ViewBindings.findChildViewById<ImageView>(itemView, R.id.icon_info)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon_info)
                )
        val infoView = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.info_view)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.info_view)
                )
        val nameInfo = ViewBindings.findChildViewById<TextView>(itemView, R.id.name_info)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.name_info)
                )
        binding = ItemServicesBinding(itemView as LinearLayout, iconInfo, infoView, nameInfo, 5)
    }

    fun bind(
            profileInfoItem: ProfileItem.Info,
            onActionInfo: (ProfileItem.Info) -> Unit
    ) = with(binding) {
        // The first matching branch wins, so in a one-item list position 0 takes the top style and
        // the bottom branch is never reached.
        when (profileInfoItem.itemPosition) {
            // The first row gets the top-rounded background, plus 8 and 16 passed as the top
            // margins for the row and its title.
            0 -> {
                (rootView as LinearLayout).setBackgroundResource(R.drawable.bg_rounded_white_top_20dp)
                (rootView as LinearLayout).updateMargins(top = DpUtils.dpToPx(binding, 8))
                (title as LinearLayout).updateMargins(top = DpUtils.dpToPx(binding, 16))
            }
            // For a listSize of 4 this matches position 3; a listSize of 0 gives -1, which no
            // position matches.
            profileInfoItem.listSize - 1 -> {
                (rootView as LinearLayout).setBackgroundResource(R.drawable.bg_rounded_white_bottom_20dp)
                (title as LinearLayout).updateMargins(bottom = DpUtils.dpToPx(binding, 20))
            }
            else -> {
                (rootView as LinearLayout).setBackgroundResource(R.color.BackgroundWhite)
                (title as LinearLayout).updateMargins(
                        top = DpUtils.dpToPx(binding, 0),
                        bottom = DpUtils.dpToPx(binding, 0)
                )
            }
        }
        (cancelButton as ImageView).setImageResource(profileInfoItem.iconInfo)
        subtitle.setText(profileInfoItem.nameInfo)
        (rootView as LinearLayout).setOnClickListener { onActionInfo(profileInfoItem) }
    }
}
