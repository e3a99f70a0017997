/*
 * Wraps the dialog_flight_details layout: a close image, a title, a top bar container and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the four children in the order close, title, top bar, recycler, then builds the
 * object. The first missing id is reported in a NullPointerException.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogFlightDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBarContainer;

  /**
   * The root is the third parameter and topBarContainer the fourth; both are ConstraintLayout, so
   * swapping them compiles but makes getRoot return the top bar.
   */
  public DialogFlightDetailsBinding(@NonNull ImageView close, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topBarContainer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.title = title;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params while inflating; the tree is attached, if at all,
    // before bind runs.
    View root = inflater.inflate(R.layout.dialog_flight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast happens here, after every child is found, and goes into the third argument
      // position.
      return new DialogFlightDetailsBinding(close, title, (ConstraintLayout) rootView, topBarContainer, recycler);
    }
    // For example, with recycler absent, the first three lookups succeed and the message names
    // recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
