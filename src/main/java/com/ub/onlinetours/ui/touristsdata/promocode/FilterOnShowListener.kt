package com.ub.onlinetours.ui.touristsdata.promocode

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R

/** Opens the sheet of [dialog] fully expanded when it is shown, skipping the collapsed state. */
class FilterOnShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }
}
