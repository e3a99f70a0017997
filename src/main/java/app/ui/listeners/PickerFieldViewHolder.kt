/*
 * Date picker row holder; FieldClickListener kind 0 reports its adapter position on click.
 */
package app.ui.listeners

import app.ui.binding2.InputSelectBinding

class PickerFieldViewHolder(@JvmField val binding: InputSelectBinding) : BaseFieldViewHolder(
    binding.root
) {
   @JvmField
   var pendingValue: String? = null
}
