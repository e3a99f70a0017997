package com.ub.onlinetours.ui.touristsdata.adapter

import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvTouristsDataTouristBinding
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.TouristsDataPresenter
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.utils.setMask
import com.ub.onlinetours.utils.setStatusError
import com.ub.onlinetours.utils.setTextFieldDrawable
import com.ub.onlinetours.utils.transliterateToLatin
import com.ub.utils.TextAdapter

class TouristsDataRvAdapter {

    /**
     * Inner so it can reach the adapter's listeners, data and flags. isForeignTour is fixed when
     * the holder is created and decides whether names are transliterated.
     */
    inner class TouristViewHolder(
        view: View,
        isForeignTour: Boolean
    ) : RecyclerView.ViewHolder(view) {
        private val binding by viewBinding(RvTouristsDataTouristBinding::bind)
        val tvTitle = binding.tvTouristsDataTitle
        val ivDone = binding.ivTouristsDataDone
        val ivCross = binding.ivTouristsDataClear
        val btnChoicePassenger = binding.btnChoicePassenger
        private val llInfoRoot = binding.llTouristDataInfoRoot
        val etLastName = binding.etTouristsDataLastNameField
        private val tvMidName = binding.tvTouristsDataMiddleNameTitle
        val etMiddleName = binding.etTouristsDataMiddleNameField
        val etFirstName = binding.etTouristsDataFirstNameField
        val etBirth = binding.etTouristsDataBirthField
        val etPassportNumber = binding.etTouristsDataPassportNumberField
        val tvPassportNumberTitle = binding.tvTouristsDataPassportNumberTitle
        val tvDateOfIssueTitle = binding.tvTouristsDataOfIssueTitle
        private val tvPassportPhoto = binding.tvTouristsDataPassportPhoto
        val etCitizenItem = binding.atvCitizenship
        private val etCitizenTitle = binding.etTouristsDataCitizenTitle
        val etDateOfIssue = binding.etTouristsDataOfIssueField
        val tvNonValidPassportDate = binding.tvTouristsDataNonValidIssueTitle
        val tvNonValidIssue = binding.tvTouristsDataNonValidTitle
        var selectedValue = ""

        private val firstnameChangeListener = object : TextAdapter() {
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                // On foreign tours the name is stored in Latin letters, and the listener receives
                // the transliterated text, not the typed text.
                if (isForeignTour) {
                    // setText inside afterTextChanged fires this listener again; the flag makes
                    // that nested call return at once, so the field is not rewritten in a loop.
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etFirstName.setText(transliteratedText)
                    // setText moves the cursor to the start, so it is put back at the end to let
                    // typing continue.
                    etFirstName.setSelection(transliteratedText.length)
                    isEditing = false

                    (touristsListener as TouristsDataFragment)
                        .onTouristFirstNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (touristsListener as TouristsDataFragment)
                        .onTouristFirstNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                // Any edit clears the field's error mark, even when the new value is still
                // invalid.
                etFirstName.setStatusError(isError = false)
                // The change is reported before completeness is asked for, so the check runs after
                // the new value has been handed on.
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )

                // The clear button shows while at least one field holds non-blank text.
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        private val middleNameChangeListener = object : TextAdapter() {
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                if (isForeignTour) {
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etMiddleName.setText(transliteratedText)
                    etMiddleName.setSelection(transliteratedText.length)
                    isEditing = false

                    (touristsListener as TouristsDataFragment)
                        .onTouristMiddleNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (touristsListener as TouristsDataFragment)
                        .onTouristMiddleNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                etMiddleName.setStatusError(isError = false)
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        private val passportNumberChangeListener = object : TextAdapter() {
            // The passport and date listeners pass the text through unchanged, so they need no
            // re-entry guard.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                (touristsListener as TouristsDataFragment)
                    .onTouristPassportNumberChange(getCurrentTouristData(), text)
                etPassportNumber.setStatusError(isError = false)
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        private val lastnameChangeListener = object : TextAdapter() {
            private var isEditing = false
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (isEditing) return

                if (isForeignTour) {
                    isEditing = true
                    val transliteratedText = transliterateToLatin(text)
                    etLastName.setText(transliteratedText)
                    etLastName.setSelection(transliteratedText.length)
                    isEditing = false

                    (touristsListener as TouristsDataFragment)
                        .onTouristLastNameChange(
                            getCurrentTouristData(),
                            transliteratedText
                        )
                } else {
                    (touristsListener as TouristsDataFragment)
                        .onTouristLastNameChange(
                            getCurrentTouristData(),
                            text
                        )
                }
                etLastName.setStatusError(isError = false)
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )

                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        private val birthdayChangeListener = object : TextAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                (touristsListener as TouristsDataFragment)
                    .onTouristBirthdayChange(getCurrentTouristData(), text)
                etBirth.setStatusError(isError = false)
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        private val dateOfIssueChangeListener = object : TextAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                (touristsListener as TouristsDataFragment)
                    .onTouristDateOfIssueChange(getCurrentTouristData(), text)
                etDateOfIssue.setStatusError(isError = false)
                setComplete(isComplete = (currentListProvider as TouristsDataPresenter)
                    .isTouristComplete(bindingAdapterPosition)
                )
                ivCross.isVisible = hasAnyNonEmptyField()
            }
        }

        init {
            val resources = view.resources
            val drawable = VectorDrawableCompat.create(resources, R.drawable.ic_vector_camera, view.context.theme)

            tvPassportPhoto.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            etFirstName.setTextFieldDrawable()
            etLastName.setTextFieldDrawable()
            etBirth.setTextFieldDrawable()
            etMiddleName.setTextFieldDrawable()

            // Capitalise each word and turn off suggestions for the name fields.
            etFirstName.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            etLastName.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // The middle-name field and its title are shown or hidden together.
            etMiddleName.visibility = if(isVisibleMiddleName) View.VISIBLE else View.GONE
            tvMidName.visibility = if(isVisibleMiddleName) View.VISIBLE else View.GONE

            etFirstName.addTextChangedListener(firstnameChangeListener)
            etLastName.addTextChangedListener(lastnameChangeListener)

            // The middle-name listener is attached only when the field is shown, so a hidden
            // middle name never reports changes.
            if (isVisibleMiddleName) {
                etMiddleName.addTextChangedListener(middleNameChangeListener)
                etFirstName.setHint(R.string.fragment_tourists_data_first_name_hint)
                etLastName.setHint(R.string.fragment_tourists_data_last_name_hint)
            }

            // Dropdown entries are the ru names; a null list leaves the field without an adapter.
            val citArray = citizenships?.map { it.ru }?.toTypedArray()

            if (citArray != null) {
                val adapter1 = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, citArray)
                etCitizenItem.setAdapter(adapter1)
                // The first entry is preselected; false stops the dropdown from filtering or
                // opening on this text.
                etCitizenItem.setText(adapter1.getItem(0), false)
                // The literal is used only when the first adapter item is null.
                selectedValue = adapter1.getItem(0) ?: "Россия"
            }

            etPassportNumber.addTextChangedListener(passportNumberChangeListener)
            // The mask takes two digits, a dot, two digits, a dot, then four digits; the dots are
            // inserted by the mask.
            etBirth.setMask("[00].[00].[0000]", null)
            etDateOfIssue.setMask("[00].[00].[0000]", null)
            // Both notices show only when the data may be filled in later.
            tvNonValidPassportDate.isVisible = canBeFilledLater
            tvNonValidIssue.isVisible = canBeFilledLater

        }

        /**
         * Valid only while the holder is bound; otherwise bindingAdapterPosition is
         * RecyclerView.NO_POSITION.
         */
        private fun getCurrentTouristData(): TouristsDataViewModel.TouristData =
            getItem(bindingAdapterPosition) as TouristsDataViewModel.TouristData

        /**
         * Whitespace-only text counts as empty. The middle name is checked even when that field is
         * hidden.
         */
        fun hasAnyNonEmptyField(): Boolean {
            listOf(
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etBirth.text.toString(),
                etPassportNumber.text.toString(),
                etDateOfIssue.text.toString(),
                etMiddleName.text.toString(),
            ).forEach {
                if (!it.isBlank()) return true
            }
            return false
        }

        fun setComplete(isComplete: Boolean) {
            ivDone.isVisible = isComplete
        }

        companion object {
            /**
             * Blank text is skipped, so existing field content is kept rather than cleared.
             */
            fun EditText.setTextToField(text: String) {
                if (!text.isBlank()) {
                    setText(text)
                }
            }
        }
    }

    interface TouristsChangeListener
}
