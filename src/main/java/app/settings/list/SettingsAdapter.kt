/*
 * Feeds a RecyclerView with settings entries, drawing each one as a card whose text and image are
 * picked from the entry's key. The constructor fixes kind once, and every adapter method branches
 * on it: kind 0 builds SettingsItemViewHolder and kind 1 builds SettingsNestedViewHolder. Binding
 * reads items[position], looks the key up in two when tables and attaches a
 * SettingsItemClickListener that carries the same kind and the callback. An entry whose key has no
 * mapping still counts as an item, but its card is hidden.
 */
package app.settings.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.serial.CallbackAdapter
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import contacts.SettingsNestedViewHolder

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: contact items (phone, telegram, max), 1: nested items (vk, telegram, max)
    val kind: Int
    /**
     * Kept with star types so both constructors can store the same callback. It is cast back to
     * CallbackAdapter each time a click listener is built.
     */
    val onItemClick: Function2<*, *, *>
    /**
     * Filled from outside. Positions passed to onBindViewHolder index straight into it.
     */
    val items = ArrayList<SettingsElementData>()
    val supportedKeys: Set<String>

    /**
     * Builds the kind-0 adapter used for contact cards, such as the grid in
     * SettingsGroupViewHolder.
     */
    constructor(onItemClick: CallbackAdapter) : super() {
        kind = 0
        this.onItemClick = onItemClick
        supportedKeys = setOf("phone", "telegram", "max")
    }

    // The byte only selects this constructor
    constructor(onItemClick: CallbackAdapter, marker: Byte) : super() {
        kind = 1
        this.onItemClick = onItemClick
        supportedKeys = setOf("vk", "telegram", "max")
    }

    /**
     * The count is the full list size for either kind, including entries whose card ends up
     * hidden.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * viewType is ignored and the holder class depends only on kind. One adapter therefore never
     * mixes holder classes, which the casts in onBindViewHolder rely on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> SettingsItemViewHolder(parent)
            else -> SettingsNestedViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val itemHolder = holder as SettingsItemViewHolder
                val item = items[position]
                // The text and image tables list the same keys, so they give null together. For
                // example, "vk" in kind 0 gives null in both tables and the card is hidden.
                val textRes = when (item.key) {
                    "phone" -> 2131952016
                    "max" -> 2131952022
                    "telegram" -> 2131952024
                    else -> null
                }
                val drawableRes = when (item.key) {
                    "phone" -> 2131231113
                    "max" -> 2131231114
                    "telegram" -> 2131231116
                    else -> null
                }
                val binding = itemHolder.binding
                // The card is shown only when both values resolved. Otherwise it is set to GONE,
                // so a recycled holder that showed an earlier entry does not keep that entry's
                // text or image visible.
                if (textRes != null && drawableRes != null) {
                    binding.textView.setText(textRes)
                    binding.imageView.setImageResource(drawableRes)
                    binding.cardView.setVisibility(View.VISIBLE)
                    // A new listener is set on every bind and replaces the one left on a recycled
                    // card, so a click always reports the entry now bound at this position.
                    binding.cardView.setOnClickListener(
                        SettingsItemClickListener(item, onItemClick as CallbackAdapter, 0)
                    )
                } else {
                    binding.cardView.setVisibility(View.GONE)
                }
            }
            else -> {
                val itemHolder = holder as SettingsNestedViewHolder
                val item = items[position]
                // Kind 1 uses the same text values as kind 0 for "max" and "telegram" but
                // different image values, and it accepts "vk" instead of "phone".
                val textRes = when (item.key) {
                    "vk" -> 2131952025
                    "max" -> 2131952022
                    "telegram" -> 2131952024
                    else -> null
                }
                val drawableRes = when (item.key) {
                    "vk" -> 2131231118
                    "max" -> 2131231115
                    "telegram" -> 2131231117
                    else -> null
                }
                val binding = itemHolder.binding
                if (textRes != null && drawableRes != null) {
                    binding.textView.setText(textRes)
                    binding.imageView.setImageResource(drawableRes)
                    binding.cardView.setVisibility(View.VISIBLE)
                    binding.cardView.setOnClickListener(
                        SettingsItemClickListener(item, onItemClick as CallbackAdapter, 1)
                    )
                } else {
                    binding.cardView.setVisibility(View.GONE)
                }
            }
        }
    }
}
