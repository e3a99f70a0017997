/*
 * Wraps the dialog_auth_root layout and exposes its root, closeButton and constraintLayout3.
 * inflate builds the tree and hands its root to bind. bind requires six ids to be present:
 * authViewPager, backButton, closeButton, constraintLayout3, handler and textView2. It throws a
 * NullPointerException naming the first absent one, and only the root and two of those views reach
 * the constructor and its fields.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DialogAuthRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Takes only the root and two children; rootView and constraintLayout3 are both
   * ConstraintLayout, so their order must not be swapped.
   */
  public DialogAuthRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthRootBinding bind(@NonNull View rootView) {
    int id;
    // Removing any of the six ids from the layout makes bind throw, including the four that this
    // class does not store.
    missingId: {
      id = R.id.authViewPager;
      ViewPager2 authViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (authViewPager == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The root is cast before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when handler or textView2 is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.handler;
      ImageView handler = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogAuthRootBinding(rootLayout, closeButton, constraintLayout3);
    }
    // For example, with backButton absent, id holds R.id.backButton and the message ends with its
    // full resource name, of the form com.ub.onlinetours:id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAuthRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
