/*
 * Wraps the dialog_auth_enter_code layout, whose views include an OtpTextView, six text views and
 * a shimmer container. inflate builds the tree and passes its root to bind. bind finds seven
 * children by id in a fixed order; once all are present, it casts the root to ConstraintLayout and
 * builds the object. The first missing id ends the search with a NullPointerException naming it.
 * Callers then reach each view through its public final field and the whole tree through getRoot.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.otp.OtpTextView;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DialogAuthEnterCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final OtpTextView otpTextView;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final ShimmerFrameLayout shimmerFlTourView;

  /**
   * Takes the root plus seven children in field order; six of them are TextViews, so swapping two
   * of those arguments compiles and binds a field to the wrong view.
   */
  public DialogAuthEnterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkText, @NonNull TextView contact, @NonNull TextView contactLabel,
      @NonNull TextView errorLabel, @NonNull OtpTextView otpTextView, @NonNull TextView repeat,
      @NonNull ShimmerFrameLayout shimmerFlTourView) {
    this.rootView = rootView;
    this.checkText = checkText;
    this.contact = contact;
    this.contactLabel = contactLabel;
    this.errorLabel = errorLabel;
    this.otpTextView = otpTextView;
    this.repeat = repeat;
    this.shimmerFlTourView = shimmerFlTourView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on any break out of this labeled block it names the
    // view that was absent; the order of the checks decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.check_text;
      TextView checkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.otpTextView;
      // Because of the explicit cast, a view with this id but of another type fails here with a
      // ClassCastException rather than a NullPointerException.
      OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpTextView == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.shimmer_fl_tour_view;
      ShimmerFrameLayout shimmerFlTourView =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFlTourView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a layout whose root is not a
      // ConstraintLayout fails here and not earlier.
      return new DialogAuthEnterCodeBinding((ConstraintLayout) rootView, checkText, contact,
          contactLabel, errorLabel, otpTextView, repeat, shimmerFlTourView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAuthEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws from addView; with false, parent only lends
    // layout params and may be null.
    View root = inflater.inflate(R.layout.dialog_auth_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
