/*
 * Exposes its RvFilterTypeUnknownBinding to the adapter and adds no state or behaviour of its own.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.databinding.RvFilterTypeUnknownBinding

class TouristPassportAutocompleteButtonViewHolder(
    val binding: RvFilterTypeUnknownBinding
) : TouristPassportFieldViewHolder(binding.rootView)
