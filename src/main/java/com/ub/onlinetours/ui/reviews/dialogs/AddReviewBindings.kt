package com.ub.onlinetours.ui.reviews.dialogs

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.DialogReviewAddBinding
import com.ub.onlinetours.databinding.TouristsReviewDialogBinding
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.inputs.InputSelect
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.inputs.InputTextArea
import com.ub.onlinetours.views.photostrip.PhotoStripView
import com.ub.onlinetours.views.seekbar.TickSeekBar

// The review form's views under the names the form uses for them in its layout.
val DialogReviewAddBinding.sendButton: OLTButton
    get() = btnReviewAdd
val DialogReviewAddBinding.scrollView: NestedScrollView
    get() = addReviewContainer
val DialogReviewAddBinding.topBarDivider: View
    get() = divider2
val DialogReviewAddBinding.titleText: TextView
    get() = subtitleTextView
val DialogReviewAddBinding.nameField: InputText
    get() = nameTitleInput
val DialogReviewAddBinding.reviewTextField: InputTextArea
    get() = reviewText
val DialogReviewAddBinding.dateField: InputSelect
    get() = dateInput
val DialogReviewAddBinding.groupTypeField: InputSelect
    get() = touristInput
/** Location (accommodation), service and food, in the form's order. */
val DialogReviewAddBinding.firstRatingSeekBar: TickSeekBar
    get() = roomSlider
val DialogReviewAddBinding.secondRatingSeekBar: TickSeekBar
    get() = serviceSlider
val DialogReviewAddBinding.thirdRatingSeekBar: TickSeekBar
    get() = foodSlider
val DialogReviewAddBinding.photosList: PhotoStripView
    get() = photoStrip

// The tourists picker's views under the names the picker uses.
val TouristsReviewDialogBinding.rvAvailableGroups: RecyclerView
    get() = recycler
val TouristsReviewDialogBinding.btnOk: OLTButton
    get() = doneButton
val TouristsReviewDialogBinding.btnCancel: View
    get() = closeButton

/** The text area's input layout, as the form's other fields name it. */
val InputTextArea.field: TextInputLayout?
    get() = textField

/** Calls [onChange] with the rating the user moves the slider to. */
fun TickSeekBar.setOnSeekChangeListener(onChange: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}
