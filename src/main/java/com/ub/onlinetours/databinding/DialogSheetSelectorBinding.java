/*
 * Binds the dialog_sheet_selector layout, whose root is a LinearLayout, to typed fields for its
 * close icon, title text, top bar, variants list and apply button. inflate passes the inflated
 * root to bind. bind resolves five ids in order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class DialogSheetSelectorBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it gets to LinearLayout, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton applyFastFilter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RecyclerView variantsRecycler;

  /**
   * closeButton comes before rootView and applyFastFilter is last, so the parameter order does not
   * follow the fields; bind's call matches this signature.
   */
  public DialogSheetSelectorBinding(@NonNull ImageView closeButton,
      @NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView variantsRecycler,
      @NonNull OLTButton applyFastFilter) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.textView2 = textView2;
    this.topBar = topBar;
    this.variantsRecycler = variantsRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching; a supplied parent still gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_sheet_selector, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor call and leaving id
    // on the view that failed.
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

      id = R.id.variants_recycler;
      RecyclerView variantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (variantsRecycler == null) {
        break missingId;
      }

      // Checked last, so a missing apply_fast_filter is reported only when the other four ids were
      // all found.
      id = R.id.apply_fast_filter;
      OLTButton applyFastFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFastFilter == null) {
        break missingId;
      }

      return new DialogSheetSelectorBinding(closeButton, (LinearLayout) rootView, textView2, topBar, variantsRecycler, applyFastFilter);
    }
    // Gives the resource name, such as package:id/top_bar if the close and title lookups succeeded
    // but top_bar failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
