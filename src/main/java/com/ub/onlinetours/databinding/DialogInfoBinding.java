/*
 * Ties the dialog_info layout to typed references. inflate builds the view tree from the layout
 * and hands its root to bind. bind finds the two OLTButton and two TextView children by id and
 * stores them with the root in an object whose fields are final. Callers either inflate a fresh
 * tree or bind one they already hold. Either way, a missing child stops construction with an
 * exception naming the absent id, so every field of a built object is non-null.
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

/** A view binding object for a view of the {@code dialog_info} layout. */
public final class DialogInfoBinding implements ViewBinding {
  /**
   * Held as the concrete ConstraintLayout, while getRoot hands it out only as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code primary_button} view. */
  @NonNull
  public final OLTButton primaryButton;

  /** The {@code secondary_button} view. */
  @NonNull
  public final OLTButton secondaryButton;

  /** The {@code subtitle} view. */
  @NonNull
  public final TextView subtitle;

  /** The {@code title} view. */
  @NonNull
  public final TextView title;

  /**
   * Stores references only and checks nothing, so bind is the path that makes sure the views come
   * from one tree.
   */
  public DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton primaryButton,
      @NonNull OLTButton secondaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.primary_button;
      OLTButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      OLTButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInfoBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
