/*
 * Binds the dialog_merge_required layout. inflate creates the tree and passes its root to bind,
 * which looks up two OLTButton children and one TextView by id and returns them with the root. A
 * missing child makes bind throw before any object exists, naming the id it was last looking for.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_merge_required} layout. */
public final class DialogMergeRequiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code btn_auth} view. */
  @NonNull
  public final OLTButton btnAuth;

  /** The {@code btn_auth2} view. */
  @NonNull
  public final OLTButton btnAuth2;

  /** The {@code text_view_15} view. */
  @NonNull
  public final TextView textView15;

  public DialogMergeRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAuth, @NonNull OLTButton btnAuth2, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached: parent only supplies layout params, and attaching, if
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_merge_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeRequiredBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view. With
    // btn_auth present and btn_auth2 absent, the message reports btn_auth2.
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

      // The textView15 field is filled from R.id.text_view15.
      id = R.id.text_view15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new DialogMergeRequiredBinding((ConstraintLayout) rootView, btnAuth, btnAuth2, textView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
