package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;

/**
 * Registration row with four InputText fields: email, name, phone, surname.
 */
public final class RvTouristsDataRegistrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final InputText etTouristsDataEmailField;

    public final InputText etTouristsDataNameField;

    public final InputText etTouristsDataPhoneField;

    public final InputText etTouristsDataSurnameField;

    /**
     * All four inputs share one type, so argument order is the only thing keeping email, name,
     * phone and surname apart.
     */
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

}
