/*
 * Turns a list of PassportFieldsScreenElement into RecyclerView form rows: alerts, text inputs,
 * date pickers, two kinds of variant selectors, an auto-complete button row and a fallback row.
 * c() maps each element to a number. i() inflates a layout for that number and wraps it in the
 * matching holder class. g() fills the holder from the element at that position, choosing what to
 * do by the holder's class. User actions leave the adapter through the constructor callbacks,
 * which g() hands to holders and listener objects. Date and selector rows keep a tag-based
 * registration: each of their binds unregisters the tag the holder held before and registers the
 * new field's tag with a fresh listener, and n() drops a picker holder's registration.
 */
package app.tasks

import android.view.LayoutInflater
import callbacks.ConsentIntentCallback
import app.compat.DrawableResources
import app.ui.binding2.AlertBinding
import app.ui.binding2.ContainerBinding
import app.ui.binding2.InputSelectBinding
import app.ui.binding2.SimpleCardBinding
import app.ui.listeners.BaseFieldViewHolder
import app.ui.listeners.DateChangeListener
import app.ui.listeners.DateFieldViewHolder
import app.ui.listeners.DatePickedListener
import app.ui.listeners.FieldClickListener
import app.ui.listeners.MultiTouchListener
import app.ui.listeners.PassportFieldViewHolder
import app.ui.listeners.PickerFieldViewHolder
import app.ui.listeners.TextFieldViewHolder
import app.ui.listeners.VariantChipViewHolder
import app.ui.listeners.VariantViewHolder
import app.ui.listeners.ViewHolder
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter as W_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction0
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction2
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction3
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction4
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Alert
import com.ub.onlinetours.ui.booking.dialogs.passport.model.AutoCompleteButton
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.ui.booking.dialogs.passport.model.PassportFieldsScreenElement
import com.ub.onlinetours.views.inputs.InputSelect
import com.ub.onlinetours.views.inputs.InputText
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * onValueChanged and onClick go to text holders and listener objects. onUnregisterDate and
 * onRegisteredDate manage the per-tag registrations of date and selector rows. The four onOpen
 * callbacks are only stored here.
 */
class PassportFieldsAdapter(
    val onValueChanged: PassportFunction3,
    val onClick: PassportFunction2,
    val onUnregisterDate: ConsentIntentCallback,
    val onRegisteredDate: PassportFunction2,
    val onOpenDatePicker: PassportFunction3,
    val onOpenSheetSelector: PassportFunction4,
    val onOpenSearchSelector: PassportFunction4,
    val onOpenSavedTouristDialog: PassportFunction0
) : W_2<v0_2>() {

    /**
     * Holds the RecyclerView handed to f(). j() clears it only when given the same instance, so it
     * is null before attachment and after the matching detach.
     */
    var recyclerView: RecyclerView? = null

    /**
     * a(), b(), c() and g() read this list by index, so any position passed to them must lie
     * within it. Assigning a new list does not by itself trigger any refresh in this class.
     */
    var elements = listOf<PassportFieldsScreenElement>()

    init {
        emptyMap()
        p()
    }

    /**
     * The row count equals elements.size, so an empty list yields zero rows.
     */
    override fun a(): Int = elements.size

    /**
     * The row id is the stableKey hash widened to Long. An element keeps the same id across list
     * replacements as long as its stableKey is unchanged.
     */
    override fun b(position: Int): Long = elements[position].stableKey.hashCode().toLong()

    /**
     * Field rows are split by fieldType.type. For example, a Field with type "date" gives 3, which
     * i() turns into a PickerFieldViewHolder. An unknown Field type, or an element that is not a
     * Field, Alert or AutoCompleteButton, gives 0. That falls to the last branch of i(), which
     * creates a plain ViewHolder.
     */
    override fun c(position: Int): Int {
        return when (elements[position]) {
            is Field -> when ((elements[position] as Field).fieldType.type) {
                "text" -> 2
                "date" -> 3
                "sheet_selector" -> 4
                "search_selector" -> 5
                else -> 0
            }

            is Alert -> 1
            is AutoCompleteButton -> 6
            else -> 0
        }
    }

    /**
     * Keeps a reference to the RecyclerView this adapter is given; only j() clears it.
     */
    override fun f(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Fills a holder from elements[position]. The holder class, fixed by c() and i() for that
     * position, decides which cast of the element is made. Precondition: the holder is a
     * BaseFieldViewHolder, otherwise the first cast throws ClassCastException.
     */
    override fun g(holder: v0_2, position: Int) {
        (holder as BaseFieldViewHolder).q(false)
        // i() creates holders of this class only for viewType 1, which c() assigns to Alert, so
        // the cast to Alert below matches.
        if (holder is DateFieldViewHolder) {
            val field = elements[position] as Alert
            val date = holder.binding

            date.title.text = field.title
            date.text.text = field.text
            // The alert type picks a pair of values that are passed to
            // DrawableResources.getDrawable for the left and right backgrounds. Any type other
            // than success, warning or error uses the last pair.
            val (leftBg, rightBg) = when (field.type) {
                "success" -> 2131231174 to 2131231397
                "warning" -> 2131231268 to 2131231399
                "error" -> 2131231168 to 2131231398
                else -> 2131231173 to 2131231396
            }

            date.leftBackground.background =
                DrawableResources.getDrawable(date.rightBackground.context, leftBg)
            date.rightBackground.background =
                DrawableResources.getDrawable(date.rightBackground.context, rightBg)
        } else if (holder is PassportFieldViewHolder) {
            // The holder's field and callbacks are overwritten on every bind, so a recycled holder
            // always refers to the element it currently shows.
            val field = elements[position] as Field
            holder.field = field
            holder.validator = onValueChanged
            holder.onValueChanged = onClick
            val binder = holder.binding
            val binding = binder.content as InputText
            // The label and required marker are refreshed only for a non-empty title. With a null
            // or empty title, the label from this view's previous bind stays. A null required
            // counts as not required.
            if (!field.title.isNullOrEmpty()) {
                binding.setRequired(field.required == true)
                binding.applyLabel(field.title, field.required == true)
            }

            // visible must be exactly true to show the row; a null visible hides it just like
            // false.
            if (field.visible == true) {
                binding.visibility = View.VISIBLE
            } else {
                binding.visibility = View.GONE
            }

            // A null placeholder or caption becomes an empty string, so text left from a
            // previously bound field is overwritten.
            binding.setPlaceholder(field.fieldType.placeholder ?: "")
            binding.setDescriptionText(field.caption ?: "")


            val input = binding.input
            if (input != null) {
                val mask = field.fieldType.mask?.android
                // Input type and mask are reapplied only while the field is unfocused. While
                // focused, currentText, the input type and watchers are left alone, so the next
                // unfocused bind applies a mask that changed meanwhile.
                if (!input.hasFocus()) {
                    // Цифровая клавиатура, только если все символы-заполнители маски — цифровые
                    val inputType =
                        if (!mask.isNullOrEmpty()) {
                            // isDigitsOnly starts false and becomes true only after a placeholder
                            // that is also in holder.digitChars. A placeholder outside digitChars
                            // sets it back to false and stops the loop. The character after a
                            // backslash is skipped as an escaped literal. Example: if every
                            // placeholder is in digitChars, the result is TYPE_CLASS_PHONE. One
                            // placeholder outside digitChars, or no placeholder at all, gives
                            // TYPE_CLASS_TEXT.
                            var isDigitsOnly = false
                            var escaped = false
                            for (char in mask) {
                                if (escaped) {
                                    escaped = false
                                } else if (char == '\\') {
                                    escaped = true
                                } else if (char in holder.maskChars) {
                                    if (char !in holder.digitChars) {
                                        isDigitsOnly = false
                                        break
                                    }
                                    isDigitsOnly = true
                                }
                            }
                            if (isDigitsOnly) {
                                InputType.TYPE_CLASS_PHONE
                            } else {
                                InputType.TYPE_CLASS_TEXT
                            }
                        } else {
                            InputType.TYPE_CLASS_TEXT
                        }

                    // holder.cursorPosition caches the last input type written to this EditText.
                    // It is assigned only when the computed type differs, so repeated binds with
                    // the same mask leave the input type untouched.
                    if (holder.cursorPosition == null || holder.cursorPosition != inputType) {
                        holder.cursorPosition = inputType
                        input.inputType = inputType
                    }

                    // holder.currentText caches the last mask applied. holder.hasFocus is true
                    // only while the mask is being changed and is set back to false right after.
                    if (mask != holder.currentText) {
                        holder.currentText = mask
                        holder.hasFocus = true
                        // An empty or absent mask removes the TextWatcher stored under
                        // R.id.passportTextWatcherTag and clears that tag. A non-empty mask is
                        // handed to InputText.applyInputMask instead.
                        if (mask.isNullOrEmpty()) {
                            input.let { et ->
                                val watchers = (et.getTag(R.id.passportTextWatcherTag)
                                        as? TextWatcher)
                                if (watchers != null) {
                                    et.removeTextChangedListener(watchers)
                                }
                                et.setTag(R.id.passportTextWatcherTag, null)
                            }
                        } else InputText.applyInputMask(binding, mask)
                        holder.hasFocus = false
                    }
                }
            }


            // The model value is written into the EditText only when it is unfocused and its text
            // differs, so a bind never replaces text while the input has focus. A null value
            // clears the field. hasFocus is raised around setTextAndCursor just as it is around
            // the mask change.
            binding.input?.let {
                val newValue = field.value ?: ""
                if (!it.hasFocus()) {
                    if (it.text?.toString() != newValue) {
                        holder.hasFocus = true
                        holder.setTextAndCursor(it, newValue, syncValue = true)
                        holder.hasFocus = false
                    }
                }

                // Error and helper state are updated only when binding.input exists. A null or
                // empty error resets the input to its normal state.
                if (!field.error.isNullOrEmpty()) {
                    binding.setError(field.error)
                } else binding.resetHelperAndState()
            }

        } else if (holder is PickerFieldViewHolder) {
            val field = elements[position] as Field
            // Before the holder is reused, the tag it registered for its previous field goes to
            // onUnregisterDate. Together with n(), this keeps each picker holder at no more than
            // one registration.
            val oldTag = holder.pendingValue
            if (oldTag != null) this.onUnregisterDate.invoke(oldTag)

            holder.pendingValue = field.tag

            val title = field.title
            val label = field.required
            val picker = holder.binding
            val binding = picker.select
            // label holds the required flag. updateLabel runs only when that flag is non-null, and
            // it may receive a null title.
            if (label != null) binding.updateLabel(title, label)

            if (field.visible == true) {
                binding.visibility = View.VISIBLE
            } else binding.visibility = View.GONE

            // Taps go through a FieldClickListener built from onClick, the field, the holder, this
            // adapter and 0.
            binding.setOnClickListener(FieldClickListener(onClick, field, holder, this, 0))

            val value = field.value
            // A non-empty value must be an ISO local date (year-month-day), because
            // LocalDate.parse uses ISO_LOCAL_DATE; other text throws DateTimeParseException during
            // the bind. The parsed date is shown as a two-digit day, a two-digit month and a
            // four-digit year, separated by dots.
            if (value != null && value.isNotEmpty()) {
                val date = LocalDate.parse(value)
                val formatted = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                binding.setText(formatted)
            } else {
                binding.setText("")
            }

            binding.setDescriptionText(field.caption ?: "")
            if (!field.error.isNullOrEmpty()) {
                binding.setError(field.error)
            } else {
                binding.resetState()
            }

            // Registers the field's tag with a DatePickedListener holding the holder,
            // onValueChanged and the field. field.tag must be non-null for date fields, or the !!
            // throws NullPointerException. The tag is already stored in pendingValue, so n() or
            // the next bind can unregister it.
            onRegisteredDate.invoke(
                field.tag!!, DatePickedListener(
                    holder, onValueChanged, field
                )
            )
        } else if (holder is VariantChipViewHolder) {
            val field = elements[position] as Field
            // Uses the same unregister-then-register sequence as the date row, keeping the
            // previous tag in selectedTag.
            val previousTag = holder.selectedTag
            if (previousTag != null) onUnregisterDate.invoke(previousTag)

            holder.selectedTag = field.tag

            // The selected variant is the one whose id equals field.value. With no match, or no
            // variants, it is null and setText receives null.
            holder.selectedVariant = field.variants?.firstOrNull {
                it.id == field.value
            }

            val binding = holder.binding
            binding.select.setText(holder.selectedVariant?.name)

            val title = field.title
            val label = field.required

            val sheet = binding.select
            if (label != null) sheet.updateLabel(title, label)

            if (field.visible == true) {
                sheet.visibility = View.VISIBLE
            } else sheet.visibility = View.GONE

            sheet.setOnClickListener(FieldClickListener(onClick, field, holder, this, 2))

            if (!field.error.isNullOrEmpty()) {
                sheet.setError(field.error)
            } else sheet.resetState()

            sheet.setDescriptionText(field.caption)

            // Registers the tag with a DateChangeListener holding onValueChanged, the field and 1.
            // The tag must be non-null here as well.
            onRegisteredDate.invoke(
                field.tag!!, DateChangeListener(
                    onValueChanged, field, 1
                )
            )
        } else if (holder is VariantViewHolder) {
            val field = elements[position] as Field
            val oldTag = holder.selectedTag
            if (oldTag != null) this.onUnregisterDate.invoke(oldTag)

            holder.selectedTag = field.tag

            // Unlike the sheet selector, a value that matches no variant falls back to the first
            // variant. So this row shows the first variant's name whenever variants is non-empty.
            // The fallback is only displayed; field.value is not changed here.
            val currentVariant = field.variants?.firstOrNull {
                it.id == field.value
            }
            holder.selectedVariant = currentVariant ?: field.variants?.firstOrNull()

            val binding = holder.binding
            binding.select.setText(holder.selectedVariant?.name)

            val title = field.title
            val label = field.required

            val selectLayout = binding.select
            if (label != null) selectLayout.updateLabel(title, label)

            if (field.visible == true) {
                selectLayout.visibility = View.VISIBLE
            } else {
                selectLayout.visibility = View.GONE
            }

            selectLayout.setOnClickListener(FieldClickListener(onClick, field, holder, this, 1))

            selectLayout.setDescriptionText(field.caption ?: "")
            if (!field.error.isNullOrEmpty()) {
                selectLayout.setError(field.error)
            } else selectLayout.resetState()

            // Registration uses a DateChangeListener with 0, where the sheet selector row passes
            // 1.
            onRegisteredDate.invoke(
                field.tag!!, DateChangeListener(
                    onValueChanged, field, 0
                )
            )
        } else if (holder is TextFieldViewHolder) {
            // The auto-complete button row binds no element data. It only sets a touch listener on
            // its root, built from 0, the holder and this adapter.
            holder.binding.rootLayout.setOnTouchListener(MultiTouchListener(0, holder, this))
        } else {
            if (holder !is ViewHolder) {
                return
            }
        }
    }

    /**
     * Only picker holders release their registration here: the stored tag is unregistered and
     * pendingValue is cleared, so the next bind does not unregister it again. Selector holders
     * keep their selectedTag until their next bind.
     */
    override fun n(holder: v0_2) {
        val holderG = holder as BaseFieldViewHolder
        if (holderG is PickerFieldViewHolder) {
            val oldTag = holderG.pendingValue
            if (oldTag != null) this.onUnregisterDate.invoke(oldTag)

            holderG.pendingValue = null
        }
    }

    /**
     * Creates a holder for each number produced by c(). Each branch inflates its own layout into
     * parent without attaching it. It then checks that the required child view exists, throwing
     * NullPointerException with that view's resource name if it is missing. Finally it wraps the
     * root ConstraintLayout in a binding and a holder.
     */
    override fun i(parent: ViewGroup, viewType: Int): v0_2 {
        if (viewType == 1) { // Alert
            val bind = LayoutInflater.from(parent.context).inflate(2131558841, parent, false)

            val bg1 = ViewBindings.findChildViewById(bind, R.id.leftBackground) as ImageView?
            if (bg1 == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.resources.getResourceName(R.id.leftBackground)
                )
            )

            // The inflated root is cast to ConstraintLayout; a layout with any other root type
            // throws ClassCastException here.
            val rootLayout = bind as ConstraintLayout

            val text = ViewBindings.findChildViewById(bind, R.id.text) as TextView?
            if (text == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.resources.getResourceName(R.id.text)
                )
            )

            val title = ViewBindings.findChildViewById(bind, R.id.title) as TextView?
            if (title == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.resources.getResourceName(R.id.title)
                )
            )

            val binding = AlertBinding(
                rootLayout, bg1, rootLayout, text, title
            )

            return DateFieldViewHolder(binding)
        }

        // Text rows get a PassportFieldViewHolder, which g() fills from a Field.
        return if (viewType == 2) { // Field, text
            val bindView = LayoutInflater.from(parent.context).inflate(2131558847, parent, false)

            val typ = ViewBindings.findChildViewById(bindView, R.id.etTouristsDataNameField) as InputText?
            if (typ == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bindView.resources.getResourceName(R.id.etTouristsDataNameField)
                )
            )

            val parentView = bindView as ConstraintLayout

            val rootBinding = ContainerBinding(parentView, typ, 9)

            PassportFieldViewHolder(rootBinding)
        } else if (viewType == 3) { // Field, date

            // The date, sheet and search rows each look up textPassportFieldInput in their own
            // layouts. They differ only in the InputSelectBinding number and the holder class.
            val bindView = LayoutInflater.from(parent.context).inflate(2131558843, parent, false)

            val select = ViewBindings.findChildViewById(bindView, R.id.textPassportFieldInput) as InputSelect?

            if (select == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bindView.resources.getResourceName(R.id.textPassportFieldInput)
                )
            )

            val rootView = bindView as ConstraintLayout

            val binder = InputSelectBinding(rootView, select, 0)

            PickerFieldViewHolder(binder)
        } else if (viewType == 4) {  // Field, sheet selector

            val bind = LayoutInflater.from(parent.context).inflate(2131558846, parent, false)

            val typ = ViewBindings.findChildViewById(bind, R.id.textPassportFieldInput) as InputSelect?
            if (typ == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.resources.getResourceName(R.id.textPassportFieldInput)
                )
            )

            val root = bind as ConstraintLayout

            val rootBinding = InputSelectBinding(root, typ, 2)

            VariantChipViewHolder(rootBinding)
        } else if (viewType == 5) { // Field, search selector

            val bind = LayoutInflater.from(parent.context).inflate(2131558845, parent, false)

            val sel = ViewBindings.findChildViewById(bind, R.id.textPassportFieldInput) as InputSelect?
            if (sel == null) throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.resources.getResourceName(R.id.textPassportFieldInput)
                )
            )

            val rootView = bind as ConstraintLayout

            val rootBinding = InputSelectBinding(rootView, sel, 1)

            VariantViewHolder(rootBinding)
        } else if (viewType == 6) { // AutoCompleteButton
            // The resetFields view is only checked for presence; the binding is built from the
            // root alone.
            val view = LayoutInflater.from(parent.context).inflate(2131558842, parent, false)

            // Проверяем наличие обязательных View внутри макета
            val constraintLayout = ViewBindings.findChildViewById(view, R.id.resetFields) as TextView?
            if (constraintLayout == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.resetFields)))

            // Наш корень макета
            val root = view as ConstraintLayout

            // Создаем экземпляр SimpleCardBinding
            val binding = SimpleCardBinding(root, 3)

            // Возвращаем ViewHolder, передавая ему созданный Binding
            return TextFieldViewHolder(binding)
        }

        // Создаем базовый "пустой" элемент
        else {
            // This is the fallback for viewType 0 and any unknown number. g() makes no
            // element-specific changes to the resulting ViewHolder.
            val bindingView = LayoutInflater.from(parent.context).inflate(2131558844, parent, false)

            if (bindingView == null) {
                throw NullPointerException("rootView")
            }
            val parentLayout = bindingView as ConstraintLayout
            val binding = SimpleCardBinding(parentLayout, 4)
            return ViewHolder(parentLayout)
        }
    }

    /**
     * Clears the stored RecyclerView only when it is the one recorded by f(). Detaching from a
     * different RecyclerView leaves the current reference in place.
     */
    override fun j(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }
}
