/*
 * Hosts the arrival search as a bottom sheet whose ViewPager2 shows pages from
 * ArrivalPagerAdapter. Swiping is turned off, so pages change only from code. Child pages call
 * showCountryDetails to load page 1 with a chosen country and switch to it, and call dismiss to
 * close the sheet.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import app.search.arrival.ArrivalPagerAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchArrivalVpBinding
import app.dialogs.DialogShowListener

open class ViewPagerDialog : BaseBottomSheetFragment() {

    private val binding by viewBinding(DialogSearchArrivalVpBinding::bind)
    private val adapter by lazy {
        // Built on first access in onViewCreated, and the isEdit argument counts only when it is
        // present and true.
        ArrivalPagerAdapter(arguments?.getBoolean("isEdit") == true, childFragmentManager, lifecycle)
    }
    /**
     * Assigned in onViewCreated, so showCountryDetails must not run before the view exists.
     */
    lateinit var viewPager: ViewPager2

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Not cancelable, so the sheet closes only through dismiss calls such as the close button.
        isCancelable = false
        d.setOnShowListener(DialogShowListener(d, this, 0))
        return d
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_search_arrival_vp, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.view_pager)!!
        viewPager.clearAnimation()
        viewPager.adapter = adapter
        // With swiping disabled, setting currentItem in code is the only way to move between
        // pages.
        viewPager.isUserInputEnabled = false
        setupHandler(binding.constraintLayout3)
        view.findViewById<AppCompatImageView>(R.id.closeBtn)?.setOnClickListener {
            dismiss()
        }
    }

    fun showCountryDetails(arrivalId: Int, name: String, type: String, arrivalVisa: Boolean,
                           visaTitle: String) {
        // All fields are set before the page is rebound and switched to, so page 1 sees the new
        // values.
        adapter.arrivalId = arrivalId
        adapter.arrivalName = name
        adapter.arrivalVisa = arrivalVisa
        adapter.arrivalType = type
        adapter.visaTitle = visaTitle
        // Only position 1 is marked as changed, so the other pages are not rebound.
        adapter.notifyItemChanged(1)
        viewPager.currentItem = 1
    }

    companion object {
        /**
         * Held in the companion, so one instance is shared by every dialog in the process. It is the
         * companion itself, which the R8 build merged into app.ui.decor.SharedHelpers.
         */
        val ITEM_CALLBACK = this
    }
}
