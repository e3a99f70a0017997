/*
 * Binds the dialog_social layout, whose root is a LinearLayout, to three OLTButton fields and a
 * nested ViewToolbarDialogBinding. inflate inflates the layout and passes its root to bind. bind
 * resolves the call, max, telegram and toolbar ids in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton call;

  @NonNull
  public final OLTButton max;

  @NonNull
  public final OLTButton telegram;

  /**
   * Nested binding rather than a view; bind builds it from the view found by R.id.toolbar.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  public DialogSocialBinding(@NonNull LinearLayout rootView, @NonNull OLTButton call,
      @NonNull OLTButton max, @NonNull OLTButton telegram,
      @NonNull ViewToolbarDialogBinding toolbar) {
    this.rootView = rootView;
    this.call = call;
    this.max = max;
    this.telegram = telegram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_social, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call;
      OLTButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.max;
      OLTButton max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.telegram;
      OLTButton telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and converted to a binding on the next statement.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarDialogBinding binding_toolbar = ViewToolbarDialogBinding.bind(toolbar);

      // Cast to LinearLayout; a root of another class throws ClassCastException here even after
      // every child was found.
      return new DialogSocialBinding((LinearLayout) rootView, call, max, telegram, binding_toolbar);
    }
    // If the three buttons exist but toolbar does not, id still holds R.id.toolbar and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
