/*
 * Variant row holder. On click, FieldClickListener kind 1 passes its selectedVariant, possibly
 * null, to the search selector.
 */
package app.ui.listeners

import app.ui.binding2.InputSelectBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class VariantViewHolder(@JvmField val binding: InputSelectBinding) : BaseFieldViewHolder(
    binding.root
) {
   @JvmField
   var selectedVariant: Variant? = null
   @JvmField
   var selectedTag: String? = null
}
