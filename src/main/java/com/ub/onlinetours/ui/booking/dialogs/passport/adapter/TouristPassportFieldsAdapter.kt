/*
 * Shows a booking passport form as a list in which each row is an alert, a form field or a button
 * that opens saved tourists. getItemViewType maps each element to a numeric view type,
 * onCreateViewHolder inflates the matching row layout for that number, and onBindViewHolder fills
 * the row from the element at that position. User input never changes items here: text edits,
 * picked dates and chosen variants are handed back through the constructor callbacks. Date,
 * sheet-selector and search-selector rows register a result consumer under their field tag with
 * onRegisteredDate and unregister the previous tag with onUnregisterDate before binding another
 * field.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter

import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.databinding.RvFilterTypeUnknownBinding
import com.ub.onlinetours.databinding.RvHotelPageAlertsBinding
import com.ub.onlinetours.databinding.RvPassportFieldDateItemBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportAutocompleteButtonViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldAlertViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldDateFieldViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldNoneViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldSearchSelectorFieldViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldSheetSelectorFieldViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldTextFieldViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders.TouristPassportFieldViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Alert
import com.ub.onlinetours.ui.booking.dialogs.passport.model.AutoCompleteButton
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.ui.booking.dialogs.passport.model.PassportFieldsScreenElement
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.views.inputs.InputSelect
import com.ub.onlinetours.views.inputs.InputText

import androidx.viewbinding.ViewBindings

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Every value the user enters leaves through these callbacks, and the adapter never edits items
 * itself, so the caller must assign a new items list and notify the adapter to show updated
 * values, errors or visibility.
 */
class TouristPassportFieldsAdapter(
    val onValueChanged: (tag: String, value: String, field: Field) -> Unit,
    val onClick: (field: Field, isRegistered: Boolean) -> Unit,
    val onUnregisterDate: (tag: String) -> Unit,
    val onRegisteredDate: (tag: String, consumer: (Any?) -> Unit) -> Unit,
    val onOpenDatePicker: (tag: String, value: String?, title: String?) -> Unit,
    val onOpenSheetSelector: (tag: String, title: String?, variants: List<Variant>?, selected: Variant?) -> Unit,
    val onOpenSearchSelector: (tag: String, title: String?, variants: List<Variant>?, selected: Variant?) -> Unit,
    val onOpenSavedTouristDialog: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the attached RecyclerView, set in onAttachedToRecyclerView and cleared in
     * onDetachedFromRecyclerView; it is null before attachment.
     */
    var recyclerView: RecyclerView? = null
    /**
     * A plain property with no setter logic, so assigning it does not notify RecyclerView; callers
     * must call one of the notify methods afterwards.
     */
    var items: List<PassportFieldsScreenElement> = emptyList()

    init {
        // Stable ids let RecyclerView match rows across list changes by the id from getItemId
        // instead of by position.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the element's stableKey hash, so a field keeps its id when other rows
        // are inserted or removed, provided its stableKey stays the same.
        return items[position].stableKey.hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a Field whose fieldType.type is "date" gets 3, which onCreateViewHolder turns
     * into the date layout; a Field with an unlisted type, or an element of any other class, gets
     * 0 and is shown as an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Alert -> 1
            is Field -> when ((items[position] as Field).fieldType.type) {
                "text" -> 2
                "date" -> 3
                "sheet_selector" -> 4
                "search_selector" -> 5
                else -> 0
            }
            is AutoCompleteButton -> 6
            else -> 0
        }
    }

    /**
     * Only stores the reference; nothing else in the adapter depends on attachment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TouristPassportFieldViewHolder).apply {
            // Marks the holder as not recyclable on every bind, so RecyclerView does not put it
            // back in its pool while this flag is set.
            setIsRecyclable(false)
            // The branch is chosen by holder class, which works only because onCreateViewHolder
            // built that class from the same view type; a holder and item that do not match would
            // fail on the casts below.
            when (this) {
                is TouristPassportFieldAlertViewHolder -> {
                    val alert = items[position] as Alert

                    val title = alert.title
                    val text = alert.text

                    // The title goes into the subtitle view and the text into the title view.
                    binding.tvOrderDetailsAlertsSubtitle.text = title
                    binding.tvOrderDetailAlertsTitle.text = text

                    // Each known alert type picks a matching icon and rounded background; any
                    // other value, null included, falls back to the info icon and background.
                    when (alert.type) {
                        "success" -> {
                            binding.ivAlertsIcon.background = ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.ic_fill_success)
                            binding.itemAlertContainer.background =
                                ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.shape_light_green_radius_16dp)
                        }

                        "error" -> {
                            binding.ivAlertsIcon.background = ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.ic_error)
                            binding.itemAlertContainer.background =
                                ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.shape_light_red_radius_16dp)
                        }

                        "warning" -> {
                            binding.ivAlertsIcon.background = ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.ic_warning)
                            binding.itemAlertContainer.background =
                                ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.shape_light_yellow_radius_16dp)
                        }

                        else -> {
                            binding.ivAlertsIcon.background = ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.ic_fill_blue)
                            binding.itemAlertContainer.background =
                                ContextCompat.getDrawable(binding.itemAlertContainer.context, R.drawable.shape_info)
                        }
                    }
                }

                is TouristPassportFieldTextFieldViewHolder -> {
                    val field = items[position] as Field

                    // The callbacks are rebuilt on every bind so that they capture the field now
                    // shown, not one bound earlier to this reused holder.
                    this.currentModel = field
                    // When the holder reports a null tag, the bound field's own tag is used
                    // instead.
                    this.onValueChangedCb = { tag, value, _ -> onValueChanged(tag ?: field.tag, value, field) }
                    this.onClick = { _, registered -> this@TouristPassportFieldsAdapter.onClick(field, registered) }

                    val ivBanner = binding.ivBanner as InputText

                    val label = field.title
                    // The label and required marker are set only for a non-empty title; with no
                    // title, whatever label an earlier bind left stays in place.
                    if (label.isNullOrEmpty().not()) {
                        ivBanner.setRequired(field.required == true)
                        ivBanner.setLabel(field.title, field.required == true)
                    }

                    // A null visible flag hides the row just like false.
                    if (field.visible == true) {
                        ivBanner.visibility = View.VISIBLE
                    } else {
                        ivBanner.visibility = View.GONE
                    }

                    ivBanner.setPlaceholder(field.fieldType.placeholder ?: "")

                    val descriptionText = field.caption ?: ""
                    ivBanner.setDescriptionText(descriptionText)

                    val input = ivBanner.input
                    if (input != null) {
                        val androidMask = field.fieldType.mask?.android
                        // The input type and mask are changed only while the field is not focused,
                        // so they never switch while the user is typing in it.
                        if (!input.hasFocus()) {
                            // Phone keyboard only when the mask has placeholders and all of them stand for digits
                            val inputType = if (androidMask.isNullOrEmpty())
                                InputType.TYPE_CLASS_TEXT
                            else {
                                // A backslash escapes the next character, so an escaped
                                // placeholder counts as literal text. The first placeholder
                                // outside digitPlaceholders stops the scan with a text keyboard,
                                // and a mask with no placeholders leaves onlyDigits false.
                                var escaped = false
                                var onlyDigits = false
                                for (char in androidMask) {
                                    if (escaped) {
                                        escaped = false
                                    } else if (char == '\\') {
                                        escaped = true
                                    } else if (char in this.allPlaceholders) {
                                        if (char !in this.digitPlaceholders) {
                                            onlyDigits = false
                                            break
                                        }
                                        onlyDigits = true
                                    }
                                }
                                if (onlyDigits) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
                            }

                            // The last applied type is cached on the holder, so the EditText is
                            // touched only when the type really changes between binds.
                            if (this.currentInputType != inputType) {
                                this.currentInputType = inputType
                                input.inputType = inputType
                            }
                            // Compared with the cached mask, the mask is reapplied only when the
                            // field's mask differs from the one bound before.
                            if (androidMask != this.currentMask) {
                                this.currentMask = androidMask
                                // selfChange stays true only while the adapter itself installs or
                                // removes the mask, marking these edits as not typed by the user.
                                selfChange = true
                                if (androidMask.isNullOrEmpty()) {
                                    // Removing a mask means detaching the TextWatcher stored under
                                    // the tag_mask_watcher view tag and then clearing the tag, so
                                    // a later setMask starts with no old watcher.
                                    ivBanner.textInput?.let { editText ->
                                        (editText.getTag(R.id.tag_mask_watcher) as? TextWatcher)?.let { old ->
                                            editText.removeTextChangedListener(old)
                                        }
                                        editText.setTag(R.id.tag_mask_watcher, null)
                                    }
                                } else {
                                    ivBanner.setMask(androidMask)
                                }
                                selfChange = false
                            }
                        }
                    }

                    // A null value is treated as empty text, so binding a field with no value
                    // clears any leftover text from a reused holder.
                    val incomingText = field.value ?: ""
                    if (input != null) {
                        val hasFocus = input.hasFocus()
                        // Text in a focused field is left alone, so a rebind during typing does
                        // not overwrite what the user is entering.
                        if (!hasFocus) {
                            val currentText = input.text?.toString()
                            if (currentText != incomingText) {
                                selfChange = true
                                replaceTextKeepingCursor(input, incomingText, setMaskEnd = true)
                                selfChange = false
                            }
                        }

                        // A null or empty error clears the error state; errors are applied even
                        // while the field has focus.
                        if (!field.error.isNullOrEmpty())
                            ivBanner.setError(field.error)
                        else
                            ivBanner.resetError()
                    }
                }

                is TouristPassportFieldDateFieldViewHolder -> {
                    val item = items[position] as Field
                    // The holder may still be registered for a field it showed earlier;
                    // unregistering first means dates picked for that old tag no longer reach this
                    // row.
                    currentTag?.let { tId ->
                        onUnregisterDate(tId)
                    }
                    currentTag = item.tag

                    val title = item.title
                    val isRequired = item.required

                    // When required is null the label is not set at all, leaving the one from any
                    // earlier bind.
                    if (isRequired != null)
                        binding.textPassportFieldInput.setLabel(label = title, required = isRequired)
                    if (item.visible == true) {
                        binding.textPassportFieldInput.visibility = View.VISIBLE
                    } else {
                        binding.textPassportFieldInput.visibility = View.GONE
                    }

                    // Each click reports the field through onClick with true and then asks for the
                    // picker, passing the raw stored value and title.
                    binding.textPassportFieldInput.setOnClickListener {
                        onClick(item, true)
                        onOpenDatePicker(item.tag, item.value, item.title)
                    }

                    val value = item.value

                    // The stored value must be an ISO date: "1990-05-17" shows as "17.05.1990",
                    // while a value LocalDate.parse cannot read throws DateTimeParseException.
                    if (!value.isNullOrEmpty() && value.length > 0) {
                        val dateAsLocalDate = LocalDate.parse(item.value)
                        binding.textPassportFieldInput.setText(
                            dateAsLocalDate.format(
                                DateTimeFormatter.ofPattern("dd.MM.yyyy")
                            )
                        )
                    } else {
                        binding.textPassportFieldInput.setText("")
                    }
                    binding.textPassportFieldInput.setDescriptionText(item.caption ?: "")

                    if (item.error.isNullOrEmpty().not() && item.error!!.length > 0)
                        binding.textPassportFieldInput.setError(item.error)
                    else
                        binding.textPassportFieldInput.resetError()

                    // Anything that is not a LocalDate is ignored. A picked date is shown at once
                    // and reported in ISO form through toString, the same form the bind step
                    // parses, so the value round-trips.
                    onRegisteredDate(item.tag) { date ->
                        val localDate = date as? LocalDate ?: return@onRegisteredDate
                        binding.textPassportFieldInput.setText(localDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
                        onValueChanged(item.tag, localDate.toString(), item)
                    }
                }

                is TouristPassportFieldSheetSelectorFieldViewHolder -> {
                    val item = items[position] as Field
                    // The same unregister-then-register order as the date row is used here,
                    // through the same pair of callbacks.
                    currentTag?.let { tId ->
                        onUnregisterDate(tId)
                    }
                    currentTag = item.tag


                    // A value that matches no variant id, or null variants, leaves the text empty
                    // and nothing preselected.
                    val value = item.variants?.find { it.id == item.value }
                    // currentVariant is read when the row is clicked, so the sheet opens with the
                    // selection from the most recent bind.
                    currentVariant = value
                    binding.textPassportFieldInput.setText(value?.name)

                    val isRequired = item.required
                    if (isRequired != null)
                        binding.textPassportFieldInput.setLabel(
                            item.title,
                            isRequired
                        )

                    if (item.visible == true) {
                        binding.textPassportFieldInput.visibility = View.VISIBLE
                    } else {
                        binding.textPassportFieldInput.visibility = View.GONE
                    }

                    binding.textPassportFieldInput.setOnClickListener {
                        onClick(item, true)
                        onOpenSheetSelector(item.tag, item.title, item.variants, currentVariant)
                    }

                    if (item.error.isNullOrEmpty().not() && item.error!!.length > 0)
                        binding.textPassportFieldInput.setError(item.error)
                    else
                        binding.textPassportFieldInput.resetError()

                    // Unlike the other rows, the caption is passed as is, so null is forwarded to
                    // setDescriptionText.
                    binding.textPassportFieldInput.setDescriptionText(item.caption)

                    // The consumer only reports the chosen id, or an empty string for anything
                    // that is not a Variant; the shown name changes only when the row is bound
                    // again with new items.
                    onRegisteredDate(item.tag) { variant ->
                        onValueChanged(item.tag, (variant as? Variant)?.id ?: "", item)
                    }
                }

                is TouristPassportFieldSearchSelectorFieldViewHolder -> {
                    val item = items[position] as Field
                    currentTag?.let { tId ->
                        onUnregisterDate(tId)
                    }
                    currentTag = item.tag

                    // When item.value matches no variant, the first variant is shown and
                    // preselected but not reported through onValueChanged. A non-null empty
                    // variants list leaves the text null and nothing preselected.
                    val variant = item.variants?.find { it.id == item.value } ?: item.variants?.firstOrNull()
                    // Kept on the holder so that the click handler passes the selection from the
                    // most recent bind to onOpenSearchSelector.
                    currentVariant = variant

                    binding.textPassportFieldInput.setText(variant?.name)

                    val isRequired = item.required
                    if (isRequired != null)
                        binding.textPassportFieldInput.setLabel(
                            item.title,
                            isRequired
                        )

                    if (item.visible == true) {
                        binding.textPassportFieldInput.visibility = View.VISIBLE
                    } else {
                        binding.textPassportFieldInput.visibility = View.GONE
                    }

                    binding.textPassportFieldInput.setOnClickListener {
                        onClick(item, true)
                        onOpenSearchSelector(item.tag, item.title, item.variants, currentVariant)
                    }

                    binding.textPassportFieldInput.setDescriptionText(item.caption ?: "")

                    if (item.error.isNullOrEmpty().not() && item.error!!.length > 0)
                        binding.textPassportFieldInput.setError(item.error)
                    else
                        binding.textPassportFieldInput.resetError()

                    // As with the sheet selector, a result that is not a Variant is reported as an
                    // empty id, and the text is not updated here.
                    onRegisteredDate(item.tag) { selected ->
                        onValueChanged(item.tag, (selected as? Variant)?.id ?: "", item)
                    }
                }

                is TouristPassportAutocompleteButtonViewHolder -> {
                    // The listener returns true for every event, so it consumes all touches on the
                    // row. The dialog opens only on ACTION_UP, once per completed touch, including
                    // one that ends after a drag.
                    binding.rootView.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            onOpenSavedTouristDialog()
                        }
                        true
                    }
                }

                is TouristPassportFieldNoneViewHolder -> {

                }
            }
        }
    }

    /**
     * Each branch inflates one row layout, looks up the child views that layout must contain, and
     * throws NullPointerException with the resource name when one is missing, so a broken layout
     * fails at creation rather than during binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == 1) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_alert_item, parent, false)
        val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val layout = view as ConstraintLayout
        val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The root ConstraintLayout is passed twice, once as the root and once as the alert
        // container whose background onBindViewHolder changes.
        val binding = RvHotelPageAlertsBinding(layout, icon, layout, text, title)
        TouristPassportFieldAlertViewHolder(binding)
    } else if (viewType == 2) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_text_item, parent, false)
        val input = ViewBindings.findChildViewById(view, R.id.et_tourists_data_name_field) as InputText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_tourists_data_name_field))
        val binding = RvBannersItemBinding(view as ConstraintLayout, input, 9)
        TouristPassportFieldTextFieldViewHolder(binding)
    } else if (viewType == 3) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_date_item, parent, false)
        val select = ViewBindings.findChildViewById(view, R.id.textPassportFieldInput) as InputSelect?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textPassportFieldInput))
        val binding = RvPassportFieldDateItemBinding(view as ConstraintLayout, select, 0)
        TouristPassportFieldDateFieldViewHolder(binding)
    } else if (viewType == 4) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_sheet_selector_item, parent, false)
        val select = ViewBindings.findChildViewById(view, R.id.textPassportFieldInput) as InputSelect?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textPassportFieldInput))
        val binding = RvPassportFieldDateItemBinding(view as ConstraintLayout, select, 2)
        TouristPassportFieldSheetSelectorFieldViewHolder(binding)
    } else if (viewType == 5) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_selector_item, parent, false)
        val select = ViewBindings.findChildViewById(view, R.id.textPassportFieldInput) as InputSelect?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textPassportFieldInput))
        val binding = RvPassportFieldDateItemBinding(view as ConstraintLayout, select, 1)
        TouristPassportFieldSearchSelectorFieldViewHolder(binding)
    } else if (viewType == 6) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_autocomplete_button_item, parent, false)
        // The child view is looked up only to check that it exists; the binding keeps just the
        // root.
        if (ViewBindings.findChildViewById(view, R.id.textView29) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView29))
        }
        val binding = RvFilterTypeUnknownBinding(view as ConstraintLayout, 3)
        TouristPassportAutocompleteButtonViewHolder(binding)
    } else {
        // View type 0 and any number not handled above come here and get a row that binds no data.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_passport_field_none_item, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val binding = RvFilterTypeUnknownBinding(view as ConstraintLayout, 4)
        TouristPassportFieldNoneViewHolder(binding.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared only when the detaching RecyclerView is the one stored, so detaching from
        // another view leaves the reference to the current one in place.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    /**
     * Only date rows unregister here; sheet and search selector holders keep their registration
     * until they are bound to another field.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TouristPassportFieldDateFieldViewHolder -> {
                holder.currentTag?.let { tId ->
                    onUnregisterDate(tId)
                }
                // Clearing the tag stops the next bind from unregistering a tag that was already
                // released.
                holder.currentTag = null
            }
        }
    }
}
