/*
 * Wraps the dialog_fast_filter layout: a top bar, a close image, a title, a filter RecyclerView
 * and an apply OLTButton under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up five ids in the order close button, title, top bar, recycler, apply button,
 * then casts the root to LinearLayout and builds the object. The first missing id is reported in a
 * NullPointerException.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogFastFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton applyFastFilter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Parameters come in a different order from the fields, with the close image first and the root
   * second; callers must follow this signature, not the field list.
   */
  public DialogFastFilterBinding(@NonNull ImageView closeButton,
      @NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView filterRecycler,
      @NonNull OLTButton applyFastFilter) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.filterRecycler = filterRecycler;
    this.textView2 = textView2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is fixed to dialog_fast_filter, and DialogFastFilterFullscreenBinding
    // inflates dialog_fast_filter_fullscreen instead.
    View root = inflater.inflate(R.layout.dialog_fast_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.apply_fast_filter;
      OLTButton applyFastFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFastFilter == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, so the root cast sits second; the cast happens
      // only after all five lookups have succeeded.
      return new DialogFastFilterBinding(closeButton, (LinearLayout) rootView, textView2, topBar, filterRecycler, applyFastFilter);
    }
    // For example, with top_bar absent, id holds R.id.top_bar, and filter_recycler and
    // apply_fast_filter are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
