/*
 * Wraps the dialog_auth_sign_in layout, which holds a TabLayout, email and phone InputText fields,
 * an OLTButton, a shimmer container and a text view. inflate builds the tree from the layout and
 * hands its root to bind. bind finds the six children by id, casts the root to ConstraintLayout
 * and stores everything in final fields, or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root for display.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogAuthSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final InputText etEmail;

  @NonNull
  public final InputText etPhone;

  @NonNull
  public final ShimmerFrameLayout shimmerFlTourView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView13;

  /**
   * etEmail and etPhone share the InputText type, so passing them swapped compiles and binds each
   * field to the other view.
   */
  public DialogAuthSignInBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton btnAuth,
      @NonNull InputText etEmail, @NonNull InputText etPhone,
      @NonNull ShimmerFrameLayout shimmerFlTourView, @NonNull TabLayout tabLayout,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.shimmerFlTourView = shimmerFlTourView;
    this.tabLayout = tabLayout;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from its XML layout attributes
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthSignInBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView; each failed lookup breaks out with id set to that
    // lookup, so the code after this block runs only on failure.
    missingId: {
      id = R.id.btn_auth;
      OLTButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_email;
      InputText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      InputText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.shimmer_fl_tour_view;
      ShimmerFrameLayout shimmerFlTourView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFlTourView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_view13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a wrong root type only shows up once every
      // child has been found.
      return new DialogAuthSignInBinding((ConstraintLayout) rootView, btnAuth, etEmail, etPhone, shimmerFlTourView, tabLayout, textView13);
    }
    // getResourceName turns the int id into a readable name, for example
    // com.ub.onlinetours:id/et_phone when the phone field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
