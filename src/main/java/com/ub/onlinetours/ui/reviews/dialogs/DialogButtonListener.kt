/*
 * Click handler for the picker's buttons. Action 0 builds a DateReviewModel from the dialog's
 * current wheel indices, reports it through onChange and closes the dialog. Any other action only
 * closes it.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.view.View

class DialogButtonListener(
    private val dialog: MonthYearPickerDialog,
    private val action: Int,
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The index is zero-based, so index 0 becomes "01" and index 11 becomes "12".
                val month = String.format("%02d", dialog.selectedMonthIndex + 1)
                val monthName = dialog.months[dialog.selectedMonthIndex]
                val year = dialog.years[dialog.selectedYearIndex]
                val model = DateReviewModel(
                    selectedMonthIndex = dialog.selectedMonthIndex,
                    selectedYearIndex = dialog.selectedYearIndex,
                    month = month,
                    monthName = monthName,
                    year = year
                )
                dialog.onChange(model)
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
