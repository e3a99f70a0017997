/*
 * Drives one RecyclerView list in one of five modes fixed by classId at construction: half-hour
 * time-range sliders for filters (0), payment variants (1), tourist cards (2), groups of
 * multiple-choice filter blocks (3) and banner info elements (any other value). Each constructor
 * stores mode-specific objects in the three untyped fields. getItemCount, onCreateViewHolder and
 * onBindViewHolder all branch on classId and cast those fields back, so what a field holds depends
 * on the mode. In mode 0 the nested TimeRangeViewHolder keeps the current range of its row. The
 * bind step writes each slider change into the shared selection list and then notifies the filter
 * listener.
 */
package com.ub.onlinetours.ui.filters.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils
import coil.load
import app.di.component.AppComponentRegistry
import host.BookingAdapterHost
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.ui.booking.adapters.TouristCardAdapter.OnClickTouristCardListener
import com.ub.onlinetours.ui.booking.adapters.viewholders.PaymentVariantsItemViewHolder
import com.ub.onlinetours.ui.booking.adapters.viewholders.TouristCardViewHolder
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.models.ItemMultipleBoolBlocks
import com.ub.onlinetours.ui.hotelsearch.models.ItemTimeRange
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.ui.main.tours.models.BannerInfoInnerElement
import com.ub.onlinetours.ui.main.tours.sheets.adapters.InnerViewHolder
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import androidx.viewbinding.ViewBindings
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class TimeRangeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list this adapter shows
    val classId: Int
    /**
     * Holds the shared selection list in mode 0, the row list in modes 1, 2 and the last mode, and
     * the choice callback in mode 3.
     */
    var selectedDepartureTimes: Any? = null
    /**
     * Holds an IFilterChooseListener in modes 0 and 3, the payment settings in mode 1, the tourist
     * list in mode 2 and a Context in the last mode.
     */
    var onFilterChooseListener: Any? = null
    /**
     * Holds the row list in modes 0 and 3, the click host or listener in modes 1 and 2, and the
     * banner click function in the last mode.
     */
    var timeRange: Any? = null

    /**
     * Only mode 2 gets data here. For any other classId all three fields stay null, and the count
     * and bind casts expect the public fields to be assigned before the list is shown.
     */
    constructor(classId: Int) : super() {
        this.classId = classId
        if (classId == 2) {
            this.selectedDepartureTimes = emptyList<Any>()
            // One list object serves as the rows and, during binding, as the lookup for a child's
            // parent, so a parent number is a row index.
            this.onFilterChooseListener = this.selectedDepartureTimes
        }
    }

    /**
     * Mode 0 keeps the caller's selection list by reference, and slider changes fill it in place;
     * the row list starts empty.
     */
    constructor(onFilterChooseListener: IFilterChooseListener?, selectedDepartureTimes: ArrayList<SelectedTimeRangeModel>) : super() {
        this.classId = 0
        this.onFilterChooseListener = onFilterChooseListener
        this.selectedDepartureTimes = selectedDepartureTimes
        this.timeRange = arrayListOf<ItemTimeRange>()
    }
    
    /**
     * Mode 3 passes the lambda to every block choice as its callback; the block list starts empty.
     */
    constructor(onFilterChooseListener: IFilterChooseListener?, selectedDepartureTimes: () -> Unit) : super() {
        this.classId = 3
        this.onFilterChooseListener = onFilterChooseListener
        this.selectedDepartureTimes = selectedDepartureTimes
        this.timeRange = arrayListOf<ItemMultipleBoolBlocks>()
    }
    
    /**
     * In the last mode the Context inflates rows, the list supplies the banners and the function
     * runs when a banner button is clicked.
     */
    constructor(onFilterChooseListener: Context, selectedDepartureTimes: List<BannerInfoInnerElement>?, timeRange: (BannerInfoInnerElement) -> Unit) : super() {
        this.classId = 4
        this.onFilterChooseListener = onFilterChooseListener
        this.selectedDepartureTimes = selectedDepartureTimes
        this.timeRange = timeRange
    }
    
    /**
     * Modes 0 and 3 count the list in timeRange, and modes 1 and 2 count the list in
     * selectedDepartureTimes. Only the last mode accepts a null or non-list value, which it
     * reports as 0 rows.
     */
    override fun getItemCount(): Int {
        return when(classId) {
            0 -> {
                (timeRange as ArrayList<ItemTimeRange>).size
            }
            1 -> {
                (selectedDepartureTimes as List<*>).size
            }
            2 -> {
                (selectedDepartureTimes as List<BookingViewModel.TouristDataItem>).size
            }
            3 -> {
                (timeRange as ArrayList<ItemMultipleBoolBlocks>).size
            }
            else -> {
                (selectedDepartureTimes as? List<BannerInfoInnerElement>)?.size ?: 0
            }
        }
    }

    /**
     * Branches on classId and casts the fields to the mode's types. It sets visibility in both
     * branches of most checks, because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.classId) {
            0 -> {
                val viewHolder = holder as TimeRangeViewHolder
                val timeRanges = timeRange as ArrayList<ItemTimeRange>
                val timeRangeValue = timeRanges[position]
                // The preset is taken from the item's value list at the adapter position, not at
                // 0. For example, the row at position 2 reads value[2], and if that list is
                // shorter, the row starts at the full day.
                val displayTimeRange = timeRangeValue.value.getOrNull(position)
                val itemCount = timeRanges.size
                
                with(viewHolder.binding) {
                    (blockFlightTime as TextView).text = timeRangeValue.params.title
                    
                    // A missing preset starts the row at 0 to TO, which formatTime shows as 00:00
                    // to 00:00.
                    if (displayTimeRange != null) {
                        viewHolder.timefrom = displayTimeRange.timeFromInInt
                        viewHolder.timeTo = displayTimeRange.timeToInInt
                    } else {
                        viewHolder.timefrom = 0
                        viewHolder.timeTo = viewHolder.TO
                    }
                    
                    (blockFlightCity as CrystalRangeSeekbar).apply {
                        // The start values come from the selection and the absolute limits span
                        // the full 0..TO day. All four are set before apply().
                        selectedMinValue = viewHolder.timefrom.toFloat()
                        minValue = 0f
                        selectedMaxValue = viewHolder.timeTo.toFloat()
                        maxValue = viewHolder.TO.toFloat()
                        initMaxWidth()
                    }
                    
                    (infoText as TextView).text = (rootView as LinearLayout).context.getString(
                        R.string.time_range,
                        TimeRangeViewHolder.formatTime(viewHolder.timefrom),
                        TimeRangeViewHolder.formatTime(viewHolder.timeTo)
                    )
                    
                    (blockFlightCity as CrystalRangeSeekbar).setOnRangeSeekbarChangeListener { minValue, maxValue ->
                        viewHolder.timefrom = minValue.toInt()
                        // Slider floats are cut to whole half-hour steps, so 13.7 becomes step 13,
                        // shown as 06:30.
                        viewHolder.timeTo = maxValue.toInt()
                        (infoText as TextView).text = (rootView as LinearLayout).context.getString(
                            R.string.time_range,
                            TimeRangeViewHolder.formatTime(viewHolder.timefrom),
                            TimeRangeViewHolder.formatTime(viewHolder.timeTo)
                        )
                        // The row's range goes to its slot of the shared selection (a shorter list is padded with
                        // it). The selection is sent while any range narrows the day, else the filter is removed.
                        val selected = SelectedTimeRangeModel(
                            timeRangeValue.params.key ?: "",
                            TimeRangeViewHolder.formatTime(viewHolder.timefrom), viewHolder.timefrom,
                            TimeRangeViewHolder.formatTime(viewHolder.timeTo), viewHolder.timeTo
                        )
                        // This is the same list object the constructor received, so the caller
                        // sees each change to it.
                        val selectedTimes = selectedDepartureTimes as ArrayList<SelectedTimeRangeModel>
                        while (selectedTimes.size <= position) selectedTimes.add(selected)
                        selectedTimes[position] = selected
                        // Example with TO 48: slots 0..48 and 12..48 keep the filter, because the
                        // second slot differs. Once every slot is back at 0..48, the filter is
                        // removed.
                        if (selectedTimes.any { it.timeFromInInt != 0 || it.timeToInInt != viewHolder.TO }) {
                            // filterKey identifies the filter to the listener, while params.key is
                            // stored inside each slot's model.
                            viewHolder.onFilterChooseListener?.filterSelected(timeRangeValue.filterKey, selectedTimes)
                        } else {
                            viewHolder.onFilterChooseListener?.filterRemoved(timeRangeValue.filterKey, "")
                        }
                    }
                    
                    // The first row gets a 16dp top margin and every other row 24dp; only the last
                    // row gets a 16dp bottom margin and hides blockTransfer. With a single row,
                    // position 0 is also the last, and the first branch wins: the row keeps
                    // blockTransfer visible and gets no bottom margin.
                    if (position == 0) {
                        (rootView as LinearLayout).updateMargins(top = DpUtils.dpToPx(viewHolder.binding, 16))
                        (blockTransfer as View).visibility = View.VISIBLE
                    } else if (position == itemCount - 1) {
                        (rootView as LinearLayout).updateMargins(
                            top = DpUtils.dpToPx(viewHolder.binding, 24),
                            bottom = DpUtils.dpToPx(viewHolder.binding, 16)
                        )
                        (blockTransfer as View).visibility = View.GONE
                    } else {
                        (rootView as LinearLayout).updateMargins(top = DpUtils.dpToPx(viewHolder.binding, 24))
                        (blockTransfer as View).visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                val viewHolder = holder as PaymentVariantsItemViewHolder
                // Rows come from selectedDepartureTimes, and the current choice comes from
                // onFilterChooseListener, which may be null.
                val paymentVariant = (selectedDepartureTimes as List<PaymentVariantViewModel>)[position]
                val paySettingsData = onFilterChooseListener as BookingViewModel.PaySettingsData?
                
                viewHolder.titleView.text = paymentVariant.subtitle
                viewHolder.subtitleView.text = paymentVariant.title
                
                // Обработка описания с кнопкой
                if (paymentVariant.description != null) {
                    // The description view opens the variant's description through the holder, and
                    // only shows when a description exists.
                    viewHolder.description.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { viewHolder.onDescriptionClick(paymentVariant) }
                    }
                } else {
                    viewHolder.description.visibility = View.GONE
                }
                
                // Определяем состояние чекбокса
                val isSelected = paySettingsData?.paymentType == paymentVariant.type
                // The mark is recomputed on every bind, so a reused row never keeps the previous
                // row's radio state.
                val drawable: Drawable? = if (isSelected) {
                    viewHolder.radioOnDrawable
                } else {
                    viewHolder.radioOfDrawable
                }
                
                viewHolder.checkbox.setImageDrawable(drawable)
                
                // Обработчик клика
                viewHolder.clickableView.setOnClickListener {
                    viewHolder.onVariantClick(paymentVariant)
                }
            }
            2 -> {
                val viewHolder = holder as TouristCardViewHolder
                // The same list is read twice: as this row's data and, through
                // onFilterChooseListener, as the lookup for a parent by index.
                val touristData = (selectedDepartureTimes as List<BookingViewModel.TouristDataItem>)[position]
                val touristList = onFilterChooseListener as List<BookingViewModel.TouristDataItem>
                val totalTourists = (selectedDepartureTimes as List<*>).size
                
                with(viewHolder) {
                    // A card counts as unfilled when the last or first name is empty; the middle
                    // name plays no part.
                    val isDataEmpty = touristData.lastName.isEmpty() ||
                                      touristData.firstName.isEmpty()
                    // Numbers are 1-based from bindingAdapterPosition, so row 0 shows 1. When
                    // there is only one tourist, the number is left out of the label.
                    val touristNumber = bindingAdapterPosition + 1
                    
                    if (isDataEmpty) {
                        titleView.text = if (!touristData.isKid) {
                            if (totalTourists == 1) {
                                "Взрослый"
                            } else {
                                "Взрослый $touristNumber"
                            }
                        } else {
                            val age = touristData.age
                            // Ages under 1 use a fixed string. Other ages pick the plural form,
                            // with age used both as the quantity and as the format argument, e.g.
                            // 3 and 3.
                            val ageString = if (age < 1) {
                                titleView.context.getString(R.string.tourists_child_up_to_one_year)
                            } else {
                                // This plural string is resolved through the application context
                                // from AppComponentRegistry, not the view's context.
                                AppComponentRegistry.appComponent.context.resources.getQuantityString(
                                    R.plurals.tourists_child_age_plurals,
                                    age,
                                    age
                                )
                            }
                            if (totalTourists == 1) {
                                "Ребёнок, $ageString"
                            } else {
                                "Ребёнок $touristNumber, $ageString"
                            }
                        }
                        
                        subtitle.visibility = View.GONE
                        enterDataText.apply {
                            visibility = View.VISIBLE
                            // The enter-data prompt takes the error color when hasEmptyError is
                            // set, otherwise blue.
                            setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    if (touristData.hasEmptyError) {
                                        R.color.TextError
                                    } else {
                                        R.color.TextBlue
                                    }
                                )
                            )
                        }
                        subtitle2.visibility = View.GONE
                    } else {
                        titleView.text = if (touristData.middleName.isNotEmpty()) {
                            "${touristData.lastName} ${touristData.firstName} ${touristData.middleName}"
                        } else {
                            "${touristData.lastName} ${touristData.firstName}"
                        }
                        
                        // A child with document type NONE is shown as entered in a parent's
                        // passport. The label uses the parent's name when it is filled, otherwise
                        // a generic adult label, numbered parentNumber + 1 when there is more than
                        // one tourist.
                        subtitle2.text = if (touristData.documentType == BookingDocumentType.NONE) {
                            // A null parentNumber falls back to index 0. Any other value must be a
                            // valid index into the tourist list.
                            val parentIsNamed = touristList[touristData.parentNumber ?: 0].lastName.isNotEmpty()
                                && touristList[touristData.parentNumber ?: 0].firstName.isNotEmpty()
                            if (parentIsNamed) {
                                "Вписан в загранпаспорт ${touristList[touristData.parentNumber ?: 0].lastName} " +
                                            "${touristList[touristData.parentNumber ?: 0].firstName}"
                            } else if (touristList.size == 1) {
                                "Вписан в загранпаспорт Взрослого"
                            } else {
                                "Вписан в загранпаспорт Взрослого ${touristData.parentNumber?.plus(1)}"
                            }
                        } else if (touristData.passportNumber?.isEmpty() == true) {
                            "${touristData.documentType.label} можно позже"
                        } else {
                            "${touristData.documentType.label} ${touristData.passportNumber}"
                        }
                        
                        // birthDate must be in ISO yyyy-MM-dd form, or LocalDate.parse throws. For
                        // example, 2015-03-07 is shown as 07.03.2015.
                        subtitle.text = LocalDate.parse(touristData.birthDate)
                            .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                        
                        // The filled branch sets these views back to visible and hides the prompt,
                        // the reverse of the unfilled branch.
                        subtitle2.visibility = View.VISIBLE
                        enterDataText.visibility = View.GONE
                        subtitle.visibility = View.VISIBLE
                    }
                }
                
                // The click listener is set for both filled and unfilled cards and passes this
                // row's data.
                viewHolder.root.setOnClickListener {
                    viewHolder.onCardClick(touristData)
                }
            }
            
            3 -> {
                // Here timeRange holds the rows, and selectedDepartureTimes holds the callback
                // passed on to each choice.
                val viewHolder = holder as MultipleBooleanBlocksAdapter.MultipleBoolBlocksViewHolder
                val filterItem = timeRange as ArrayList<ItemMultipleBoolBlocks>
                val item = filterItem[position]
                val onClick = selectedDepartureTimes as () -> Unit
                val total = filterItem.size
                
                with(viewHolder.binding) {
                    // These are the item's current choices, or an empty list. The nested adapter
                    // is seeded with the values stored under this block's key.
                    val selecteds = item.itemRef.value ?: arrayListOf()
                    subtitle.text = item.blocks.title
                    // Only keyed blocks get the nested adapter and title handling, and the key!!
                    // inside the callback relies on this check.
                    if (item.blocks.key != null) {
                        (cancelButton as RecyclerView).adapter = MultipleBooleanListFilterAdapter(
                            selecteds.find {
                                it.blocksKey == item.blocks.key
                            }?.value?.toMutableList(),
                            item.blocks.list ?: listOf(),
                            { index, itemId, checked ->
                                viewHolder.onBlocksChosen(
                                    selecteds,
                                    item,
                                    item.blocks.key!!,
                                    index, itemId, checked,
                                    onClick
                                )
                            }
                        )
                        
                        // The title view is hidden only on the last row and shown on all others.
                        // With one row, that row is the last and hides it.
                        if (position == total - 1) {
                            viewHolder.binding.title.visibility = View.GONE
                        } else {
                            if (position == 0) {
                                viewHolder.binding.title.visibility = View.VISIBLE
                            } else {
                                viewHolder.binding.title.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            else -> {
                val viewHolder = holder as InnerViewHolder
                val banner = (selectedDepartureTimes as List<BannerInfoInnerElement>)[position]
                val onClick = timeRange as (BannerInfoInnerElement) -> Unit
                
                // Title, description, image and button are each hidden when empty, so a reused row
                // shows no stale content.
                if (!banner.title.isNullOrEmpty()) {
                    viewHolder.title.apply {
                        text = banner.title
                        visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.title.visibility = View.GONE
                }
                
                if (!banner.description.isNullOrEmpty()) {
                    viewHolder.description.apply {
                        text = banner.description
                        visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.description.visibility = View.GONE
                }
                val image = banner.image
                if (!image.isNullOrEmpty()) {
                    // Coil shows the white placeholder while loading and the photo placeholder if
                    // loading fails.
                    viewHolder.image.load(image) {
                        placeholder(R.drawable.white_placeholder)
                        error(R.drawable.photo_placeholder)
                    }
                    viewHolder.image.visibility = View.VISIBLE
                } else {
                    viewHolder.image.visibility = View.GONE
                }
                // The button shows when either the link or the text is present, and a click passes
                // the whole banner to the callback.
                if (banner.button?.link != null || banner.button?.text != null) {
                    with(viewHolder.button) {
                        visibility = View.VISIBLE
                        setText(banner.button?.text)
                        setOnClickListener { onClick(banner) }
                    }
                } else {
                    viewHolder.button.visibility = View.GONE
                }
            }
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so each adapter creates one holder kind, chosen by its mode.
        return when(classId) {
            0 -> {
                TimeRangeViewHolder(
                    parent = parent,
                    onFilterChooseListener = onFilterChooseListener as IFilterChooseListener?,
                    selectedDepartureTimes = selectedDepartureTimes as ArrayList<SelectedTimeRangeModel>
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_payment_variant_item, parent, false)
                // The payment holder gets its host from timeRange.
                PaymentVariantsItemViewHolder(
                    view,
                    timeRange as BookingAdapterHost
                )
            }
            2 -> {
                val binding = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_tourist_card,
                    parent,
                    false
                )
                
                // The tourist card holder gets its click listener from timeRange.
                TouristCardViewHolder(
                    binding,
                    timeRange as OnClickTouristCardListener
                )
            }
            3 -> {
                MultipleBooleanBlocksAdapter.MultipleBoolBlocksViewHolder(
                    parent,
                    onFilterChooseListener as IFilterChooseListener?
                )
            }
            else -> {
                // Rows are inflated with the Context given to the last constructor, not with the
                // parent's context.
                val view = LayoutInflater.from(onFilterChooseListener as Context).inflate(
                    R.layout.rv_banner_info_inner_item,
                    parent,
                    false
                )
                InnerViewHolder(view)
            }
        }
    }

    /**
     * Holds one slider row. The private constructor takes a ready binding, and the public one
     * inflates the binding from the parent.
     */
    class TimeRangeViewHolder private constructor(
        val binding: ItemFlightBinding,
        val onFilterChooseListener: IFilterChooseListener?,
        val selectedDepartureTimes: List<SelectedTimeRangeModel>,
    ) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {
        /**
         * TO is the upper slider limit in half-hour steps: 48 steps make 24 hours. timefrom and
         * timeTo start at the full day and are overwritten on bind and on each slider move.
         */
        val TO = 48
        var timefrom = 0
        var timeTo = TO

        constructor(
            parent: ViewGroup,
            onFilterChooseListener: IFilterChooseListener?,
            selectedDepartureTimes: ArrayList<SelectedTimeRangeModel>,
        ) : this(inflateBinding(parent), onFilterChooseListener, selectedDepartureTimes)

        companion object {
            // One seekbar step is half an hour
            @JvmStatic
            fun formatTime(step: Int): String {
                // Step 15 gives 450 minutes, which is 7 hours 30 minutes, or "07:30". Step 48
                // gives 1440 minutes, and % 24 wraps that to "00:00".
                val minutes = step * 30
                val hours = minutes / 60 % 24
                val restMinutes = minutes % 60
                // Digits are formatted with the default locale.
                return String.format(Locale.getDefault(), "%02d:%02d", hours, restMinutes)
            }

            // Inflates item_time_range and fails with the id of the first missing child view
            private fun inflateBinding(parent: ViewGroup): ItemFlightBinding {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_range, parent, false)
                var id = R.id.seekbar
                val seekbar = ViewBindings.findChildViewById(view, R.id.seekbar) as CrystalRangeSeekbar?
                if (seekbar != null) {
                    id = R.id.subtitle
                    // Lookups run in the order seekbar, subtitle, time, title, view. subtitle is
                    // only checked for presence and is not passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.subtitle) as TextView? != null) {
                        id = R.id.time
                        val time = ViewBindings.findChildViewById(view, R.id.time) as TextView?
                        if (time != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                            if (title != null) {
                                id = R.id.view
                                val divider = ViewBindings.findChildViewById(view, R.id.view) as View?
                                if (divider != null) {
                                    return ItemFlightBinding(view as LinearLayout, seekbar, time, title, divider, 5)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }
}
