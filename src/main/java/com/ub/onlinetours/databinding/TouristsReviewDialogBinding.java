/*
 * Binds tourists_review_dialog, a LinearLayout with a close icon, a done button of the app's
 * OLTButton class and a RecyclerView. inflate creates the layout without attaching it, attaches it
 * on request and hands the root to bind. bind resolves the three children in order and builds the
 * binding only when all are found.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class TouristsReviewDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final OLTButton doneButton;

    /**
     * This binding sets neither an adapter nor a layout manager on it.
     */
    public final RecyclerView recycler;

    public TouristsReviewDialogBinding(LinearLayout rootView, ImageView closeButton,
            OLTButton doneButton, RecyclerView recycler) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TouristsReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouristsReviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the dialog's own root as the returned view even when a parent is given.
    View root = inflater.inflate(R.layout.tourists_review_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouristsReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the camelCase id closeButton, unlike done_button below, so the layout must use this
      // exact spelling.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      OLTButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new TouristsReviewDialogBinding((LinearLayout) rootView, closeButton, doneButton, recycler);
    }
    // Turns the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
