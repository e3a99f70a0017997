/*
 * Shows a dialog with day, month and year wheels and returns the chosen date through the fragment
 * result API. The date bounds, initial date, title and a caller tag come from arguments as
 * strings. onCreateDialog builds the views, sets the year, month and day fields, fills the wheels
 * and wires the listeners. Each wheel change writes one of those fields and calls
 * applySelectedDate, which keeps the date within the bounds, repositions the wheels and rebuilds
 * the day list through updateDays. The binding exists from onCreateDialog until onDestroyView.
 */
package datepicker

import app.ui.binding2.MultiStateBinding

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.wheelpicker.WheelPicker

import com.ub.onlinetours.utils.dp

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.math.min

class DatePickerDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView; every binding!! below relies on being
     * called within that span.
     */
    private var binding: MultiStateBinding? = null

    /**
     * These defaults are replaced in onCreateDialog by the clamped initial date; month and day are
     * 1-based.
     */
    private var year: Int = LocalDate.now().year
    private var month: Int = 1
    private var day: Int = 1

    /**
     * Locale.US keeps the digits in the result string independent of the device locale.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    /**
     * Wheel order matters: a month wheel position equals month - 1.
     */
    private val monthNames: List<String> = listOf(
        "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
        "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
    )

    // Selectable years, from the minimum to the maximum allowed date
    private val yearsLazy = lazy { (getMinDate().year..getMaxDate().year).toList() }
    /**
     * Day numbers of the current month, so a day wheel position p means day p + 1.
     */
    private var days: List<Int> = emptyList()

    private var dateChanged: Boolean = false



    /**
     * With no argument the lower bound is 1900-01-01; an unparseable string is not caught here, so
     * LocalDate.parse throws.
     */
    private fun getMinDate(): LocalDate {
        return arguments?.getString(ARG_MIN_DATE)?.let { iso ->
            LocalDate.parse(iso)
        } ?: LocalDate.of(1900, 1, 1)
    }

    /**
     * With no argument the upper bound is today, so later dates cannot be picked.
     */
    private fun getMaxDate(): LocalDate {
        return arguments?.getString(ARG_MAX_DATE)?.let { iso ->
            LocalDate.parse(iso)
        } ?: LocalDate.now()
    }

    private fun getSelectedDate(): LocalDate {
        // Clamps a day beyond the month's end without changing the day field: day 31 with a 30-day
        // month gives day 30.
        val monthLength = java.time.YearMonth.of(year, month).lengthOfMonth()
        val safeDay = day.coerceIn(1, monthLength)
        return LocalDate.of(year, month, safeDay)
    }

    // Keeps the wheel selection inside the allowed range and moves the wheels when it was corrected
    private fun applySelectedDate() {
        val date = getSelectedDate()
        val minDate = getMinDate()
        val maxDate = getMaxDate()

        val safeDate = when {
            date.isBefore(minDate) -> minDate
            date.isAfter(maxDate) -> maxDate
            else -> date
        }

        // Wheels are moved only when clamping changed a field; an in-range pick only refreshes the day list.
        if (safeDate.year != year || safeDate.monthValue != month || safeDate.dayOfMonth != day) {
            // This branch also runs when getSelectedDate shortened the day. For example, with day
            // 31 and the month wheel moved to a 30-day month, the date gets day 30, so the fields
            // and all three wheels are updated.
            dateChanged = true

            year = safeDate.year
            month = safeDate.monthValue
            day = safeDate.dayOfMonth

            (binding!!.secondFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(
                yearsLazy.value.indexOf(year).coerceAtLeast(0)
            )
            (binding!!.radiusView as WheelPicker).setSelectedItemPositionWithoutAnimation(month - 1)

            // The day list must be rebuilt for the new month before the day index is looked up, or
            // the index would refer to the old list.
            updateDays()
            (binding!!.firstFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(
                days.indexOf(day).coerceAtLeast(0)
            )

            // Sets the same three positions again in a task that runs after this call returns; it
            // re-reads binding and stops if the view was destroyed meanwhile.
            binding!!.rootView.post {
                val current = binding ?: return@post
                (current.firstFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(
                    days.indexOf(day).coerceAtLeast(0)
                )
                (current.radiusView as WheelPicker).setSelectedItemPositionWithoutAnimation(month - 1)
                (current.secondFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(
                    yearsLazy.value.indexOf(year).coerceAtLeast(0)
                )
            }
        } else if (days.size != java.time.YearMonth.of(year, month).lengthOfMonth()) {
            updateDays()
            (binding!!.firstFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(
                days.indexOf(day).coerceAtLeast(0)
            )
        }
    }

    private fun updateDays() {
        val monthLength = java.time.YearMonth.of(year, month).lengthOfMonth()
        // Replaces the day wheel's contents, so callers must reposition the day wheel afterwards.
        days = (1..monthLength).toList()
        (binding!!.firstFrame as WheelPicker).setData(days.map { it.toString() })

        if (day !in days) {
            // A day past the new month's end resets to 1, not to the last day.
            day = days.firstOrNull() ?: 1
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = android.view.LayoutInflater.from(requireContext())
        // Inflated without a parent because the AlertDialog supplies the container.
        val view = inflater.inflate(R.layout.date_picker_dialog, null, false)

        // Views of the dialog layout, looked up the way view binding does
        val closeImage = ViewBindings.findChildViewById(view, R.id.close_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_image))
        val dayPicker = ViewBindings.findChildViewById(view, R.id.day_picker) as WheelPicker?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.day_picker))
        val confirmButton = ViewBindings.findChildViewById(view, R.id.done_button) as OLTButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.done_button))
        ViewBindings.findChildViewById(view, R.id.linear) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linear))
        val monthPicker = ViewBindings.findChildViewById(view, R.id.month_picker) as WheelPicker?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.month_picker))
        val titleView = ViewBindings.findChildViewById(view, R.id.textTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textTitle))
        val yearPicker = ViewBindings.findChildViewById(view, R.id.year_picker) as WheelPicker?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.year_picker))
        binding = MultiStateBinding(
            view as LinearLayout,
            closeImage,
            dayPicker,
            confirmButton,
            monthPicker,
            titleView,
            yearPicker
        )

        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialog = dialogBuilder
            .setView(binding!!.rootView)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_date_picker_dialog)

        // The dialog is as wide as the screen, capped at 296 dp.
        val maxWidth = requireContext().dp(296)
        val desiredWidth = resources.displayMetrics.widthPixels
        dialog.window?.setLayout(min(desiredWidth, maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        (binding!!.thirdFrame as TextView).text = arguments?.getString(ARG_TITLE).orEmpty()

        run {
            // A missing or malformed initial date falls back to today, unlike the bounds, whose
            // parse errors are not caught.
            val initialDate = runCatching {
                arguments?.getString(ARG_INITIAL_DATE)?.let { iso -> LocalDate.parse(iso) }
            }.getOrNull() ?: LocalDate.now()

            val minDate = getMinDate()
            val maxDate = getMaxDate()

            val safeInitialDate = when {
                initialDate.isBefore(minDate) -> minDate
                initialDate.isAfter(maxDate) -> maxDate
                else -> initialDate
            }

            // The fields must hold the clamped date before the wheels are positioned from them
            // below.
            year = safeInitialDate.year
            month = safeInitialDate.monthValue
            day = safeInitialDate.dayOfMonth
        }

        (binding!!.radiusView as WheelPicker).setData(monthNames)
        (binding!!.secondFrame as WheelPicker).setData(yearsLazy.value.map { it.toString() })

        (binding!!.radiusView as WheelPicker).setSelectedItemPositionWithoutAnimation(month - 1)
        (binding!!.secondFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(yearsLazy.value.indexOf(year).coerceAtLeast(0))

        // The day list depends on the year and month just set.
        updateDays()
        (binding!!.firstFrame as WheelPicker).setSelectedItemPositionWithoutAnimation(days.indexOf(day).coerceAtLeast(0))

        binding!!.imageView.setOnClickListener {
            dismiss()
        }

        (binding!!.radiusView as WheelPicker).setOnWheelChangeListener { _, position, _ ->
            month = position + 1
            // Month positions are 0-based, so position 0 is January.
            applySelectedDate()
        }

        (binding!!.secondFrame as WheelPicker).setOnWheelChangeListener { _, position, _ ->
            year = yearsLazy.value[position]
            // Year positions index the same list that filled the year wheel.
            applySelectedDate()
        }

        (binding!!.firstFrame as WheelPicker).setOnWheelChangeListener { _, position, _ ->
            day = days[position]
            // The day wheel position is read back through days, the list it was filled from.
            applySelectedDate()
        }

        // Done hands the picked date, as yyyy-MM-dd, to the screen that asked, under its tag.
        binding!!.vectorTextView.setOnClickListener {
            // The caller tag is passed back unchanged so the receiver can tell which request this
            // result answers. The date is recomputed by getSelectedDate, so it is clamped to the
            // month length.
            setFragmentResult(
                RESULT_KEY,
                bundleOf(ARG_CURRENT_TAG to arguments?.getString(ARG_CURRENT_TAG), RESULT_DATE to getSelectedDate().format(formatter))
            )
            dismiss()
        }

        return dialog
    }

    /**
     * Releases the three wheels and drops the binding; the posted task in applySelectedDate checks
     * for this null.
     */
    override fun onDestroyView() {
        (binding?.firstFrame as WheelPicker?)?.release()
        (binding?.radiusView as WheelPicker?)?.release()
        (binding?.secondFrame as WheelPicker?)?.release()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_INITIAL_DATE = "arg_initial_date"
        private const val ARG_MIN_DATE = "arg_min_date"
        private const val ARG_MAX_DATE = "arg_max_date"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_CURRENT_TAG = "arg_current_tag"
        /**
         * Callers listen on this key; the bundle holds RESULT_DATE and the tag under
         * ARG_CURRENT_TAG.
         */
        const val RESULT_KEY = "on_picket_date"
        const val RESULT_DATE = "result_date"
    }
}
