/*
 * Shows a month-and-year picker in an AlertDialog and passes the chosen pair back through
 * onChange. onCreateDialog builds the dialog from a layout. onCreateView then finds the two
 * WheelPicker views inside it, fills them from monthList and yearList, preselects positions and
 * wires the buttons. Each picker's listener updates one position field, and the done button reads
 * both fields to build a DateReviewModel before dismissing.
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

/**
 * currentSelectedDate holds positions into monthList (first) and yearList (second); when it is
 * null, defaults are used.
 */
class DateReviewDialog(
        private val currentSelectedDate: Pair<Int, Int>?,
        private val monthList: List<String>,
        private val yearList: List<String>,
        private val onChange: (DateReviewModel) -> Unit,
                       ) : DialogFragment() {

    // For the system's re-creation only; onCreate then closes the dialog.
    constructor() : this(null, emptyList(), emptyList(), {})

    /**
     * These are indexes into monthList and yearList, seeded in onCreateView and then kept in step
     * by the wheel listeners.
     */
    private var selectedMonthPosition = 0
    private var selectedYearPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the dialog has lost
        // the lists and onChange it was handed, so it closes instead of showing without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(R.layout.date_review_dialog)
            builder.create()
            // builder.show() builds and shows the dialog, so onCreateView can look up the layout's
            // views through dialog.
            return builder.show()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
                             ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_corner_32dp)
        dialog?.findViewById<WheelPicker>(R.id.monthWheelPicker)?.setData(monthList)
        // Calendar.MONTH is zero-based, so in March this gives 2, which indexes the third entry of
        // monthList.
        selectedMonthPosition = currentSelectedDate?.first ?: Calendar.getInstance()[Calendar.MONTH]
        // With no date given, the last year in yearList is preselected.
        selectedYearPosition = currentSelectedDate?.second ?: yearList.lastIndex
        dialog?.findViewById<WheelPicker>(R.id.yearWheelPicker)?.setData(yearList)
        dialog?.findViewById<WheelPicker>(R.id.monthWheelPicker)
        ?.setSelectedItemPositionWithoutAnimation(selectedMonthPosition)
        dialog?.findViewById<WheelPicker>(R.id.yearWheelPicker)
        ?.setSelectedItemPositionWithoutAnimation(selectedYearPosition)
        dialog?.findViewById<WheelPicker>(R.id.monthWheelPicker)
        ?.setOnWheelChangeListener(WheelPicker.OnItemSelectedListener { _, position, _ ->
            selectedMonthPosition = position
        })
        dialog?.findViewById<WheelPicker>(R.id.yearWheelPicker)
        ?.setOnWheelChangeListener(WheelPicker.OnItemSelectedListener { _, position, _ ->
            selectedYearPosition = position
        })
        // The month is sent both as a two-digit 1-based number (position 2 gives "03") and as the
        // name at that position; both positions must lie within their lists, or the lookups throw.
        dialog?.findViewById<OLTButton>(R.id.done_button)?.setOnClickListener {
            onChange(
                    DateReviewModel(
                            month = String.format("%02d", selectedMonthPosition + 1),
                            selectedMonthIndex = selectedMonthPosition,
                            selectedYearIndex = selectedYearPosition,
                            monthName = monthList[selectedMonthPosition],
                            year = yearList[selectedYearPosition],
                                   )
                   )
            dismiss()
        }
        dialog?.findViewById<OLTButton>(R.id.close_btn)?.setOnClickListener {
            dismiss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
