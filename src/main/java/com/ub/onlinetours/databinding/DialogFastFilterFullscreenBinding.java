/*
 * Wraps the dialog_fast_filter_fullscreen layout: an apply button, a close image, a recycler, a
 * title, a top bar container and a tv_filter_clear text view under a LinearLayout root. inflate
 * builds the tree and hands its root to bind. bind checks six ids in field order, casts the root
 * and builds the object, or throws a NullPointerException naming the first missing id.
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

public final class DialogFastFilterFullscreenBinding implements ViewBinding {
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
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final TextView tvFilterClear;

  /**
   * Unlike DialogFastFilterBinding, the parameters here follow field order with the root first;
   * the two TextViews, textView2 and tvFilterClear, can be swapped without a compile error.
   */
  public DialogFastFilterFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull OLTButton applyFastFilter, @NonNull ImageView closeButton,
      @NonNull RecyclerView filterRecycler, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBarContainer, @NonNull TextView tvFilterClear) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.filterRecycler = filterRecycler;
    this.textView2 = textView2;
    this.topBarContainer = topBarContainer;
    this.tvFilterClear = tvFilterClear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastFilterFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-made LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastFilterFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws from addView after inflation.
    View root = inflater.inflate(R.layout.dialog_fast_filter_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastFilterFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves it on the failed lookup; the checks run
    // apply_fast_filter, closeButton, filter_recycler, textView2, top_bar_container,
    // tv_filter_clear.
    missingId: {
      id = R.id.apply_fast_filter;
      OLTButton applyFastFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFastFilter == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter_clear;
      TextView tvFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClear == null) {
        break missingId;
      }

      return new DialogFastFilterFullscreenBinding((LinearLayout) rootView, applyFastFilter, closeButton, filterRecycler, textView2, topBarContainer, tvFilterClear);
    }
    // For example, a layout that lacks only tv_filter_clear passes five checks and then fails with
    // that id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
