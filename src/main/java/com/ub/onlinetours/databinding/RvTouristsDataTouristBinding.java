/*
 * Gives typed access to the per-tourist form in rv_tourists_data_tourist. It holds a LinearLayout
 * root with a citizenship autocomplete, edit texts for names, birth, passport number and issue
 * date, their title and validation labels, clear and done icons, an inner info container and a
 * passport photo button. bind looks up all nineteen children in a fixed order and returns a
 * binding only when each is found and of the declared type; otherwise it throws. inflate is the
 * entry point when no view exists yet, and bind is used when the caller already holds the root
 * view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvTouristsDataTouristBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * An AutoCompleteTextView; this class attaches no suggestion adapter to it.
     */
    public final AutoCompleteTextView atvCitizenship;

    /**
     * Declared as a plain TextView despite the btn prefix, so the layout view can be any TextView
     * subclass.
     */
    public final TextView btnChoicePassenger;

    public final EditText etTouristsDataBirthField;

    /**
     * Typed as TextInputLayout, so callers get the Material container with its hint and error
     * handling rather than a text field.
     */
    public final TextInputLayout etTouristsDataCitizenTitle;

    public final EditText etTouristsDataFirstNameField;

    public final EditText etTouristsDataLastNameField;

    public final EditText etTouristsDataMiddleNameField;

    public final EditText etTouristsDataOfIssueField;

    public final EditText etTouristsDataPassportNumberField;

    public final ImageView ivTouristsDataClear;

    public final ImageView ivTouristsDataDone;

    /**
     * An inner LinearLayout separate from rootView, found like any other child.
     */
    public final LinearLayout llTouristDataInfoRoot;

    public final TextView tvTouristsDataMiddleNameTitle;

    /**
     * Validation labels are held apart from the fields they sit beside; nothing here shows or
     * hides them.
     */
    public final TextView tvTouristsDataNonValidIssueTitle;

    public final TextView tvTouristsDataNonValidTitle;

    public final TextView tvTouristsDataOfIssueTitle;

    public final TextView tvTouristsDataPassportNumberTitle;

    /**
     * A MaterialButton despite the tv prefix; bind requires that class or a subclass at this id.
     */
    public final MaterialButton tvTouristsDataPassportPhoto;

    public final TextView tvTouristsDataTitle;

    /**
     * Parameter order must match the call at the end of bind; all twenty arguments are stored
     * unchecked.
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

  @NonNull
  public static RvTouristsDataTouristBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTouristsDataTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that bind receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.rv_tourists_data_tourist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTouristsDataTouristBinding bind(@NonNull View rootView) {
    // The last id tried; it stays valid after a break so the exception can name it.
    int id;
    // Each of the nineteen lookups leaves this block early on null, so the constructor is reached
    // only when every field is found; a layout without iv_tourists_data_done passes the first ten
    // checks and stops at the eleventh.
    missingId: {
      id = R.id.atv_citizenship;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      AutoCompleteTextView atvCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (atvCitizenship == null) {
        break missingId;
      }

      id = R.id.btn_choice_passenger;
      TextView btnChoicePassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnChoicePassenger == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_birth_field;
      EditText etTouristsDataBirthField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataBirthField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_citizen_title;
      // The generic result is cast to TextInputLayout on assignment, so a mismatched view class
      // fails here with a ClassCastException rather than reaching the break.
      TextInputLayout etTouristsDataCitizenTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataCitizenTitle == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_first_name_field;
      EditText etTouristsDataFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataFirstNameField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_last_name_field;
      EditText etTouristsDataLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataLastNameField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_middle_name_field;
      EditText etTouristsDataMiddleNameField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataMiddleNameField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_of_issue_field;
      EditText etTouristsDataOfIssueField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataOfIssueField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_passport_number_field;
      EditText etTouristsDataPassportNumberField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataPassportNumberField == null) {
        break missingId;
      }

      id = R.id.iv_tourists_data_clear;
      ImageView ivTouristsDataClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristsDataClear == null) {
        break missingId;
      }

      id = R.id.iv_tourists_data_done;
      ImageView ivTouristsDataDone = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristsDataDone == null) {
        break missingId;
      }

      id = R.id.ll_tourist_data_info_root;
      LinearLayout llTouristDataInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTouristDataInfoRoot == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_middle_name_title;
      TextView tvTouristsDataMiddleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataMiddleNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_non_valid_issue_title;
      TextView tvTouristsDataNonValidIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataNonValidIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_non_valid_title;
      TextView tvTouristsDataNonValidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataNonValidTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_of_issue_title;
      TextView tvTouristsDataOfIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataOfIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_passport_number_title;
      TextView tvTouristsDataPassportNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataPassportNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_passport_photo;
      MaterialButton tvTouristsDataPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataPassportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tourists_data_title;
      // Final lookup; a layout missing only tv_tourists_data_title still fails after all eighteen
      // earlier lookups succeed.
      TextView tvTouristsDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTouristsDataTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the nineteen children follow in constructor order.
      return new RvTouristsDataTouristBinding((LinearLayout) rootView, atvCitizenship, btnChoicePassenger, etTouristsDataBirthField, etTouristsDataCitizenTitle, etTouristsDataFirstNameField, etTouristsDataLastNameField, etTouristsDataMiddleNameField, etTouristsDataOfIssueField, etTouristsDataPassportNumberField, ivTouristsDataClear, ivTouristsDataDone, llTouristDataInfoRoot, tvTouristsDataMiddleNameTitle, tvTouristsDataNonValidIssueTitle, tvTouristsDataNonValidTitle, tvTouristsDataOfIssueTitle, tvTouristsDataPassportNumberTitle, tvTouristsDataPassportPhoto, tvTouristsDataTitle);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
