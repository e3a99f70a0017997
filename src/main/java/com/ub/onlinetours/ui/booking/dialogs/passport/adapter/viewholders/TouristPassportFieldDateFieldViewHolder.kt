/*
 * Holds the date row binding plus currentTag, a nullable field tag that starts null and is set by
 * whoever binds it.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.databinding.RvPassportFieldDateItemBinding

class TouristPassportFieldDateFieldViewHolder(
    val binding: RvPassportFieldDateItemBinding
) : TouristPassportFieldViewHolder(binding.rootView)
{
    var currentTag:String? = null
}
