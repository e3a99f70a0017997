/*
 * A full-height bottom sheet where the user picks tour or hotel dates on a vertical list of month
 * calendars. It reads an edit flag and a TypeSearch from its arguments and hands them to a Moxy
 * presenter before inflating. From then on, day taps go from the adapter to onSelectDay and on to
 * the presenter, and the presenter's view callbacks repaint the calendar, the search button and
 * the ±1 day chip. Saving lets the presenter store the choice, posts an empty "OnChangeListener"
 * fragment result to the parent and closes the sheet.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseBottomSheetFragment
import app.search.arrival.CalendarListener
import app.search.arrival.CalendarMonthAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import calendar.CalendarMonth
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchTourDateBinding
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.presenters.TourDatePresenter
import javax.inject.Provider
import app.hotellist.DiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourDateView

class TourDateBottomSheetFragment : BaseBottomSheetFragment(), TourDateView, CalendarListener {

    private val binding: DialogSearchTourDateBinding by viewBinding(DialogSearchTourDateBinding::bind)

    lateinit var provider: Provider<TourDatePresenter>

    /**
     * The presenter is built by Moxy's delegate, so its state lives in the presenter rather than
     * in this fragment's fields.
     */
    private val presenter: TourDatePresenter by moxyPresenter {
        TourDatePresenter()
    }

    /**
     * Starts with no months and is filled only through onUpdateDates; setting the listener to this
     * fragment routes every day tap to onSelectDay.
     */
    private val calendarAdapter: CalendarMonthAdapter by lazy {
        CalendarMonthAdapter().apply {
            listener = this@TourDateBottomSheetFragment
            months = listOf()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the fragment rather than on the dialog so DialogFragment applies it; as a
            // result, only the close and save buttons or dragging close the sheet.
            this@TourDateBottomSheetFragment.isCancelable = false
            // The design_bottom_sheet container can only be found once the dialog is shown.
            // Stretching it to MATCH_PARENT and skipping the collapsed state makes the sheet open
            // at full height.
            setOnShowListener { _ ->
                val parentLayout =
                    findViewById<View>(R.id.design_bottom_sheet)
                parentLayout?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                    behaviour.setSkipCollapsed(true)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.isDraggable = true
                    behaviour.isHideable = true
                }
            }
        }
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing arguments bundle or a missing key both give false.
        val isEdit = arguments?.getBoolean(IS_EDIT) == true
        // The class loader is set so the TypeSearch Parcelable can be rebuilt. API 33 and later
        // use the typed getParcelable overload. The result is null when there are no arguments or
        // no value under the key.
        val typeSearch = arguments?.let { args ->
            val classLoader = TypeSearch::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(TYPE_SEARCH, TypeSearch::class.java)
            } else {
                args.getParcelable<TypeSearch>(TYPE_SEARCH)
            }
        }
        // Runs before the view exists, so the presenter already knows the mode and search type
        // when onViewCreated calls setupDate.
        presenter.setInitialState(
            isEdit,
            typeSearch
        )
        return inflater.inflate(R.layout.dialog_search_tour_date, container, false)
    }

    /**
     * INVISIBLE keeps the views' layout space, so the sheet keeps its size while data loads.
     */
    override fun onShowProgressDialog() {
        binding.rvCalendars.isInvisible = true
        binding.dayAfWeek.isInvisible = true
        binding.flButtonContainer.isInvisible = true
    }

    override fun onHideProgressDialog() {
        binding.rvCalendars.isVisible = true
        binding.dayAfWeek.isVisible = true
        binding.flButtonContainer.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics event and setupDate are requested before the adapter is attached; any
        // months the presenter pushes early go to the lazy adapter and are shown once it is
        // attached below.
        presenter.sendEventShowDirectionCalendarScreen()
        presenter.setupDate()
        val colorPrimary = ContextCompat.getColor(view.context, R.color.TextWhite)
        val colorSubtitle = ContextCompat.getColor(view.context, R.color.TextPrimary)
        binding.rvCalendars.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvCalendars.adapter = calendarAdapter
        // Fixed size and no item animator let the DiffUtil updates from onUpdateDates redraw
        // months without change animations.
        binding.rvCalendars.setHasFixedSize(true)
        binding.rvCalendars.itemAnimator = null
        val isEdit = arguments?.getBoolean(IS_EDIT) == true
        // Нажатие по кнопке сохранения
        binding.btnStartSearch.setOnClickListener {
            // The result is saved before the parent is told. The parent must listen on the same
            // "OnChangeListener" key, and it gets an empty bundle, so it has to read the new dates
            // itself.
            presenter.saveResult(isEdit)
            val resultFragmentBundle = bundleOf()
            parentFragmentManager.setFragmentResult(
                "OnChangeListener",
                resultFragmentBundle
            )
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        val typeSearch = arguments?.let { args ->
            val classLoader = TypeSearch::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(TYPE_SEARCH, TypeSearch::class.java)
            } else {
                args.getParcelable<TypeSearch>(TYPE_SEARCH)
            }
        }
        // Only TOUR and TOUR_WITH_DESTINATION get the entry-and-exit title; any other type,
        // including null, gets the entry-date title.
        binding.header.text =
            if (typeSearch == TypeSearch.TOUR || typeSearch == TypeSearch.TOUR_WITH_DESTINATION) {
                getString(R.string.entry_and_exit_date)
            } else {
                getString(R.string.data_of_entry)
            }
        // The first matching state wins: a checked chip gets TextWhite text and an unchecked one
        // gets TextPrimary. The background is set separately in onUpdatePlusMinusButton.
        binding.plusMinusDay.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    colorPrimary, colorSubtitle
                )
            )
        )
        // The ±1 day chip is hidden for both tour types and shown for every other type, null
        // included.
        binding.plusMinusDay.isVisible =
            !(typeSearch == TypeSearch.TOUR || typeSearch == TypeSearch.TOUR_WITH_DESTINATION)
        binding.plusMinusDay.setOnClickListener {
            presenter.togglePlusMinusDay()
        }
        setupHandler(binding.root)
    }

    override fun onSelectDay(monthPosition: Int, dayPosition: Int) {
        // The search type is read again from arguments; if it is null, the tap is ignored and the
        // presenter is not called.
        val typeSearch = arguments?.let { args ->
            val classLoader = TypeSearch::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(TYPE_SEARCH, TypeSearch::class.java)
            } else {
                args.getParcelable<TypeSearch>(TYPE_SEARCH)
            }
        }

        typeSearch?.let {
            presenter.selectMonthDay(monthPosition, dayPosition, it)
        }
    }

    override fun onUpdateDates(
        list: List<CalendarMonth>,
        selectedDateString: String,
        duration: String?,
        isButtonEnabled: Boolean,
        latestDate: Boolean,
        isPlusMinusDate: Boolean
    ) {
        // For example, with selectedDateString "X", a plus-minus date and duration "D", the
        // enabled button reads "X, ±1 день (D)". Without the plus-minus flag it reads "X (D)", and
        // with a null duration it reads just "X".
        val formattedRangePinusMinusDate = if (isPlusMinusDate) {
            "$selectedDateString, ±1 день"
        } else {
            selectedDateString
        }
        val adapter = calendarAdapter

        // The diff must be computed against the old months before the list is replaced; the swap
        // then has to come before dispatch, so the adapter reports the new item count when it is
        // notified.
        val diffUtilsCallback = DiffCallback(adapter.months, list)
        val diffResult = DiffUtil.calculateDiff(diffUtilsCallback)
        adapter.months = list
        diffResult.dispatchUpdatesTo(adapter)
        binding.btnStartSearch.isEnabled = isButtonEnabled
        // A disabled button always shows the select-date prompt, whatever dates and duration were
        // passed.
        binding.btnStartSearch.setText(if (isButtonEnabled) {
            duration?.let { "$formattedRangePinusMinusDate ($duration)" }
                ?: formattedRangePinusMinusDate
        } else {
            getText(R.string.select_date)
        })
        // Only this path runs scrollToSelectedPosition, which also makes the views hidden by
        // onShowProgressDialog visible again.
        if (latestDate) {
            scrollToSelectedPosition()
        }
    }

    override fun onUpdatePlusMinusButton(isChecked: Boolean) {
        // Only the chip background changes here; the text color follows the checked state through
        // the state list set in onViewCreated.
        val colorPrimary = ContextCompat.getColor(requireContext(), R.color.SurfaceBrand)
        val colorSubtitle = ContextCompat.getColor(requireContext(), R.color.BackgroundNeutral50)
        val colorChecked = if (isChecked) {
            colorPrimary
        } else {
            colorSubtitle
        }
        binding.plusMinusDay.setChipBackgroundColor(
            ColorStateList.valueOf(colorChecked)
        )
        binding.plusMinusDay.isChecked = isChecked
    }

    private fun scrollToSelectedPosition() {
        // A fresh main-thread scope is made for each call. Because the block outlives any single
        // frame, it checks view for null before touching binding, which needs a live view.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            val position = presenter.findSelectedMonthPosition()
            // -1 means no selected month, so no scroll happens, but the progress state is still
            // cleared.
            if (position != -1) {
                // The check right after this pause matters because the sheet may be closed while
                // the block waits 100 ms.
                delay(100L)
                if (view == null) return@launch
                binding.rvCalendars.scrollToPosition(position)
            }
            if (view == null) return@launch
            onHideProgressDialog()
        }
    }

    companion object {

        const val TAG = "TourDateBottomSheetFragment"
        private const val IS_EDIT = "isEdit"
        private const val TYPE_SEARCH = "typeSearch"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_NAME = "HOTEL_NAME"

        /**
         * Both values are stored in arguments; onCreateView, onViewCreated and onSelectDay read
         * them back from there.
         */
        fun newInstance(isEdit: Boolean, typeSearch: TypeSearch): TourDateBottomSheetFragment {
            val fragment = TourDateBottomSheetFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_EDIT, isEdit)
            bundle.putParcelable(TYPE_SEARCH, typeSearch)
            fragment.arguments = bundle
            return fragment
        }
    }
}
