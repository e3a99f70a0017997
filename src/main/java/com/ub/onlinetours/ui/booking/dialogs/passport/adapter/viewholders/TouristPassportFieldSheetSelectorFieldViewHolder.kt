/*
 * Reuses the date row's RvPassportFieldDateItemBinding layout and keeps the shown field's tag and
 * chosen Variant. Both start null until the binder sets them.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.databinding.RvPassportFieldDateItemBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class TouristPassportFieldSheetSelectorFieldViewHolder(
    val binding: RvPassportFieldDateItemBinding
) : TouristPassportFieldViewHolder(binding.rootView)
{
    var currentTag:String? = null
    var currentVariant:Variant? = null
}
