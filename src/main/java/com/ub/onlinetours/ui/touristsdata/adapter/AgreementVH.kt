/*
 * Binds one agreement row of the tourists-data list. The checkbox state toggles a warning label
 * and is written straight into the presenter's view model, which is reached by casting the
 * adapter's listener to TouristsDataFragment.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.checkbox.MaterialCheckBox
import com.ub.onlinetours.databinding.RvTouristsDataAgreementBinding
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment

class AgreementVH(
    private val adapter: TouristsDataRvAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(RvTouristsDataAgreementBinding::bind)

    val agreementCheckbox: MaterialCheckBox = binding.agreementCheckbox
    val agreementTextView: TextView = binding.tvAgreementTitle
    val agreementTvHighlight: TextView = binding.tvAgreementInvalidate

    /**
     * A checked box hides the warning and an unchecked one shows it. The value is stored only when
     * agreementData is non-null. The cast throws when touristsListener is not a
     * TouristsDataFragment.
     */
    fun handleCheckboxCheck(isSelected: Boolean) {
        agreementTvHighlight.isVisible = !isSelected

        val fragment = (adapter.touristsListener as TouristsDataFragment)
        fragment.presenter.viewModel.agreementData?.isSelected = isSelected
    }
}
