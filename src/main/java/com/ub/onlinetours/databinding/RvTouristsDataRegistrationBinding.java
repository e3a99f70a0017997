/*
 * Binds the rv_tourists_data_registration form, a ConstraintLayout root holding four InputText
 * fields for email, name, phone and surname. inflate builds the layout without attaching it,
 * attaches it if asked, then calls bind. bind looks the fields up in that order and constructs the
 * binding only when all four resolve.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvTouristsDataRegistrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Each field is the app's InputText; a layout view of another class under these ids makes bind
     * throw a ClassCastException on assignment.
     */
    public final InputText etTouristsDataEmailField;

    public final InputText etTouristsDataNameField;

    public final InputText etTouristsDataPhoneField;

    public final InputText etTouristsDataSurnameField;

    public RvTouristsDataRegistrationBinding(ConstraintLayout rootView,
            InputText etTouristsDataEmailField, InputText etTouristsDataNameField,
            InputText etTouristsDataPhoneField, InputText etTouristsDataSurnameField) {
        this.rootView = rootView;
        this.etTouristsDataEmailField = etTouristsDataEmailField;
        this.etTouristsDataNameField = etTouristsDataNameField;
        this.etTouristsDataPhoneField = etTouristsDataPhoneField;
        this.etTouristsDataSurnameField = etTouristsDataSurnameField;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvTouristsDataRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTouristsDataRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.rv_tourists_data_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTouristsDataRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run email, name, phone, surname, so when several fields are absent the message
      // names the earliest in this sequence.
      id = R.id.et_tourists_data_email_field;
      InputText etTouristsDataEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataEmailField == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike its neighbours, so the layout must use exactly
      // etTouristsDataNameField for the lookup to succeed.
      id = R.id.etTouristsDataNameField;
      InputText etTouristsDataNameField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataNameField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_phone_field;
      InputText etTouristsDataPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataPhoneField == null) {
        break missingId;
      }

      id = R.id.et_tourists_data_surname_field;
      InputText etTouristsDataSurnameField = ViewBindings.findChildViewById(rootView, id);
      if (etTouristsDataSurnameField == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new RvTouristsDataRegistrationBinding((ConstraintLayout) rootView, etTouristsDataEmailField, etTouristsDataNameField, etTouristsDataPhoneField, etTouristsDataSurnameField);
    }
    // Converts the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
