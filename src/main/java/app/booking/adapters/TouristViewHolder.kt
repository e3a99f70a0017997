/*
 * Wires the tourist form's phone, email, name and surname InputText fields to FieldTextWatcher
 * instances that forward edits to the listener. The phone field also gets a TalnoTroClickListener
 * watcher and an input mask. The name fields have suggestions turned off. Every field gets
 * PresenterFactory focus handlers, each told apart by an index.
 */
package app.booking.adapters

import android.text.InputType
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSectionBinding
import com.ub.onlinetours.views.inputs.InputText
import app.ui.mvp.CustomerFieldListener

class TouristViewHolder(
    binding: ItemSectionBinding,
    val listener: CustomerFieldListener
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    val phoneField: InputText = binding.etTouristsDataPhoneField as InputText
    val emailField: InputText = binding.etTouristsDataEmailField as InputText
    val nameField: InputText = binding.etTouristsDataNameField as InputText
    val surnameField: InputText = binding.etTouristsDataSurnameField as InputText
    /**
     * The index selects the FieldTextWatcher branch, so it must match the field this watcher is
     * attached to.
     */
    val phoneWatcher = FieldTextWatcher(this, 3)
    val emailWatcher = FieldTextWatcher(this, 0)
    val nameWatcher = FieldTextWatcher(this, 1)
    val surnameWatcher = FieldTextWatcher(this, 2)

    init {
        val formatWatcher = TalnoTroClickListener(this)
        // This watcher is registered before phoneWatcher, so it receives each phone change first.
        phoneField.input?.addTextChangedListener(formatWatcher)
        phoneField.input?.addTextChangedListener(phoneWatcher)
        emailField.input?.addTextChangedListener(emailWatcher)
        surnameField.input?.addTextChangedListener(surnameWatcher)
        nameField.input?.addTextChangedListener(nameWatcher)
        InputText.applyInputMask(phoneField, "[000]) [000]-[00]-[00]")
        nameField.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        surnameField.input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Phone and email also get unfocus handlers; the index tells the PresenterFactory
        // instances apart.
        phoneField.onUnfocusEvent = PresenterFactory(this, 0)
        emailField.onUnfocusEvent = PresenterFactory(this, 1)
        phoneField.onFocusEvent = PresenterFactory(this, 2)
        nameField.onFocusEvent = PresenterFactory(this, 3)
        surnameField.onFocusEvent = PresenterFactory(this, 4)
        emailField.onFocusEvent = PresenterFactory(this, 5)
    }
}
