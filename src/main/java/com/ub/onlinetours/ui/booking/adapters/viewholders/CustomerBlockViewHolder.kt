/*
 * A RecyclerView row holder for the booking customer block that wires four InputText fields
 * (phone, email, first name, last name) to the booking screen. Phone and email edits are written
 * into the presenter view model's registrationData, while name edits are capitalized in place and
 * passed to the fragment's name callbacks. Every watcher clears its field's error on each change.
 * Focus and unfocus events are reported to the fragment, and every callback casts customerListener
 * to BookingFragment, so the holder only works with that concrete listener.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.text.Editable
import android.text.InputType
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.ui.booking.BookingFragment
import com.ub.onlinetours.ui.booking.interfaces.BookingCustomerListener
import com.ub.onlinetours.utils.capitalize
import com.ub.onlinetours.views.inputs.InputText
import com.ub.utils.TextAdapter

/**
 * [RecyclerView.ViewHolder] for display customer information of current user.
 */
class CustomerBlockViewHolder(
    binding: ItemFlightBinding,
    val customerListener: BookingCustomerListener
) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each binding view is cast to InputText, so the layout behind ItemFlightBinding must hold
         * InputText views in these four slots.
         */
        val etPhone = binding.blockTransfer as InputText
        val etEmail = binding.blockFlightCity as InputText
        val etFirstName = binding.blockFlightTime as InputText
        val etLastName = binding.infoText as InputText

    val phoneNumberChangeListener = (object : TextAdapter() {
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // The field shows "+7 (" as a prefix, so it is prepended here; a field holding "912)
            // 345-67-89" is stored as "+7 (912) 345-67-89".
            val phoneNumber = "+7 (${sequence?.toString()}"
            val viewModel = (customerListener as BookingFragment).presenter.viewModel
            // registrationData is replaced with a copy instead of being mutated, and only the
            // phone value changes.
            viewModel.registrationData = viewModel.registrationData.copy(phone = phoneNumber)
            this@CustomerBlockViewHolder.etPhone.resetError()
        }
    })

    val emailChangeListener = (object : TextAdapter() {
        override fun afterTextChanged(email: Editable?) {
            val emailNew = email?.toString().orEmpty()
            val viewModel = (customerListener as BookingFragment).presenter.viewModel
            viewModel.registrationData = viewModel.registrationData.copy(email = emailNew)
            this@CustomerBlockViewHolder.etEmail.resetError()
        }
    })

    val firstNameChangeListener = (object : TextAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // An empty or null name is reported as "" so the fragment never keeps a stale value.
            if (!s.isNullOrEmpty()) {
                val value = capitalize(s)
                if (value != s.toString()) {
                    // replace triggers afterTextChanged again, so the watcher is detached around
                    // the edit to avoid re-entering itself.
                    this@CustomerBlockViewHolder.etFirstName.input?.removeTextChangedListener(this)
                    s.replace(0, s.length, value)
                    this@CustomerBlockViewHolder.etFirstName.input?.addTextChangedListener(this)
                }
                (customerListener as BookingFragment).onFirstNameChange(s.toString())
            } else {
                (customerListener as BookingFragment).onFirstNameChange("")
            }
            this@CustomerBlockViewHolder.etFirstName.resetError()
        }
    })

    /**
     * This mirrors the first-name watcher but targets the last-name field and callback.
     */
    val lastNameChangeListener = (object : TextAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty()) {
                val value = capitalize(s)
                if (value != s.toString()) {
                    this@CustomerBlockViewHolder.etLastName.input?.removeTextChangedListener(this)
                    s.replace(0, s.length, value)
                    this@CustomerBlockViewHolder.etLastName.input?.addTextChangedListener(this)
                }
                (customerListener as BookingFragment).onLastNameChange(s.toString())
            } else {
                (customerListener as BookingFragment).onLastNameChange("")
            }
            this@CustomerBlockViewHolder.etLastName.resetError()
        }
    })

    init {
        // Strips a typed or pasted "+7" since the field shows it as a prefix
        etPhone.input?.addTextChangedListener(object : TextAdapter() {
            // This flag is set while setText below runs, so the nested afterTextChanged call it
            // causes is ignored.
            private var isSelfChange = false
            override fun afterTextChanged(editable: Editable?) {
                if (!isSelfChange && editable != null) {
                    val text = editable.toString()

                    if (text.startsWith("+7")) {
                        isSelfChange = true

                        val newText = text.removePrefix("+7")

                        this@CustomerBlockViewHolder.etPhone.input?.setText(newText)
                        // setText moves the cursor to the start, so it is placed back at the end
                        // of the stripped text.
                        this@CustomerBlockViewHolder.etPhone.input?.setSelection(newText.length)

                        isSelfChange = false
                    }

                    // The prefix is reapplied on every user edit, including edits where nothing
                    // was stripped.
                    this@CustomerBlockViewHolder.etPhone.field?.setPrefixText("+7 (")
                }
            }
        })
        // When "+7" is stripped, setText fires this listener again, so registrationData ends up
        // holding the stripped number.
        etPhone.input?.addTextChangedListener(phoneNumberChangeListener)
        etEmail.input?.addTextChangedListener(emailChangeListener)
        etLastName.input?.addTextChangedListener(lastNameChangeListener)
        etFirstName.input?.addTextChangedListener(firstNameChangeListener)
        // The mask takes ten digits, which complete the "+7 (" prefix as "(XXX) XXX-XX-XX".
        etPhone.setMask("[000]) [000]-[00]-[00]")
        // Plain text with suggestions disabled, so the keyboard offers no word completions that
        // would bypass capitalization.
        etFirstName.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        etLastName.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Only the phone and email fields report losing focus; the name fields report only gaining
        // it.
        etPhone.setOnUnfocusEvent { (customerListener as BookingFragment).onCustomerFieldUnfocus() }
        etEmail.setOnUnfocusEvent { (customerListener as BookingFragment).onCustomerFieldUnfocus() }

        // Each field reports itself with a fixed key string that identifies it to
        // onCustomerFieldFocus.
        etPhone.setOnFocusEvent { (customerListener as BookingFragment).onCustomerFieldFocus("PhoneNumber") }
        etFirstName.setOnFocusEvent { (customerListener as BookingFragment).onCustomerFieldFocus("NameKir") }
        etLastName.setOnFocusEvent { (customerListener as BookingFragment).onCustomerFieldFocus("SurnameKir") }
        etEmail.setOnFocusEvent { (customerListener as BookingFragment).onCustomerFieldFocus("Email") }
    }
}
