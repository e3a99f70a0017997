/*
 * Binds the rv_tourists_data_agreement layout, a ConstraintLayout holding a Material checkbox and
 * two text labels. inflate creates the layout detached, optionally adds it to a parent and passes
 * it to bind. bind finds the checkbox and both labels in that order and builds the binding only if
 * all three are found.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvTouristsDataAgreementBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as MaterialCheckBox, so the layout must declare that class or a subclass under
     * agreement_checkbox.
     */
    public final MaterialCheckBox agreementCheckbox;

    public final TextView tvAgreementInvalidate;

    public final TextView tvAgreementTitle;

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

  @NonNull
  public static RvTouristsDataAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTouristsDataAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching with true would make the inflater
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.rv_tourists_data_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTouristsDataAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_checkbox;
      MaterialCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id; the break leaves id set to
      // agreement_checkbox for the error message.
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_agreement_invalidate;
      TextView tvAgreementInvalidate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementInvalidate == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RvTouristsDataAgreementBinding((ConstraintLayout) rootView, agreementCheckbox, tvAgreementInvalidate, tvAgreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
