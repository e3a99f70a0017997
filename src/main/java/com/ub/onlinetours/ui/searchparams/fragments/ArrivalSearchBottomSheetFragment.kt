/*
 * Shows a full-screen-height bottom sheet that hosts a ViewPager2 whose pages are switched only
 * from code. The dialog is expanded on show and cannot be dismissed by the user. After the view is
 * created, goToResortList copies the chosen arrival's details into the shared adapter, refreshes
 * the page at index 1 and moves there.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchArrivalVpBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.searchparams.fragments.adapters.ArrivalVPAdapter

open class ArrivalSearchBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding: DialogSearchArrivalVpBinding by viewBinding(DialogSearchArrivalVpBinding::bind)

    companion object {
        fun newInstance() = ArrivalSearchBottomSheetFragment()
    }

    lateinit var viewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_search_arrival_vp, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.run {
            // Back presses and outside taps no longer dismiss the sheet, so it must be closed from
            // code.
            this@ArrivalSearchBottomSheetFragment.isCancelable = false
            setOnShowListener {
                // open the sheet fully once it is shown
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Forces the full height so the sheet does not stop at its peek height.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.arrivalViewPager)
        viewPager.run {
            clearAnimation()
            adapter = vpAdapter
            // Swiping is disabled, so pages change only when code sets currentItem, as
            // goToResortList does.
            isUserInputEnabled = false
        }
        setupHandler(binding.constraintLayout3)
    }

    /**
     * Lazy creation defers requireActivity until first access, which happens in onViewCreated
     * while the fragment is attached.
     */
    private val vpAdapter: ArrivalVPAdapter by lazy {
        ArrivalVPAdapter(
            requireActivity(),
            this@ArrivalSearchBottomSheetFragment,
            false
        )
    }

    /**
     * Call only after onViewCreated, since viewPager is lateinit and throws if it is still unset.
     */
    fun goToResortList(currentArrivalId: Int, name: String, type: String, currentArrivalVisaRequired: Boolean, visaTitle: String) {
        vpAdapter.run {
            this.currentArrivalId = currentArrivalId
            this.currentArrivalName = name
            this.currentArrivalVisaRequired = currentArrivalVisaRequired
            this.currentArrivalType = type
            this.currentArrivalVisaTitle = visaTitle
            // Rebinds page 1 with the new arrival values before it is shown.
            notifyItemChanged(1)
        }
        viewPager.currentItem = 1
    }

}
