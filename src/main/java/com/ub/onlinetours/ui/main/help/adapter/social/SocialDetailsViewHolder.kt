/*
 * Row holder for one social-network link: it inflates a card with an icon and a name, and maps the
 * element's key to a mini icon and a name string. The card is hidden when the key is not telegram,
 * max or vk. Taps forward the element's key and value to the callback passed to bindSocial.
 */
package com.ub.onlinetours.ui.main.help.adapter.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemSocialBinding
import com.ub.onlinetours.ui.main.help.models.SettingsElementData

class SocialDetailsViewHolder private constructor(val binding: ItemSocialBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    /**
     * Both lookups must cover the same keys; a key known to only one of them still hides the row,
     * since bindSocial needs both.
     */
    @DrawableRes
    private fun getSocialIcon(socialKey: String): Int? {
        return when (socialKey) {
            "telegram" -> R.drawable.help_telegram_mini
            "max" -> R.drawable.help_max_mini
            "vk" -> R.drawable.help_vk_mini
            else -> null
        }
    }

    @StringRes
    private fun getSocialName(socialKey: String): Int? {
        return when (socialKey) {
            "telegram" -> R.string.help_telegram
            "max" -> R.string.help_max
            "vk" -> R.string.help_vk
            else -> null
        }
    }

    fun bindSocial(element: SettingsElementData, onItemClick: (key: String, value: String) -> Unit) {
        // A null key falls to the else branch of both lookups, so both results are null and the
        // row is hidden.
        val socialName = getSocialName(element.key ?: "")
        val socialIcon = getSocialIcon(element.key ?: "")
        with(binding) {
            if (socialName != null && socialIcon != null) {
                // Visibility is set in both branches because holders are reused across positions
                // with different keys.
                root.visibility = View.VISIBLE
                nameSocial.setText(socialName)
                iconSocial.setImageResource(socialIcon)
                // Key and value are read from element when the tap happens, and the tap does
                // nothing if either is null.
                rootView.setOnClickListener {
                    val key = element.key
                    if (key != null) {
                        val value = element.value
                        if (value != null) {
                            onItemClick(key, value)
                        }
                    }
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemSocialBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_social, parent, false)
            // Each required child is checked at inflation; a missing one throws
            // NullPointerException naming its resource ID.
            val iconSocial = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_social)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_social)
                )
            val nameSocial = ViewBindings.findChildViewById<TextView>(view, R.id.name_social)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.name_social)
                )
            return ItemSocialBinding(view as CardView, iconSocial, nameSocial, 0)
        }
    }
}
