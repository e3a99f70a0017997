package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Agreement row: a MaterialCheckBox plus a title and a separate invalidation text view.
 */
public final class RvTouristsDataAgreementBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialCheckBox agreementCheckbox;

    public final TextView tvAgreementInvalidate;

    public final TextView tvAgreementTitle;

    /**
     * The two TextView parameters share a type, so the compiler does not enforce their order.
     */
    public RvTouristsDataAgreementBinding(ConstraintLayout rootView,
            MaterialCheckBox agreementCheckbox, TextView tvAgreementInvalidate,
            TextView tvAgreementTitle) {
        this.rootView = rootView;
        this.agreementCheckbox = agreementCheckbox;
        this.tvAgreementInvalidate = tvAgreementInvalidate;
        this.tvAgreementTitle = tvAgreementTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
