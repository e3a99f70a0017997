/*
 * Binds a dialog toolbar layout, or through bindCount a count row, into one ViewBinding with a
 * ConstraintLayout root and three child fields. bind requires six child ids but keeps only close,
 * description and title, building a classId 0 instance. bindCount requires count, description and
 * icon and passes classId 1 explicitly. getRoot returns rootView for every classId, and both
 * inflate overloads inflate view_toolbar_dialog and pass the result to bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewToolbarDialogBinding implements ViewBinding {
  // Tells which of the shared layouts this instance holds.
  public final int classId;

  public final ConstraintLayout rootView;

  public final ImageView close;

  public final TextView description;

  public final TextView title;

  /**
   * classId comes from the caller; bindCount passes 1. The second TextView is stored as title and
   * the trailing ImageView as close.
   */
  public ViewToolbarDialogBinding(ConstraintLayout rootView, TextView description, TextView title,
      ImageView close, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.close = close;
  }

  public ViewToolbarDialogBinding(ConstraintLayout rootView, ImageView close,
      TextView description, TextView title) {
    this.classId = 0;
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    // All three branches return rootView, so classId never changes which view is the root.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public static ViewToolbarDialogBinding bind(View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id set to that view's id; indicator,
    // space and status_bar must exist even though only close, description and title are kept.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The four-argument call picks the constructor that fixes classId 0.
      return new ViewToolbarDialogBinding((ConstraintLayout) rootView, close, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Needs a root that is a ConstraintLayout, otherwise the cast before construction throws
   * ClassCastException.
   */
  public static ViewToolbarDialogBinding bindCount(View compoundRootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(compoundRootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(compoundRootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(compoundRootView, id);
      if (icon == null) {
        break missingId;
      }

      // count is stored as description, description as title and icon as close, with classId 1.
      return new ViewToolbarDialogBinding((ConstraintLayout) compoundRootView, count, description,
          icon, 1);
    }
    String missingId = compoundRootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_toolbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
