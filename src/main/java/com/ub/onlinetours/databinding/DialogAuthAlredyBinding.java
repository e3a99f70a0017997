/*
 * Gives typed access to the views of a dialog with two OLTButtons, a close image and an inner
 * ConstraintLayout. inflate creates R.layout.dialog_auth_alredy, adds it to a parent only on
 * request, then calls bind. bind resolves four ids in order and throws a NullPointerException
 * naming the first absent one.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogAuthAlredyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final OLTButton btnAuth2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  public DialogAuthAlredyBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton btnAuth,
      @NonNull OLTButton btnAuth2, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout3) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthAlredyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthAlredyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the optional attach follows and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auth_alredy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_auth is checked before btn_auth2, so a layout missing both reports btn_auth. The generic
   * lookup casts on assignment, so a wrong view type throws ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static DialogAuthAlredyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_auth;
      OLTButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_auth2;
      OLTButton btnAuth2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all four lookups succeed.
      return new DialogAuthAlredyBinding((ConstraintLayout) rootView, btnAuth, btnAuth2, closeButton, constraintLayout3);
    }
    // getResourceName turns the id kept from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
