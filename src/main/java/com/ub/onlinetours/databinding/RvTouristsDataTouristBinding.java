package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for one tourist's form block. Some field prefixes do not match their types; rely on the
 * declared types.
 */
public final class RvTouristsDataTouristBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AutoCompleteTextView atvCitizenship;

    /**
     * A plain TextView, not a Button, despite the prefix.
     */
    public final TextView btnChoicePassenger;

    public final EditText etTouristsDataBirthField;

    /**
     * A TextInputLayout, the wrapper around an input, not an EditText.
     */
    public final TextInputLayout etTouristsDataCitizenTitle;

    public final EditText etTouristsDataFirstNameField;

    public final EditText etTouristsDataLastNameField;

    public final EditText etTouristsDataMiddleNameField;

    public final EditText etTouristsDataOfIssueField;

    public final EditText etTouristsDataPassportNumberField;

    public final ImageView ivTouristsDataClear;

    public final ImageView ivTouristsDataDone;

    public final LinearLayout llTouristDataInfoRoot;

    public final TextView tvTouristsDataMiddleNameTitle;

    public final TextView tvTouristsDataNonValidIssueTitle;

    public final TextView tvTouristsDataNonValidTitle;

    public final TextView tvTouristsDataOfIssueTitle;

    public final TextView tvTouristsDataPassportNumberTitle;

    /**
     * A MaterialButton, not a TextView, despite the prefix.
     */
    public final MaterialButton tvTouristsDataPassportPhoto;

    public final TextView tvTouristsDataTitle;

    /**
     * Twenty views, many of them EditText or TextView. The compiler cannot catch swapped arguments
     * of the same type, so keep this order in step with every caller. Nothing is null-checked.
     */
    public RvTouristsDataTouristBinding(LinearLayout rootView, AutoCompleteTextView atvCitizenship,
            TextView btnChoicePassenger, EditText etTouristsDataBirthField,
            TextInputLayout etTouristsDataCitizenTitle, EditText etTouristsDataFirstNameField,
            EditText etTouristsDataLastNameField, EditText etTouristsDataMiddleNameField,
            EditText etTouristsDataOfIssueField, EditText etTouristsDataPassportNumberField,
            ImageView ivTouristsDataClear, ImageView ivTouristsDataDone,
            LinearLayout llTouristDataInfoRoot, TextView tvTouristsDataMiddleNameTitle,
            TextView tvTouristsDataNonValidIssueTitle, TextView tvTouristsDataNonValidTitle,
            TextView tvTouristsDataOfIssueTitle, TextView tvTouristsDataPassportNumberTitle,
            MaterialButton tvTouristsDataPassportPhoto, TextView tvTouristsDataTitle) {
        this.rootView = rootView;
        this.atvCitizenship = atvCitizenship;
        this.btnChoicePassenger = btnChoicePassenger;
        this.etTouristsDataBirthField = etTouristsDataBirthField;
        this.etTouristsDataCitizenTitle = etTouristsDataCitizenTitle;
        this.etTouristsDataFirstNameField = etTouristsDataFirstNameField;
        this.etTouristsDataLastNameField = etTouristsDataLastNameField;
        this.etTouristsDataMiddleNameField = etTouristsDataMiddleNameField;
        this.etTouristsDataOfIssueField = etTouristsDataOfIssueField;
        this.etTouristsDataPassportNumberField = etTouristsDataPassportNumberField;
        this.ivTouristsDataClear = ivTouristsDataClear;
        this.ivTouristsDataDone = ivTouristsDataDone;
        this.llTouristDataInfoRoot = llTouristDataInfoRoot;
        this.tvTouristsDataMiddleNameTitle = tvTouristsDataMiddleNameTitle;
        this.tvTouristsDataNonValidIssueTitle = tvTouristsDataNonValidIssueTitle;
        this.tvTouristsDataNonValidTitle = tvTouristsDataNonValidTitle;
        this.tvTouristsDataOfIssueTitle = tvTouristsDataOfIssueTitle;
        this.tvTouristsDataPassportNumberTitle = tvTouristsDataPassportNumberTitle;
        this.tvTouristsDataPassportPhoto = tvTouristsDataPassportPhoto;
        this.tvTouristsDataTitle = tvTouristsDataTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
