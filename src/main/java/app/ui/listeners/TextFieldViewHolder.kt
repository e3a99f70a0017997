/*
 * View holder for a simple card field row, exposing its SimpleCardBinding.
 */
package app.ui.listeners

import app.ui.binding2.SimpleCardBinding

class TextFieldViewHolder(@JvmField val binding: SimpleCardBinding) : BaseFieldViewHolder(
    binding.root
) {
}
