/*
 * Holds the contact fields of the registration row (phone, email, first and last name) and
 * attaches a change listener to each of them when it is built. Each listener is an
 * EmailChangeListener, and the field it serves is set by the numeric mode given at construction.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvTouristsDataRegistrationBinding
import com.ub.onlinetours.views.inputs.InputText

class RegistrationViewHolder(
    private val adapter: TouristsDataRvAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is built lazily from itemView. The field declarations below read it during
     * construction, so the binding must be declared before them.
     */
    val binding: RvTouristsDataRegistrationBinding by viewBinding(
        RvTouristsDataRegistrationBinding::bind
    )

    val etPhone: InputText = binding.etTouristsDataPhoneField
    val etEmail: InputText = binding.etTouristsDataEmailField
    val etFirstName: InputText = binding.etTouristsDataNameField
    val etLastName: InputText = binding.etTouristsDataSurnameField

    /**
     * Each field gets its own listener instance, told apart only by its mode: 3 for phone, 0 for
     * email, 1 for first name, 2 for last name.
     */
    val phoneNumberChangeListener = EmailChangeListener(adapter, this, 3)
    val emailChangeListener = EmailChangeListener(adapter, this, 0)
    val firstNameChangeListener = EmailChangeListener(adapter, this, 1)
    val lastNameChangeListener = EmailChangeListener(adapter, this, 2)

    init {
        // The phone input gets two watchers. Android calls them in the order they were added, so
        // InputTextWatcher runs first. If input is null, no listener is attached.
        etPhone.input?.addTextChangedListener(InputTextWatcher(this))
        etPhone.input?.addTextChangedListener(phoneNumberChangeListener)
        etEmail.input?.addTextChangedListener(emailChangeListener)
        etLastName.input?.addTextChangedListener(lastNameChangeListener)
        etFirstName.input?.addTextChangedListener(firstNameChangeListener)

        etPhone.setMask("[000]) [000]-[00]-[00]")
        // Name fields take plain text with keyboard suggestions turned off.
        etFirstName.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        etLastName.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}
