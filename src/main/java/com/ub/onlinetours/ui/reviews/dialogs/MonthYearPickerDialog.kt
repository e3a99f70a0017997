/*
 * Dialog fragment that lets the user pick a month and a year on two wheels and hands the choice
 * back through onChange. onCreateView fills the wheels from months and years and sets their
 * starting positions. It also keeps selectedMonthIndex and selectedYearIndex in step with
 * scrolling. When save is pressed, DialogButtonListener reads those indices and both lists to
 * build a DateReviewModel. The wheels are looked up on the AlertDialog from onCreateDialog, which
 * DialogFragment creates before onCreateView runs.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.R
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.wheelpicker.WheelPicker
import java.util.Calendar
import kotlin.Pair

class MonthYearPickerDialog(
    private val initialSelection: Pair<Int, Int>?,
    val months: List<String>,
    val years: List<String>,
    val onChange: (DateReviewModel) -> Unit
) : DialogFragment() {

    // For the system's re-creation only; onCreate then closes the dialog.
    constructor() : this(null, emptyList(), emptyList(), {})

    /**
     * Zero-based index into months, updated by the month wheel and read when save is pressed.
     */
    var selectedMonthIndex = 0

    /**
     * Zero-based index into years, updated by the year wheel.
     */
    var selectedYearIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the dialog has lost
        // the lists and onChange it was handed, so it closes instead of showing without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = this.activity?.let { AlertDialog.Builder(it) }
        builder?.setView(R.layout.month_year_picker_layout)?.create().let {
            return builder?.create()?.apply { show() }
                ?: throw IllegalStateException("Activity cannot be null")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(
            R.drawable.bg_white_rounded_corners)


        dialog?.findViewById<WheelPicker>(R.id.month_wheel)?.data = months
        // With no initial selection, the current month is used. Calendar.MONTH is zero-based
        // (January is 0), the same base as the wheel index.
        selectedMonthIndex = initialSelection?.first?.let {
            it
        } ?: Calendar.getInstance().get(Calendar.MONTH)

        // With no initial selection, the last year is chosen: five years give index 4, and an
        // empty list gives -1.
        selectedYearIndex = initialSelection?.second?.let {
            it
        } ?: years.size - 1


        dialog?.findViewById<WheelPicker>(R.id.year_wheel)?.data = years
        dialog?.findViewById<WheelPicker>(R.id.month_wheel)
            ?.setSelectedItemPositionWithoutAnimation(selectedMonthIndex)
        dialog?.findViewById<WheelPicker>(R.id.year_wheel)
            ?.setSelectedItemPositionWithoutAnimation(selectedYearIndex)

        // Each scroll stores the new position, so save reads whatever the wheels show at the
        // moment it is pressed.
        dialog?.findViewById<WheelPicker>(R.id.month_wheel)
            ?.setOnWheelChangeListener {
                selectedMonthIndex = it
            }

        dialog?.findViewById<WheelPicker>(R.id.year_wheel)
            ?.setOnWheelChangeListener {
                selectedYearIndex = it
            }


        dialog?.findViewById<OLTButton>(R.id.dialog_save_btn)?.setOnClickListener(
            DialogButtonListener(
                this,
                0
            )
        )

        dialog?.findViewById<OLTButton>(R.id.dialog_cancel_btn)?.setOnClickListener(DialogButtonListener(this,
            1))

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
