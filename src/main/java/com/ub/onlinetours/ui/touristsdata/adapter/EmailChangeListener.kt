/*
 * Watches text edits in the tourist registration form and routes each value by classId: 3 is the
 * phone, 0 the email, 1 the first name and 2 the last name. Phone and email are written straight
 * into a copy of the view model's registrationData. Names are capitalized in place and reported
 * through the fragment's change callbacks. Every branch also clears the matching input's error.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.text.Editable
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.utils.capitalize
import com.ub.utils.SimpleTextWatcher

class EmailChangeListener(
    private val adapter: TouristsDataRvAdapter,
    private val holder: TouristsDataRvAdapter.RegistrationViewHolder,
    private val classId: Int,
) :
    SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s holds the whole current field text, so typing "912" stores "+7 (912".
        when (classId) {
            3 -> {
                val phone = "+7 (${s?.toString()}"
                val viewModel = (adapter.touristsListener as TouristsDataFragment).presenter.viewModel
                // registrationData is replaced by a copy in which only the phone differs.
                viewModel.registrationData = viewModel.registrationData.copy(phone = phone)
                holder.etPhone.resetError()
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (classId) {
            0 -> {
                // A null editable is stored as an empty email.
                val email = editable?.toString() ?: ""
                val viewModel = (adapter.touristsListener as TouristsDataFragment).presenter.viewModel
                viewModel.registrationData = viewModel.registrationData.copy(email = email)
                holder.etEmail.resetError()
            }

            1 -> {
                if (editable.isNullOrEmpty()) {
                    (adapter.touristsListener as TouristsDataFragment).onFirstNameChange("")
                } else {
                    val stringTemp = editable.capitalize()
                    // The text is rewritten only when capitalize changes it, so text that is
                    // already capitalized is left untouched.
                    if (stringTemp != editable.toString()) {
                        // replace on an Editable fires its watchers again, this one included.
                        // Detaching first stops afterTextChanged from re-entering itself, and the
                        // watcher is reattached right after.
                        holder.etFirstName.input?.removeTextChangedListener(this)
                        editable.replace(
                            0,
                            editable.length,
                            stringTemp
                        )
                        holder.etFirstName.input?.addTextChangedListener(this)
                    }
                    (adapter.touristsListener as TouristsDataFragment).onFirstNameChange(editable.toString())
                }
                holder.etFirstName.resetError()
            }

            2 -> {
                if (editable.isNullOrEmpty()) {
                    (adapter.touristsListener as TouristsDataFragment).onLastNameChange("")
                } else {
                    // This is the same capitalize-and-replace step as the first-name branch,
                    // applied to the last-name input.
                    val stringTemp = editable.capitalize()
                    if (stringTemp != editable.toString()) {
                        holder.etLastName.input?.removeTextChangedListener(this)
                        editable.replace(
                            0,
                            editable.length,
                            stringTemp
                        )
                        holder.etLastName.input?.addTextChangedListener(this)
                    }
                    (adapter.touristsListener as TouristsDataFragment).onLastNameChange(editable.toString())
                }
                holder.etLastName.resetError()
            }
        }

    }


}
